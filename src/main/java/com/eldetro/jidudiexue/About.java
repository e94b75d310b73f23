package com.eldetro.jidudiexue;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

public class About {
	public About() {
	}

	public void render(Canvas canvas, Paint paint) {
	}

	public void onTouchEventDown(MotionEvent e, MC mc) {
	}
}
