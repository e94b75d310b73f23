package com.eldetro.jidudiexue;

import android.graphics.Bitmap;

/** A glass window w x h at (x, y) in the world. */
public class JianZhu1 extends JianZhu {
	public JianZhu1(Bitmap[] bitmaps, int x, int y, int w, int h, int lastFrame, int kind) {
		this.bitmaps = bitmaps;
		this.x = x;
		this.y = y;
		this.w = w;
		this.h = h;
		this.lastFrame = lastFrame;
	}
}
