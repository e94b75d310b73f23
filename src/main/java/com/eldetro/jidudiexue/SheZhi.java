package com.eldetro.jidudiexue;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

public class SheZhi {
	public SheZhi(MC mc) {
	}

	public void upDate(MC mc) {
	}

	public void render(Canvas canvas, Paint paint, MC mc) {
	}

	public void onTouchEventDown(float x, float y, MotionEvent e, MC mc) {
	}

	public void onTouchEventUp(float x, float y, MotionEvent e, MC mc) {
	}
}
