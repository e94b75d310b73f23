package com.eldetro.jidudiexue;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

public class Box {
	float x, vy;
	int zhonglei;

	public void upDate(MC mc) {
	}

	public void render(Canvas canvas, Paint paint) {
	}
}
