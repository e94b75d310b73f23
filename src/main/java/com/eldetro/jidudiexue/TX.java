package com.eldetro.jidudiexue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/** A short effect: its frames once, centred on world (x, y); TXManager and TX_SpxManager step fi. */
public class TX {
	public Bitmap[] bitmaps;
	float x, y;
	public int fi;

	public TX(Bitmap[] bitmaps, float x, float y) {
		this.bitmaps = bitmaps;
		this.x = x;
		this.y = y;
	}

	public void upDate() {
		fi++;
	}

	public void render(Canvas canvas, Paint paint) {
		Bitmap b = bitmaps[fi];
		canvas.drawBitmap(b, x - MC.cx - b.getWidth() / 2, y - b.getHeight() / 2, paint);
	}
}
