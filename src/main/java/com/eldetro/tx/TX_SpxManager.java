package com.eldetro.tx;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.eldetro.jidudiexue.MC;

public class TX_SpxManager {
	public Object[] txSpx = new Object[50];
	public int t;

	public TX_SpxManager() {
	}

	public void upData(MC mc) {
	}

	public void onDraw(Canvas canvas, Paint paint) {
	}
}
