package com.eldetro.jidudiexue;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

public class Loading {
	boolean jia = true;
	int jiaodu;

	public Loading() {
	}

	public void upDate(MC mc) {
	}

	public void render(Canvas canvas, Paint paint) {
	}
}
