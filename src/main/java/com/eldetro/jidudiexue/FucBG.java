package com.eldetro.jidudiexue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/** The menus' background, scrolling left 1 px a tick in two copies side by side. */
public class FucBG {
	Bitmap bjBitmap;
	int x;

	public FucBG() {
		bjBitmap = Tools.createBitmapByStream1("caidanbj", "Draw/");
	}

	public void upData() {
		x--;
		if (x <= -bjBitmap.getWidth()) {
			x = 0;
		}
	}

	public void onDraw(Canvas canvas, Paint paint) {
		canvas.drawBitmap(bjBitmap, x, 0, paint);
		canvas.drawBitmap(bjBitmap, x + bjBitmap.getWidth(), 0, paint);
	}
}
