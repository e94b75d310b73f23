package com.eldetro.jidudiexue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

/** One page about the game; a touch returns to the menu. */
public class About {
	Bitmap yeBitmap;

	public About() {
		yeBitmap = Tools.createBitmapByStream1("guanyuye", "Draw/");
	}

	public void render(Canvas canvas, Paint paint) {
		canvas.drawBitmap(yeBitmap, 0, 0, paint);
	}

	public void onTouchEventDown(MotionEvent e, MC mc) {
		Music.player(Music.anniu);
		mc.canvasIndex = MC.Menu;
	}
}
