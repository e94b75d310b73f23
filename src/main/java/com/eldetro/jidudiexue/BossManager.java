package com.eldetro.jidudiexue;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

public class BossManager {
	Object[] boss = new Object[1];

	public BossManager() {
	}

	public void upDate(MC mc) {
	}

	public void render(Canvas canvas, Paint paint) {
	}
}
