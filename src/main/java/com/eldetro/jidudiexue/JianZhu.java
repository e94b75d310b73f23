package com.eldetro.jidudiexue;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

public class JianZhu {
	int x, y;

	public void upDate(MC mc) {
	}

	public void render(Canvas canvas, Paint paint) {
	}
}
