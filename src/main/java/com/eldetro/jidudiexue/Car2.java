package com.eldetro.jidudiexue;

import android.graphics.Bitmap;

public class Car2 extends Car {
	public Car2(Bitmap[] bitmaps, Bitmap baozhadi, int x, int y) {}
}
