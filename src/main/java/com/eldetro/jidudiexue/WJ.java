package com.eldetro.jidudiexue;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

public class WJ {
	static int Status;
	int x, y;
	int fi;
	boolean mirro, left, right, create, down, down1, down2;
	int downT;
	float chuX, chuY;

	public WJ(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public void setFrame(int status, boolean loop) {
	}

	public void upDate(MC mc) {
	}

	public void onDraw(Canvas canvas, Paint paint) {
	}

	public void onTouchEventDown(MotionEvent e, MC mc) {
	}

	public void onTouchEventUp(MotionEvent e) {
	}

	public void onTouchEventMove(MotionEvent e, MC mc) {
	}

	public void onTouch(float x, float y, MotionEvent e, MC mc) {
	}

	public void createShouQiang(MC mc) {
	}
}
