package com.eldetro.jidudiexue;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

public class FucBG {
	public FucBG() {
	}

	public void upData() {
	}

	public void onDraw(Canvas canvas, Paint paint) {
	}
}
