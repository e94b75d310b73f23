package com.eldetro.jidudiexue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/** 梯子: ladders every 640 px, standing on the street of the level or on the cover's bottom edge. */
public class TiZiManager {
	Bitmap tizi = Tools.createBitmapByStream1("tizi", "Image/");
	int y;
	int[] di = { 320, 236, 256, 252, 226 };// ground y: the cover, then worlds 1-4

	public TiZiManager(MC mc) {
	}

	public void upDate(MC mc) {
		y = di[mc.canvasIndex == MC.Game ? MC.level : 0] - tizi.getHeight();
	}

	public void render(Canvas canvas, Paint paint) {
		for (int i = 0; i < 20; i++) {
			canvas.drawBitmap(tizi, i * 640 + 420 - MC.cx, y, paint);
		}
	}
}
