package com.eldetro.jidudiexue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

/** The cover. A touch opens the main menu on the next tick. */
public class FengMian {
	Bitmap bjBitmap, dianjiBitmap;
	int t;
	boolean kaishi;

	public FengMian(MC mc) {
		bjBitmap = Tools.createBitmapByStream1("fengmian", "Draw/");
		dianjiBitmap = Tools.createBitmapByStream1("dianjikaishi", "Draw/");
	}

	public void upDate(MC mc) {
		t++;
		if (kaishi) {
			kaishi = false;
			mc.initGame(MC.Menu);
			mc.canvasIndex = MC.Menu;
		}
	}

	public void render(Canvas canvas, Paint paint, MC mc) {
		canvas.drawBitmap(bjBitmap, 0, 0, paint);
		// the prompt blinks: 10 ticks shown, 10 hidden
		if (t % 20 < 10) {
			canvas.drawBitmap(dianjiBitmap, 166, 230, paint);
		}
	}

	public void onTouchEventDown(MotionEvent e, MC mc) {
		Music.player(Music.caidanqiang);
		kaishi = true;
	}
}
