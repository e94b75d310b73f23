/*
 * Settings screen for the music stream's volume. The volume is read once when the screen is built.
 * The bar shows currentVol out of maxVol as a share of tiaoBitmap's width. Each touch on a side
 * button changes the volume by one step. The back button is only marked on touch down; the return
 * to the menu comes when the touch lifts.
 */
package com.eldetro.jidudiexue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.AudioManager;
import android.view.MotionEvent;

/** Settings: the music volume, lowered with the left button and raised with the right, shown as a bar. */
public class SheZhi {
	Bitmap biaotiBitmap, diBitmap, tiaoBitmap;
	Bitmap[][] anBitmaps = new Bitmap[3][2];// lower, raise, back
	int anM = -1;// the button held, -1 none

	public SheZhi(MC mc) {
		mc.currentVol = mc.am.getStreamVolume(AudioManager.STREAM_MUSIC);
		biaotiBitmap = Tools.createBitmapByStream1("yinliang", "Draw/");
		diBitmap = Tools.createBitmapByStream1("yinliangdi", "Draw/");
		tiaoBitmap = Tools.createBitmapByStream1("yinliangtiao", "Draw/");
		String[] ming = { "yinliangjian", "yinliangjia", "fanhuianniu" };
		for (int i = 0; i < ming.length; i++) {
			anBitmaps[i][0] = Tools.createBitmapByStream1(ming[i], "Draw/");
			anBitmaps[i][1] = Tools.createBitmapByStream1(ming[i] + "1", "Draw/");
		}
	}

	public void upDate(MC mc) {
		mc.fucBG.upData();
	}

	public void render(Canvas canvas, Paint paint, MC mc) {
		mc.fucBG.onDraw(canvas, paint);
		canvas.drawBitmap(mc.kuang[0], 0, 0, paint);
		canvas.drawBitmap(mc.kuang[1], 0, 267, paint);
		canvas.drawBitmap(biaotiBitmap, 166, 80, paint);
		canvas.drawBitmap(diBitmap, 116, 153, paint);
		// Integer math: on a 300 px bar with maxVol 15 and currentVol 7, w is 300*7/15 = 140.
		int w = tiaoBitmap.getWidth() * mc.currentVol / mc.maxVol;
		canvas.drawBitmap(tiaoBitmap, new Rect(0, 0, w, tiaoBitmap.getHeight()),
				new Rect(116, 153, 116 + w, 153 + tiaoBitmap.getHeight()), paint);
		canvas.drawBitmap(anBitmaps[0][anM == 0 ? 1 : 0], 50, 140, paint);
		canvas.drawBitmap(anBitmaps[1][anM == 1 ? 1 : 0], 432, 140, paint);
		canvas.drawBitmap(anBitmaps[2][anM == 2 ? 1 : 0], 466, 275, paint);
	}

	public void onTouchEventDown(float x, float y, MotionEvent e, MC mc) {
		// The left button spans x 50..100 and the right x 432..482, both y 140..190; x < 100 tells
		// them apart.
		if (y > 140 && y < 190 && (x > 50 && x < 100 || x > 432 && x < 482)) {
			anM = x < 100 ? 0 : 1;
			// Clamped to 0..maxVol, so a press at either end still shows the button and plays the
			// sound but leaves the volume unchanged.
			mc.currentVol = Math.max(0, Math.min(mc.maxVol, mc.currentVol + (x < 100 ? -1 : 1)));
			mc.am.setStreamVolume(AudioManager.STREAM_MUSIC, mc.currentVol, 0);
			Music.player(Music.anniu);
		}
		if (x > 466 && y > 275) {
			anM = 2;
			Music.player(Music.anniu);
		}
	}

	/**
	 * Any lift clears the held button. Only a press that began on back leaves the screen, wherever
	 * the finger lifts.
	 */
	public void onTouchEventUp(float x, float y, MotionEvent e, MC mc) {
		if (anM == 2) {
			mc.canvasIndex = MC.Menu;
		}
		anM = -1;
	}
}
