package com.eldetro.jidudiexue;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

public class BoLiManager {
	public BoLiManager() {
	}

	public void upDate(MC mc) {
	}

	public void render(Canvas canvas, Paint paint) {
	}
}
