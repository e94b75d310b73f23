/*
 * A parked car that shots can wreck. hit tests the point against the first frame's box grown by r
 * and takes sha from xue. Once xue is 0, upDate moves fi on one frame a tick. When fi reaches
 * bitmaps.length, render shows the wreck picture instead of the frames.
 */
package com.eldetro.jidudiexue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/** A parked car: frame 0 while whole; shot to xue 0 it burns through its frames, then leaves baozhadi. */
public class Car implements BeiJi {
	float x;
	int y, fi, xue = 10;
	Bitmap[] bitmaps;
	Bitmap baozhadi;

	public Car(Bitmap[] bitmaps, Bitmap baozhadi, int x, int y) {
		this.bitmaps = bitmaps;
		this.baozhadi = baozhadi;
		this.x = x;
		this.y = y;
	}

	public boolean hit(float wx, float wy, float r, int sha) {
		if (xue <= 0 || wx < x - r || wx > x + bitmaps[0].getWidth() + r || wy < y - r
				|| wy > y + bitmaps[0].getHeight() + r) {
			return false;
		}
		xue -= sha;
		if (xue <= 0) {
			Music.player(Music.baozha);
		}
		return true;
	}

	public void upDate(MC mc) {
		// fi stops at bitmaps.length, which render treats as wrecked; with 3 frames, frames 1 and
		// 2 show on the next two ticks and baozhadi from the third.
		if (xue <= 0 && fi < bitmaps.length) {
			fi++;
		}
	}

	public void render(Canvas canvas, Paint paint) {
		if (fi < bitmaps.length) {
			canvas.drawBitmap(bitmaps[fi], x - MC.cx, y, paint);
		} else {
			// Bottom-aligned with the whole car, so a shorter wreck picture rests on the same
			// ground line.
			canvas.drawBitmap(baozhadi, x - MC.cx, y + bitmaps[0].getHeight() - baozhadi.getHeight(), paint);
		}
	}
}
