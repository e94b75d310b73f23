package com.eldetro.jidudiexue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/** MC's first screen: builds the screens' objects on its first ticks while the bar fills, then shows the cover. */
public class Loading1 {
	static final int ZONG = 20;// ticks until the cover
	Bitmap bjBitmap, tiaoBitmap;
	int jindu;

	public Loading1(MC mc) {
		bjBitmap = Tools.createBitmapByStream1("jiazaibj", "Draw/");
		tiaoBitmap = Tools.createBitmapByStream1("jiazaitiao", "Draw/");
	}

	public void upDate(MC mc) {
		mc.jiazai++;
		switch (mc.jiazai) {
		case 1:
			mc.initGame(MC.LoadIng1);
			break;
		case 2:
			mc.initGame(MC.LoadIng);
			break;
		case 3:
			mc.initGame(MC.FengMian);
			break;
		}
		jindu = Math.min(mc.jiazai, ZONG);
		if (mc.jiazai >= ZONG) {
			mc.canvasIndex = MC.FengMian;
		}
	}

	public void render(Canvas canvas, Paint paint) {
		canvas.drawBitmap(bjBitmap, 0, 0, paint);
		int w = tiaoBitmap.getWidth() * jindu / ZONG;
		canvas.drawBitmap(tiaoBitmap, new Rect(0, 0, w, tiaoBitmap.getHeight()),
				new Rect(116, 260, 116 + w, 260 + tiaoBitmap.getHeight()), paint);
	}
}
