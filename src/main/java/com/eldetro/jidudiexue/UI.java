package com.eldetro.jidudiexue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;

/**
 * The HUD: the player's health and the gauges of the machine gun, shotgun and grenades. A gauge
 * is its length in pixels (XuanGuan fills them when a level starts); negative means that weapon
 * is not owned. The touch handlers read the tutorial's gestures.
 */
public class UI {
	int shouleishu, sandanshu, jiqiangshu;
	// Gauge pixels one shot takes: machine gun, shotgun, grenade (index as MC.currentIndex).
	static final int[] XIAO = { 0, 1, 9, 15 };
	Bitmap xueKuang, xueTiao, danKuang;
	Bitmap[] danTiao = new Bitmap[3], biao = new Bitmap[3];
	float downX, downY;
	boolean qiang;
	int kongT, kongI;

	public UI(MC mc) {
		xueKuang = Tools.createBitmapByStream1("xuetiaokuang", "Draw/");
		xueTiao = Tools.createBitmapByStream1("xuetiao", "Draw/");
		danKuang = Tools.createBitmapByStream1("dantiaokuang", "Draw/");
		String[] ming = { "jiqiang", "sandan", "shoulei" };
		for (int i = 0; i < 3; i++) {
			danTiao[i] = Tools.createBitmapByStream1(ming[i] + "tiao", "Draw/");
			biao[i] = Tools.createBitmapByStream1(ming[i] + "biao", "Draw/");
		}
	}

	int shu(int i) {
		return i == 1 ? jiqiangshu : i == 2 ? sandanshu : shouleishu;
	}

	/** Pays one shot of weapon i from its gauge; an empty gauge refuses with a click. */
	boolean yong(int i) {
		int s = shu(i);
		if (s <= 0) {
			Music.player(Music.zidannull);
			kongT = 10;
			kongI = i;
			return false;
		}
		s = Math.max(0, s - XIAO[i]);
		if (i == 1) {
			jiqiangshu = s;
		} else if (i == 2) {
			sandanshu = s;
		} else {
			shouleishu = s;
		}
		return true;
	}

	public void upDate() {
		if (kongT > 0) {
			kongT--;
		}
	}

	public void render(Canvas canvas, Paint paint, MC mc) {
		canvas.drawBitmap(xueKuang, 60, 10, paint);
		int w = xueTiao.getWidth() * mc.wj.xue / WJ.xueMax;
		canvas.drawBitmap(xueTiao, new Rect(0, 0, w, 10), new Rect(62, 12, 62 + w, 22), paint);
		for (int i = 1; i <= 3; i++) {
			int s = shu(i), y = 16 + i * 12;
			if (s < 0) {
				continue;
			}
			// The label of a gauge that just refused blinks.
			if (kongI != i || kongT % 2 == 0) {
				canvas.drawBitmap(biao[i - 1], 60, y, paint);
			}
			canvas.drawBitmap(danKuang, 82, y, paint);
			canvas.drawBitmap(danTiao[i - 1], new Rect(0, 0, s, 5), new Rect(84, y + 2, 84 + s, y + 7), paint);
		}
	}

	public void onTouchEventDown(float x, float y, MotionEvent e, MC mc) {
		downX = x;
		downY = y;
		// Dragging the machine gun aims it; that drag is no gesture.
		qiang = mc.wj.down1;
	}

	/** A swipe over 100 right or left rolls that way. */
	public void onTouchEventUp(float x, float y, MotionEvent e, MC mc) {
		if (!qiang && Math.abs(x - downX) > 100 && WJ.Status < 5) {
			mc.wj.mirro = x > downX;
			mc.wj.setFrame(6, false);
			WJ.Status = 6;
		}
	}

	/** A drag over 100 down is huifu, held until the finger lifts. */
	public void onTouchEventMove(float x, float y, MotionEvent e, MC mc) {
		if (!qiang && y - downY > 100 && WJ.Status < 5) {
			mc.wj.right = mc.wj.left = false;
			mc.wj.setFrame(7, false);
			WJ.Status = 7;
		}
	}
}
