/*
 * Keeps up to max effects in fixed slots. create fills the first empty slot, so a new effect is
 * dropped when all slots are busy. upDate moves each effect on a frame and clears its slot once fi
 * passes the last frame, so render only draws frames that exist.
 */
package com.eldetro.jidudiexue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/** Short hit effects: kind 0 a spark (huohua, 3 frames), kind 1 a small burst (baodian, 4 frames). */
public class TXManager {
	TX[] txs;
	Bitmap[][] txBitmaps = { new Bitmap[3], new Bitmap[4] };

	public TXManager(MC mc, int max) {
		txs = new TX[max];
		for (int i = 0; i < 3; i++) {
			txBitmaps[0][i] = Tools.createBitmapByStream1("huohua" + i, "Image/");
		}
		for (int i = 0; i < 4; i++) {
			txBitmaps[1][i] = Tools.createBitmapByStream1("baodian" + i, "Image/");
		}
	}

	public void create(int kind, float x, float y) {
		for (int i = 0; i < txs.length; i++) {
			if (txs[i] == null) {
				txs[i] = new TX(txBitmaps[kind], x, y);
				return;
			}
		}
	}

	public void upDate(MC mc) {
		for (int i = 0; i < txs.length; i++) {
			if (txs[i] != null) {
				txs[i].upDate();
				if (txs[i].fi >= txs[i].bitmaps.length) {
					txs[i] = null;
				}
			}
		}
	}

	public void render(Canvas canvas, Paint paint) {
		for (int i = 0; i < txs.length; i++) {
			if (txs[i] != null) {
				txs[i].render(canvas, paint);
			}
		}
	}
}
