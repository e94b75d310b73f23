package com.eldetro.jidudiexue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/** The loading screen before a level: the mark turns while jia is true, then the level is built. */
public class Loading {
	boolean jia = true;
	int jiaodu;
	Bitmap quanBitmap = Tools.createBitmapByStream1("jiazaiquan", "Draw/");

	public Loading() {
	}

	public void upDate(MC mc) {
		if (!jia) {
			return;
		}
		// Two turns of 30 degrees a tick, about 1.2 s.
		jiaodu += 30;
		if (jiaodu >= 720) {
			mc.initGame(MC.ZhuangBei);
			mc.initGame(MC.Game);
			mc.canvasIndex = MC.Game;
		}
	}

	public void render(Canvas canvas, Paint paint) {
		Tools.suoBitmap(quanBitmap, 266, 160, 1, 1, jiaodu, canvas, paint);
	}
}
