package com.eldetro.jidudiexue;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

public class TongGuan {
	public TongGuan(MC mc) {
	}

	public void upDate(MC mc) {
	}

	public void render(Canvas canvas, Paint paint) {
	}

	public void onTouchEventDown(MotionEvent e, MC mc) {
	}
}
