package com.eldetro.jidudiexue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/** Help pages; a tap on the page turns it, back returns to the screen Help was opened from. */
public class Help {
	Bitmap[] yeBitmaps = new Bitmap[2];
	Bitmap[] backBitmaps = new Bitmap[2];
	int ye;
	int fanhui;
	boolean back;
	int backT;

	public Help(MC mc) {
		// the pause menu makes Help while the game is on screen; zan stays set, so the game returns paused
		fanhui = mc.canvasIndex == MC.Game ? MC.Game : MC.Menu;
		for (int i = 0; i < yeBitmaps.length; i++) {
			yeBitmaps[i] = Tools.createBitmapByStream1("bangzhuye" + i, "Draw/");
		}
		backBitmaps[0] = Tools.createBitmapByStream1("fanhuianniu", "Draw/");
		backBitmaps[1] = Tools.createBitmapByStream1("fanhuianniu1", "Draw/");
	}

	public void upDate(MC mc) {
		mc.fucBG.upData();
		if (back && ++backT >= 5) {
			back = false;
			backT = 0;
			mc.canvasIndex = fanhui;
		}
	}

	public void render(Canvas canvas, Paint paint, MC mc) {
		mc.fucBG.onDraw(canvas, paint);
		canvas.drawBitmap(yeBitmaps[ye], 0, 53, paint);
		canvas.drawBitmap(mc.kuang[0], 0, 0, paint);
		canvas.drawBitmap(mc.kuang[1], 0, 267, paint);
		canvas.drawBitmap(backBitmaps[back ? 1 : 0], 466, 275, paint);
	}

	public void touchDown(MC mc, float x, float y) {
		if (x > 466 && y > 275) {
			Music.player(Music.anniu);
			back = true;
		} else if (y > 53 && y < 267) {
			ye = (ye + 1) % yeBitmaps.length;
		}
	}
}
