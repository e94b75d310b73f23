package com.eldetro.jidudiexue;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

public class Help {
	public Help(MC mc) {
	}

	public void upDate(MC mc) {
	}

	public void render(Canvas canvas, Paint paint, MC mc) {
	}

	public void touchDown(MC mc, float x, float y) {
	}
}
