package com.eldetro.jidudiexue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

/**
 * The player. x, y are world coordinates of the feet centre; chuX, chuY the aimed point on the
 * screen. Status: 0 stand, 1 walk, 2 pistol, 3 machine gun, 4 shotgun, 5 grenade throw, 6 roll,
 * 7 huifu (recovers health while held).
 */
public class WJ {
	static int Status;
	static final int xueMax = 100;
	// Ticks each status's frames last; 2 to 6 then go back to standing.
	static final int[] CHANG = { 1, 8, 4, 2, 6, 10, 10, 1 };
	// Where each level's shortest ground strip in GameMap ends; the camera stops there.
	static final int[] JIEWEI = { 533, 5040, 2760, 4710, 8680 };
	int x, y;
	int xue = xueMax;
	int fi, zhen, t, shanT, sandanT;
	boolean mirro, left, right, create, down, down1, down2, loop;
	int downT;
	float chuX, chuY;
	Bitmap[] bitmaps = new Bitmap[8];

	public WJ(int x, int y) {
		this.x = x;
		this.y = y;
		Status = 0;
		for (int i = 0; i < bitmaps.length; i++) {
			bitmaps[i] = Tools.createBitmapByStream1("wj" + i, "Image/");
		}
	}

	public void setFrame(int status, boolean loop) {
		zhen = status;
		this.loop = loop;
		fi = 0;
	}

	public void upDate(MC mc) {
		t++;
		if (shanT > 0) {
			shanT--;
		}
		if (sandanT > 0) {
			sandanT--;
		}
		switch (Status) {
		case 1:
			x += right ? MC.V : left ? -MC.V : 0;
			break;
		case 6:
			x += mirro ? 12 : -12;
			break;
		case 7:
			if (t % 5 == 0 && xue < xueMax) {
				xue++;
			}
			break;
		}
		if (++fi >= CHANG[zhen]) {
			fi = loop ? 0 : CHANG[zhen] - 1;
			if (!loop && zhen == Status && Status >= 2 && Status <= 6) {
				Status = 0;
				setFrame(0, true);
			}
		}
		boolean game = mc.canvasIndex == MC.Game;
		// The tutorial's backdrop is one fixed screen, so only a level scrolls.
		int jiewei = game ? JIEWEI[MC.level] : MC.KF_SW;
		x = Math.max(20, Math.min(jiewei - 20, x));
		if (game) {
			MC.cx = Math.max(0, Math.min(jiewei - MC.KF_SW, x - 200));
		}
		// The machine gun fires every other tick while held, at the finger.
		if (down1 && create && Status < 5 && downT++ % 2 == 0) {
			if (you(mc, 1)) {
				Music.player(Music.jiqiang);
				she(mc, 0, mc.zhuangBei.jiqiangsha);
			} else {
				create = false;
			}
		}
	}

	public void onDraw(Canvas canvas, Paint paint) {
		Bitmap b = bitmaps[zhen];
		float dx = x - MC.cx - b.getWidth() / 2, dy = y - b.getHeight() - (zhen == 1 && fi % 4 < 2 ? 3 : 0);
		if (shanT % 2 == 1) {
			paint.setAlpha(90);
		}
		if (mirro) {
			Tools.paintMBitmap(canvas, b, dx, dy, paint);
		} else {
			canvas.drawBitmap(b, dx, dy, paint);
		}
		paint.setAlpha(255);
	}

	/** Takes sha from the health; at none the level is lost. */
	void hurt(MC mc, int sha) {
		if (mc.shibai) {
			return;
		}
		xue -= sha;
		mc.aida = true;
		shanT = 6;
		if (xue <= 0) {
			xue = 0;
			mc.shibai = true;
			Music.player(Music.wjsi);
		}
	}

	/** A touch below y 200 walks toward it; above, fires the weapon at it. */
	public void onTouchEventDown(MotionEvent e, MC mc) {
		if (Status >= 5) {
			return;
		}
		if (MC.y > 200) {
			down = true;
			chao(MC.x);
			return;
		}
		// mc.change: this tap hit the weapon switch button.
		if (mc.change) {
			return;
		}
		onTouch(MC.x, MC.y, e, mc);
		switch (MC.currentIndex) {
		case 0:
			createShouQiang(mc);
			Music.player(Music.shouqiang);
			break;
		case 1:
			down1 = create = true;
			downT = 0;
			break;
		case 2:
			down2 = true;
			if (sandanT == 0 && you(mc, 2)) {
				sandanT = 20;
				// The tutorial plays the shot itself.
				if (mc.canvasIndex == MC.Game) {
					Music.player(Music.sandan);
				}
				Music.player(Music.sandanluo);
				she(mc, 20, mc.zhuangBei.sandansha);
			}
			break;
		}
	}

	public void onTouchEventUp(MotionEvent e) {
		// A throw and a roll play out; huifu lasts while the finger is held.
		if (Status < 5 || Status == 7) {
			setFrame(0, true);
			Status = 0;
		}
		create = down = down1 = down2 = right = left = false;
		downT = 0;
	}

	public void onTouchEventMove(MotionEvent e, MC mc) {
		if (down1) {
			chuX = MC.x;
			chuY = MC.y;
			mirro = chuX + MC.cx > x;
		} else if (down && Status == 1) {
			chao(MC.x);
		}
	}

	/** Aims at the screen point (x, y); a grenade is thrown there. */
	public void onTouch(float x, float y, MotionEvent e, MC mc) {
		if (Status >= 5) {
			return;
		}
		chuX = x;
		chuY = y;
		mirro = x + MC.cx > this.x;
		if (MC.currentIndex != 3) {
			Status = 2 + MC.currentIndex;
			setFrame(Status, Status == 3);
		} else if (you(mc, 3)) {
			mc.zhaDanManager.createWJ(this.x + (mirro ? 15 : -15), this.y - 55, x + MC.cx, y);
			Status = 5;
			setFrame(5, false);
		}
	}

	public void createShouQiang(MC mc) {
		she(mc, 0, mc.zhuangBei.shouqiangsha);
	}

	void chao(float sx) {
		right = mirro = sx + MC.cx > x;
		left = !right;
		Status = 1;
		setFrame(1, true);
	}

	/** One shot at the aimed point; a spark where it hits. */
	void she(MC mc, float r, int sha) {
		float wx = chuX + MC.cx;
		if (ZhaDanManager.daji(mc, wx, chuY, r, sha, false)) {
			mc.txManager.create(0, wx, chuY);
		}
	}

	/** The tutorial's weapons cost nothing; in a level the HUD's gauge pays or refuses. */
	static boolean you(MC mc, int i) {
		return mc.canvasIndex != MC.Game || mc.ui.yong(i);
	}
}
