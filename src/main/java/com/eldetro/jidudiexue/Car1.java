package com.eldetro.jidudiexue;

import android.graphics.Bitmap;

public class Car1 extends Car {
	public Car1(Bitmap[] bitmaps, Bitmap baozhadi, int x, int y) {}
}
