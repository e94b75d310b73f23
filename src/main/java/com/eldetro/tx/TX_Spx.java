package com.eldetro.tx;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.eldetro.jidudiexue.MC;

/** A burst animation centred on world (x, y). */
public class TX_Spx {
	Bitmap[] bitmaps;
	float x, y;
	int fi;

	public TX_Spx(Bitmap[] bitmaps, float x, float y) {
		this.bitmaps = bitmaps;
		this.x = x;
		this.y = y;
	}

	public void onDraw(Canvas canvas, Paint paint) {
		Bitmap b = bitmaps[fi];
		canvas.drawBitmap(b, x - MC.cx - b.getWidth() / 2, y - b.getHeight() / 2, paint);
	}
}
