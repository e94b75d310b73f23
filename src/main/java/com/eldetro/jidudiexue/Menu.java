/*
 * Main menu with five buttons 40 px apart from y 62. A touch sets an to the button under MC.x and
 * MC.y, and render shows that button pressed. Four ticks later, upDate acts on it: it builds a new
 * Help, SheZhi or About each time one is opened, or posts exitGame to the activity's UI thread.
 */
package com.eldetro.jidudiexue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

/** Main menu: start, help, settings, about and exit, one under another on the right. */
public class Menu {
	/**
	 * Button i spans x 330..490 and y 62+40i..96+40i, so the about button (i = 3) covers y
	 * 182..216.
	 */
	static final int AN_X = 330, AN_Y = 62, AN_JIAN = 40, AN_W = 160, AN_H = 34;
	Bitmap biaotiBitmap;
	Bitmap[][] anBitmaps = new Bitmap[5][2];
	int an = -1;// the button pressed, -1 none
	int anT;

	public Menu(MC mc) {
		String[] ming = { "kaishi", "bangzhu", "shezhi", "guanyu", "tuichu" };
		for (int i = 0; i < ming.length; i++) {
			anBitmaps[i][0] = Tools.createBitmapByStream1(ming[i], "Draw/");
			anBitmaps[i][1] = Tools.createBitmapByStream1(ming[i] + "1", "Draw/");
		}
		biaotiBitmap = Tools.createBitmapByStream1("biaoti", "Draw/");
	}

	public void upDate(MC mc) {
		mc.fucBG.upData();
		// the pressed picture shows for 4 ticks, then the button acts
		if (an < 0 || ++anT < 4) {
			return;
		}
		switch (an) {
		case 0:
			mc.initGame(MC.XuanGuan);
			mc.canvasIndex = MC.XuanGuan;
			break;
		case 1:
			mc.helps = new Help(mc);
			mc.canvasIndex = MC.Help;
			break;
		case 2:
			mc.sheZhi2 = new SheZhi(mc);
			mc.canvasIndex = MC.SheZhi;
			break;
		case 3:
			mc.about = new About();
			mc.canvasIndex = MC.About;
			break;
		case 4:
			mc.mid.runOnUiThread(new Runnable() {
				public void run() {
					mc.mid.exitGame();
				}
			});
			break;
		}
		// Clearing an lets touches count again; until then the loop in onTouchEventDown ignores
		// every touch.
		an = -1;
		anT = 0;
	}

	public void render(Canvas canvas, Paint paint, MC mc) {
		mc.fucBG.onDraw(canvas, paint);
		canvas.drawBitmap(mc.kuang[0], 0, 0, paint);
		canvas.drawBitmap(mc.kuang[1], 0, 267, paint);
		canvas.drawBitmap(biaotiBitmap, 30, 125, paint);
		for (int i = 0; i < anBitmaps.length; i++) {
			canvas.drawBitmap(anBitmaps[i][an == i ? 1 : 0], AN_X, AN_Y + i * AN_JIAN, paint);
		}
	}

	public void onTouchEventDown(MotionEvent e, MC mc) {
		for (int i = 0; i < anBitmaps.length && an < 0; i++) {
			int y = AN_Y + i * AN_JIAN;
			// The position comes from the static MC.x and MC.y, not from e; the first matching
			// button wins.
			if (MC.x > AN_X && MC.x < AN_X + AN_W && MC.y > y && MC.y < y + AN_H) {
				Music.player(Music.caidanqiang);
				an = i;
			}
		}
	}
}
