package com.eldetro.jidudiexue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Row 5 of each world ends with the boss, who comes once the row's enemies are all beaten. When
 * the enemies (and the boss) are beaten, the level-clear screen follows 40 ticks later.
 */
public class BossManager {
	Boss[] boss = new Boss[1];
	Bitmap[] bitmaps = new Bitmap[2];
	Bitmap siBitmap;
	boolean chu;
	int tongT;

	public BossManager() {
		for (int i = 0; i < bitmaps.length; i++) {
			bitmaps[i] = Tools.createBitmapByStream1("tanke" + i, "Image/");
		}
		siBitmap = Tools.createBitmapByStream1("tankesi", "Image/");
	}

	public void upDate(MC mc) {
		if (mc.shibai || !mc.npcManager.wan()) {
			return;
		}
		if (mc.xuanGuan.smallLevel == 5 && !chu) {
			chu = true;
			boss[0] = new Boss(mc, bitmaps, siBitmap, MC.cx + MC.KF_SW + 80, 200);
			Music.player(Music.tanke);
		}
		if (boss[0] != null) {
			boss[0].upDate(mc);
			if (!boss[0].si) {
				return;
			}
		}
		if (++tongT >= 40) {
			mc.canvasIndex = MC.TongGuan;
		}
	}

	public void render(Canvas canvas, Paint paint) {
		if (boss[0] != null) {
			boss[0].render(canvas, paint);
		}
	}
}
