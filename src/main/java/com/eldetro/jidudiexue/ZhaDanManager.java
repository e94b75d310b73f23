package com.eldetro.jidudiexue;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

public class ZhaDanManager {
	Object[] wjzhaDan;
	Object[] npcDans;

	public ZhaDanManager(MC mc, int max) {
		wjzhaDan = new Object[max];
		npcDans = new Object[max];
	}

	public void upDate(MC mc) {
	}

	public void render(Canvas canvas, Paint paint) {
	}
}
