package com.eldetro.jidudiexue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * An enemy on the street behind the player (a touch at y 200 or above shoots, so its body stays
 * mostly there). zhonglei 0 is a rifleman who stops 100..200 from the player and shoots; 1 runs
 * at the player, comes forward until its feet are 40 above the player's and strikes. x, y: world
 * feet centre.
 */
public class NPC implements BeiJi {
	static final int w = 40, h = 70;
	MC mc;
	Bitmap[] bitmaps;
	Bitmap siBitmap;
	float x, y, v;
	int zhonglei, xue, fi;
	int kaiT, kaiMax, sheT;
	boolean mirro, si;
	int siT;

	public NPC(MC mc, Bitmap[] bitmaps, Bitmap siBitmap, int zhonglei, float x, float y) {
		this.mc = mc;
		this.bitmaps = bitmaps;
		this.siBitmap = siBitmap;
		this.zhonglei = zhonglei;
		this.x = x;
		this.y = y;
		v = 2 + zhonglei;
		xue = 3 + MC.level - zhonglei;
		kaiMax = 60 - 6 * MC.level - 2 * mc.xuanGuan.smallLevel;
		kaiT = kaiMax / 2;
	}

	public void upDate(MC mc) {
		if (si) {
			siT++;
			return;
		}
		float dx = mc.wj.x - x;
		float d = Math.abs(dx);
		mirro = dx > 0;
		fi++;
		if (sheT > 0) {
			sheT--;
		}
		switch (zhonglei) {
		case 0:
			// It stays within the street's end, where the camera shows it.
			int jiewei = WJ.JIEWEI[MC.level] - w / 2;
			if (x > jiewei) {
				x -= v;
			} else if (d > 200) {
				x += mirro ? v : -v;
			} else if (d < 100 && (mirro || x + v <= jiewei)) {
				x -= mirro ? v : -v;
			}
			kaiT++;
			// Only shoots while on screen.
			if (kaiT >= kaiMax && x > MC.cx && x < MC.cx + MC.KF_SW) {
				kaiT = 0;
				sheT = 5;
				float sx = x + (mirro ? 20 : -20), sy = y - 50;
				float tx = mc.wj.x - sx, ty = mc.wj.y - 40 - sy;
				float l = (float) Math.hypot(tx, ty);
				mc.zhaDanManager.createNpcDan(sx, sy, tx / l * 5, ty / l * 5);
				Music.player(Music.zidanfei);
			}
			break;
		case 1:
			if (y < mc.wj.y - 40) {
				y++;
			}
			if (d > 20) {
				x += mirro ? v : -v;
			} else if (++kaiT >= 20) {
				kaiT = 0;
				sheT = 5;
				mc.wj.hurt(mc, 5);
			}
			break;
		}
	}

	public void render(Canvas canvas, Paint paint) {
		if (si) {
			canvas.drawBitmap(siBitmap, x - MC.cx - siBitmap.getWidth() / 2, y - siBitmap.getHeight(), paint);
			return;
		}
		Bitmap b = bitmaps[sheT > 0 ? 2 : fi / 4 % 2];
		if (mirro) {
			Tools.paintMBitmap(canvas, b, x - MC.cx - w / 2, y - h, paint);
		} else {
			canvas.drawBitmap(b, x - MC.cx - w / 2, y - h, paint);
		}
	}

	public boolean hit(float wx, float wy, float r, int sha) {
		if (si || wx < x - w / 2 - r || wx > x + w / 2 + r || wy < y - h - r || wy > y + r) {
			return false;
		}
		xue -= sha;
		if (xue <= 0) {
			si = true;
			mc.txManager.create(1, x, y - h / 2);
			Music.player(Music.siwang[Tools.math_random(MC.npcManager.random, 0, 4)]);
			MC.npcManager.jinbi += 10 + 5 * zhonglei;
			MC.npcManager.siShu++;
		}
		return true;
	}
}
