package com.eldetro.jidudiexue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;

/** Glass shards falling from broken windows (world x, screen y); a shard is dropped below the screen. */
public class BoLiManager {
	Bitmap suiboli = Tools.createBitmapByStream1("suiboli", "Image/");
	float[] x = new float[60], y = new float[60], vx = new float[60], vy = new float[60];
	boolean[] live = new boolean[60];
	Random random = new Random();

	public BoLiManager() {
	}

	/** Up to 6 shards burst out from (sx, sy) into the free slots. */
	public void create(float sx, float sy) {
		for (int i = 0, n = 0; i < live.length && n < 6; i++) {
			if (!live[i]) {
				live[i] = true;
				x[i] = sx;
				y[i] = sy;
				vx[i] = Tools.math_random(random, -4, 4);
				vy[i] = -Tools.math_random(random, 0, 5);
				n++;
			}
		}
	}

	public void upDate(MC mc) {
		for (int i = 0; i < live.length; i++) {
			if (live[i]) {
				x[i] += vx[i];
				y[i] += vy[i];
				vy[i] += 1;
				live[i] = y[i] < 320;
			}
		}
	}

	public void render(Canvas canvas, Paint paint) {
		for (int i = 0; i < live.length; i++) {
			if (live[i]) {
				canvas.drawBitmap(suiboli, x[i] - MC.cx, y[i], paint);
			}
		}
	}
}
