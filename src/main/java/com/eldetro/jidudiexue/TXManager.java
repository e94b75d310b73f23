package com.eldetro.jidudiexue;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

public class TXManager {
	Object[] txs;

	public TXManager(MC mc, int max) {
		txs = new Object[max];
	}

	public void upDate(MC mc) {
	}

	public void render(Canvas canvas, Paint paint) {
	}
}
