/*
 * Keeps up to 50 burst animations in a fixed slot array. create puts a new one in the first free
 * slot and drops it when none is free. upData moves each live burst on one frame and frees its
 * slot after the last frame. onDraw renders whatever slots are still filled.
 */
package com.eldetro.tx;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.eldetro.jidudiexue.MC;
import com.eldetro.jidudiexue.TX;
import com.eldetro.jidudiexue.Tools;

/** Burst animations: kind 0 an explosion (baozhatx, 6 frames, a frame every second tick t). */
public class TX_SpxManager {
	public TX[] txSpx = new TX[50];
	public int t;
	Bitmap[] baozhaBitmaps = new Bitmap[6];

	public TX_SpxManager() {
		for (int i = 0; i < baozhaBitmaps.length; i++) {
			baozhaBitmaps[i] = Tools.createBitmapByStream1("baozhatx" + i, "Image/");
		}
	}

	public void create(int kind, float x, float y) {
		for (int i = 0; i < txSpx.length; i++) {
			if (txSpx[i] == null) {
				txSpx[i] = new TX(baozhaBitmaps, x, y);
				return;
			}
		}
	}

	public void upData(MC mc) {
		t++;
		if (t % 2 != 0) {
			return;
		}
		for (int i = 0; i < txSpx.length; i++) {
			// The slot is freed as soon as fi reaches bitmaps.length, so a burst still in the
			// array always has fi below the frame count.
			if (txSpx[i] != null && ++txSpx[i].fi >= txSpx[i].bitmaps.length) {
				txSpx[i] = null;
			}
		}
	}

	public void onDraw(Canvas canvas, Paint paint) {
		for (int i = 0; i < txSpx.length; i++) {
			if (txSpx[i] != null) {
				txSpx[i].render(canvas, paint);
			}
		}
	}
}
