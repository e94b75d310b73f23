/*
 * Adds nothing to Car; it passes its frames and wreck picture straight on.
 */
package com.eldetro.jidudiexue;

import android.graphics.Bitmap;

/** 追击车: the changche frames. */
public class Car1 extends Car {
	public Car1(Bitmap[] bitmaps, Bitmap baozhadi, int x, int y) {
		super(bitmaps, baozhadi, x, y);
	}
}
