/*
 * Deals three cards from x 533 into slots 111, 221 and 331, moving them 40 px a tick. Render shows
 * a card's back until it reaches its slot. After that it shows a star if the card's index is below
 * tongGuan.xing, which is read on every upDate.
 */
package com.eldetro.jidudiexue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/** The level-clear cards: three dealt from the right, one every 6 ticks; each turns up a star or not. */
public class KaPianManager {
	boolean jia = true;
	Bitmap beiBitmap, xingBitmap, kongBitmap;
	int[] x = { 533, 533, 533 };
	int t;
	int xing;

	public KaPianManager(MC mc) {
		beiBitmap = Tools.createBitmapByStream1("kapianbei", "Draw/");
		xingBitmap = Tools.createBitmapByStream1("kapianxing", "Draw/");
		kongBitmap = Tools.createBitmapByStream1("kapiankong", "Draw/");
	}

	static int weizhi(int i) {
		return 111 + i * 110;
	}

	public void upDate(MC mc) {
		xing = mc.tongGuan.xing;
		if (!jia) {
			return;
		}
		t++;
		for (int i = 0; i < x.length; i++) {
			if (t > i * 6) {
				// Card i starts moving on tick 6i+1, and Math.max stops it at its slot; card 0
				// gets there on its 11th step, since 533 − 440 = 93 is clamped to 111.
				x[i] = Math.max(weizhi(i), x[i] - 40);
			}
		}
	}

	public void render(Canvas canvas, Paint paint) {
		for (int i = 0; i < x.length; i++) {
			Bitmap b = x[i] > weizhi(i) ? beiBitmap : i < xing ? xingBitmap : kongBitmap;
			canvas.drawBitmap(b, x[i], 150, paint);
		}
	}
}
