package com.eldetro.jidudiexue;

import android.graphics.Bitmap;

/** The small car (car frames). */
public class Car2 extends Car {
	public Car2(Bitmap[] bitmaps, Bitmap baozhadi, int x, int y) {
		super(bitmaps, baozhadi, x, y);
	}
}
