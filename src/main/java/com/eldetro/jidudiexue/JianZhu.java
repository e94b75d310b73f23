package com.eldetro.jidudiexue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/** A window: frame 0 while whole; a hit breaks it, plays frames up to lastFrame and drops glass. */
public class JianZhu implements BeiJi {
	int x, y, w, h, fi, lastFrame;
	boolean po;
	Bitmap[] bitmaps;

	public boolean hit(float wx, float wy, float r, int sha) {
		if (po || wx < x - r || wx > x + w + r || wy < y - r || wy > y + h + r) {
			return false;
		}
		po = true;
		Music.player(Music.bolisui);
		return true;
	}

	public void upDate(MC mc) {
		if (po && fi < lastFrame) {
			if (fi == 0) {
				mc.boLiManager.create(x + w / 2, y + h / 2);
			}
			fi++;
		}
	}

	public void render(Canvas canvas, Paint paint) {
		canvas.drawBitmap(bitmaps[fi], x - MC.cx, y, paint);
	}
}
