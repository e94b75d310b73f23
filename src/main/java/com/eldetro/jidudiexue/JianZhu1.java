package com.eldetro.jidudiexue;

import android.graphics.Bitmap;

public class JianZhu1 extends JianZhu {
	public JianZhu1(Bitmap[] bitmaps, int x, int y, int w, int h, int lastFrame, int kind) {}
}
