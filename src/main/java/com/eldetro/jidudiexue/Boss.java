package com.eldetro.jidudiexue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * The world's boss, a tank. It keeps 150..260 from the player, fires shells at it and rams it on
 * contact. x, y are world coordinates of the middle of its tracks.
 */
public class Boss implements BeiJi {
	static final int w = 150, h = 90;
	MC mc;
	Bitmap[] bitmaps;
	Bitmap siBitmap;
	float x, y;
	int xue, xueMax, fi, kaiT, kaiMax, zhuangT;
	boolean mirro, si;

	public Boss(MC mc, Bitmap[] bitmaps, Bitmap siBitmap, float x, float y) {
		this.mc = mc;
		this.bitmaps = bitmaps;
		this.siBitmap = siBitmap;
		this.x = x;
		this.y = y;
		xue = xueMax = 30 + 15 * MC.level;
		kaiMax = 50 - 5 * MC.level;
	}

	public void upDate(MC mc) {
		if (si) {
			return;
		}
		float dx = mc.wj.x - x;
		float d = Math.abs(dx);
		mirro = dx > 0;
		// It stays within the street's end, where the camera shows it.
		int jiewei = WJ.JIEWEI[MC.level] - w / 2;
		if (x > jiewei) {
			x -= 2;
			fi++;
		} else if (d > 260) {
			x += mirro ? 2 : -2;
			fi++;
		} else if (d < 150 && d > w / 2 && (mirro || x + 2 <= jiewei)) {
			x -= mirro ? 2 : -2;
			fi++;
		}
		kaiT++;
		if (kaiT >= kaiMax && x > MC.cx && x < MC.cx + MC.KF_SW) {
			kaiT = 0;
			float sx = x + (mirro ? w / 2 : -w / 2), sy = y - 60;
			float tx = mc.wj.x - sx, ty = mc.wj.y - 40 - sy;
			float l = (float) Math.hypot(tx, ty);
			mc.zhaDanManager.createNpcDan(sx, sy, tx / l * 6, ty / l * 6);
			Music.player(Music.tanke);
		}
		// Ramming: 20 every 20 ticks while the player is under it.
		if (++zhuangT >= 20 && d < w / 2 + 10) {
			zhuangT = 0;
			mc.wj.hurt(mc, 20);
		}
	}

	public void render(Canvas canvas, Paint paint) {
		float sx = x - MC.cx - w / 2;
		if (si) {
			canvas.drawBitmap(siBitmap, sx, y - siBitmap.getHeight(), paint);
			return;
		}
		Bitmap b = bitmaps[fi / 3 % 2];
		if (mirro) {
			Tools.paintMBitmap(canvas, b, sx, y - h, paint);
		} else {
			canvas.drawBitmap(b, sx, y - h, paint);
		}
		paint.setColor(Color.RED);
		canvas.drawRect(sx, y - h - 10, sx + w * xue / xueMax, y - h - 5, paint);
		paint.reset();
	}

	public boolean hit(float wx, float wy, float r, int sha) {
		if (si || wx < x - w / 2 - r || wx > x + w / 2 + r || wy < y - h - r || wy > y + r) {
			return false;
		}
		xue -= sha;
		if (xue <= 0) {
			xue = 0;
			si = true;
			for (int i = -1; i <= 1; i++) {
				mc.tsm.create(0, x + i * 45, y - h / 2 - i * i * 15);
			}
			Music.player(Music.baozha);
			MC.npcManager.jinbi += 100 * MC.level;
		}
		return true;
	}
}
