/*
 * Static helpers for the game: loading asset bitmaps, random ints, drawing digits from a strip,
 * and drawing bitmaps scaled, turned or mirrored through a Matrix. They also hold the
 * weapon-unlock flow. systemMenu, systemMenuJiQiang or systemMenuSanDan binds a listener to mc,
 * and confirm shows it as the OK button of a dialog on mc.mid. On OK, the listener reads the
 * weapon's X[0] offset to pick a price and level, checks mc.zhuangBei.jinqian, then saves the new
 * coin total and level through CunChu and sets the matching Cun field. Back empties the effect and
 * bomb slots and leaves the pause for the menu.
 */
package com.eldetro.jidudiexue;

import java.io.InputStream;
import java.util.Random;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.widget.Toast;

public class Tools {

	/** Reads the asset folder + name + ".png", e.g. ("caidanbj", "Draw/") reads Draw/caidanbj.png. */
	public static Bitmap createBitmapByStream1(String name, String folder) {
		try {
			// The folder must end in "/" for the path to join, as every caller here passes "Draw/"
			// or "Image/".
			InputStream is = MC.context.getAssets().open(folder + name + ".png");
			Bitmap bmp = BitmapFactory.decodeStream(is);
			is.close();
			return bmp;
		} catch (Exception e) {
			// Any failure, such as a missing asset, is printed and null is returned instead of
			// being thrown.
			e.printStackTrace();
			return null;
		}
	}

	/** A random int from a to b, both included. */
	public static int math_random(Random random, int a, int b) {
		// nextInt(b - a + 1) yields 0..b-a, so (-4, 4) calls nextInt(9) and gives -4..4, and a ==
		// b returns a. b must not be below a, or nextInt gets a bound of 0 or less and throws
		// IllegalArgumentException.
		return a + random.nextInt(b - a + 1);
	}

	/**
	 * Draws the last {@code digits} digits of num from x to the right. Each digit is cut from the
	 * strip, which holds 0 to 9 side by side, w wide and h high.
	 */
	public static void DrawNumImage(Canvas canvas, Bitmap strip, int num, int x, int y,
			int digits, int w, int h) {
		// Digits are peeled from the right. With num 305 and digits 4, slots 3, 2, 1, 0 get 5, 0,
		// 3, 0, drawing "0305". Short numbers are padded with zeros and extra high digits are
		// dropped.
		for (int i = digits - 1; i >= 0; i--) {
			int d = num % 10;
			num /= 10;
			// Digit d is the d-th w-wide cell of the strip, so the strip must be at least 10 * w
			// wide.
			Rect src = new Rect(d * w, 0, d * w + w, h);
			Rect dst = new Rect(x + i * w, y, x + i * w + w, y + h);
			canvas.drawBitmap(strip, src, dst, null);
		}
	}

	/** Draws bmp scaled by (sx, sy) and turned by degrees about its centre, placed at (cx, cy). */
	public static void suoBitmap(Bitmap bmp, float cx, float cy, float sx, float sy,
			float degrees, Canvas canvas, Paint paint) {
		Matrix matrix = new Matrix();
		// The centre is moved to the origin first so that scaling and rotation pivot on it; (cx,
		// cy) is where the centre lands, not the top-left corner.
		matrix.postTranslate(-bmp.getWidth() / 2f, -bmp.getHeight() / 2f);
		matrix.postScale(sx, sy);
		matrix.postRotate(degrees);
		matrix.postTranslate(cx, cy);
		canvas.drawBitmap(bmp, matrix, paint);
	}

	/** Draws bmp mirrored left-right with its top-left corner at (x, y). */
	public static void paintMBitmap(Canvas canvas, Bitmap bmp, float x, float y, Paint paint) {
		Matrix matrix = new Matrix();
		matrix.postScale(-1, 1);
		// Scaling x by -1 puts the image over -width..0; shifting by x + width brings it back to
		// x..x + width.
		matrix.postTranslate(x + bmp.getWidth(), y);
		canvas.drawBitmap(bmp, matrix, paint);
	}

	/**
	 * Identical to paintMBitmap.
	 */
	public static void paintFImage(Canvas canvas, Bitmap bmp, float x, float y, Paint paint) {
		paintMBitmap(canvas, bmp, x, y, paint);
	}

	/** Asks to buy the pistol page shown for price coins. */
	public static void systemMenu(String price, MC mc) {
		confirm(price, mc, new ShouQiangUnlock(mc));
	}

	public static void systemMenuJiQiang(String price, MC mc) {
		confirm(price, mc, new JiQiangUnlock(mc));
	}

	public static void systemMenuSanDan(String price, MC mc) {
		confirm(price, mc, new SanDanUnlock(mc));
	}

	/**
	 * Cancel gets NoAction, so it only closes the dialog; only yes changes coins or levels.
	 */
	static void confirm(String price, MC mc, DialogInterface.OnClickListener yes) {
		AlertDialog.Builder builder = new AlertDialog.Builder(mc.mid);
		builder.setTitle("解锁武器");
		builder.setMessage("花费" + price + "金币解锁？");
		builder.setPositiveButton("确定", yes);
		builder.setNegativeButton("取消", new NoAction());
		builder.show();
	}

	/** Tells the player the coins are not enough. */
	public static void tishi(MC mc) {
		Music.player(Music.zidannull);
		Toast.makeText(mc.mid, "金币不足！", Toast.LENGTH_SHORT).show();
	}

	/** From the pause menu to the main menu, clearing effects and bombs as the failure back does. */
	public static void Back(MC mc) {
		for (int i = 0; i < mc.txManager.txs.length; i++) {
			mc.txManager.txs[i] = null;
		}
		for (int i = 0; i < mc.tsm.txSpx.length; i++) {
			mc.tsm.txSpx[i] = null;
		}
		for (int i = 0; i < mc.zhaDanManager.wjzhaDan.length; i++) {
			mc.zhaDanManager.wjzhaDan[i] = null;
		}
		for (int i = 0; i < mc.zhaDanManager.npcDans.length; i++) {
			mc.zhaDanManager.npcDans[i] = null;
		}
		// Clearing the static pause flag here keeps a later game from starting paused.
		MC.zan = false;
		mc.canvasIndex = MC.Menu;
	}

	/**
	 * Confirm handler for pistol unlocks: shouqiangX[0] of -533, -1066, -1599 or -2132 buys level 2,
	 * 3, 4 or 5 for 2000, 3000, 4500 or 6000 coins; any other value does nothing.
	 */
	static class ShouQiangUnlock implements DialogInterface.OnClickListener{
		/**
		 * The listener works on the MC it was built with, since onClick receives only the dialog.
		 */
		private final MC mc;

		ShouQiangUnlock(MC mc) {
			this.mc = mc;
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			// Nothing happens unless the pistol is the selected kind. Each case follows the same
			// order: check the coins, play the unlock sound, mark shouqiangsuo[k], subtract the
			// price, save jinbiShu, then save the new level under its own key. For example, -1066
			// with 3500 coins leaves 500 and saves 3 as "shouqiangdengji1"; with 2999 coins, only
			// tishi runs.
			if(mc.zhuangBei.shouqiang){
				switch(mc.zhuangBei.shouqiangX[0]){
				case -533:
					if(mc.zhuangBei.jinqian>=2000){
					Music.player(Music.jiesuo);
					mc.zhuangBei.shouqiangsuo[0]=true;
					mc.zhuangBei.jinqian-=2000;
					// The coin total and the level are two separate commits, each through its own
					// SharedPreferences edit.
					CunChu.setPreference(mc.mid, "jinbiShu", mc.zhuangBei.jinqian);
					Cun.shouqiang=2;
					CunChu.setPreference(mc.mid, "shouqiangdengji", Cun.shouqiang);
					}else{
					     Tools.tishi(mc);
					}
					break;
				case -1066:
					if(mc.zhuangBei.jinqian>=3000){
					Music.player(Music.jiesuo);
					mc.zhuangBei.shouqiangsuo[1]=true;
					mc.zhuangBei.jinqian-=3000;
					CunChu.setPreference(mc.mid, "jinbiShu", mc.zhuangBei.jinqian);
					Cun.shouqiang=3;
					CunChu.setPreference(mc.mid, "shouqiangdengji1", Cun.shouqiang);
					}else{
					     Tools.tishi(mc);
					}
					break;
				case -1599:
					if(mc.zhuangBei.jinqian>=4500){
					Music.player(Music.jiesuo);
					mc.zhuangBei.shouqiangsuo[2]=true;
					mc.zhuangBei.jinqian-=4500;
					CunChu.setPreference(mc.mid, "jinbiShu", mc.zhuangBei.jinqian);
					Cun.shouqiang=4;
					CunChu.setPreference(mc.mid, "shouqiangdengji2", Cun.shouqiang);
					}else{
					     Tools.tishi(mc);
					}
					break;
				case -2132:
					if(mc.zhuangBei.jinqian>=6000){
					Music.player(Music.jiesuo);
					mc.zhuangBei.shouqiangsuo[3]=true;
					mc.zhuangBei.jinqian-=6000;
					CunChu.setPreference(mc.mid, "jinbiShu", mc.zhuangBei.jinqian);
					Cun.shouqiang=5;
					CunChu.setPreference(mc.mid, "shouqiangdengji3", Cun.shouqiang);
					}else{
					     Tools.tishi(mc);
					}
					break;
				}
			}
		}
	}

	static class NoAction implements DialogInterface.OnClickListener{

		@Override
		public void onClick(DialogInterface dialog, int which) {


		}

	}

	static class JiQiangUnlock implements DialogInterface.OnClickListener{
		private final MC mc;

		JiQiangUnlock(MC mc) {
			this.mc = mc;
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			// Machine-gun prices: X[0] of 0, -533 or -1066 costs 20000, 30000 or 50000 coins and
			// sets Cun.jiqiang to 2, 3 or 4, kept under jiqiangdengji1..3.
			if(mc.zhuangBei.jiqiang){
				switch(mc.zhuangBei.jiqiangX[0]){
				case 0:
					if(mc.zhuangBei.jinqian>=20000){
					Music.player(Music.jiesuo);
					mc.zhuangBei.jiqiangsuo[0]=true;
					mc.zhuangBei.jinqian-=20000;
					CunChu.setPreference(mc.mid, "jinbiShu", mc.zhuangBei.jinqian);
					Cun.jiqiang=2;
					CunChu.setPreference(mc.mid, "jiqiangdengji1", Cun.jiqiang);
					}else{
					     Tools.tishi(mc);
					}
					break;
				case -533:
					if(mc.zhuangBei.jinqian>=30000){
					Music.player(Music.jiesuo);
					mc.zhuangBei.jiqiangsuo[1]=true;
					mc.zhuangBei.jinqian-=30000;
					CunChu.setPreference(mc.mid, "jinbiShu", mc.zhuangBei.jinqian);
					Cun.jiqiang=3;
					CunChu.setPreference(mc.mid, "jiqiangdengji2", Cun.jiqiang);
				}else{
				     Tools.tishi(mc);
				}

					break;
				case -1066:
					if(mc.zhuangBei.jinqian>=50000){
					Music.player(Music.jiesuo);
					mc.zhuangBei.jiqiangsuo[2]=true;
					mc.zhuangBei.jinqian-=50000;
					CunChu.setPreference(mc.mid, "jinbiShu", mc.zhuangBei.jinqian);
					Cun.jiqiang=4;
					CunChu.setPreference(mc.mid, "jiqiangdengji3", Cun.jiqiang);
					}else{
					     Tools.tishi(mc);
					}
					break;
				}
			}
			if(mc.zhuangBei.shouqiang){
				switch(mc.zhuangBei.shouqiangX[0]){
				case 0:

					break;
				case -533:


					break;
				case -1066:

					break;
				}
			}
			if(mc.zhuangBei.sandan){
				switch(mc.zhuangBei.sandanX[0]){
				case 0:

					break;
				case -533:


					break;
				case -1066:


					break;
				}
			}
		}
	}

	static class SanDanUnlock implements DialogInterface.OnClickListener{
		private final MC mc;

		SanDanUnlock(MC mc) {
			this.mc = mc;
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			// Spread-gun prices: X[0] of 0, -533 or -1066 costs 10000, 12000 or 18000 coins and
			// sets Cun.sandan to 2, 3 or 4. The first level is kept under "sandandengji" with no
			// suffix.
			if(mc.zhuangBei.sandan){
				switch(mc.zhuangBei.sandanX[0]){
				case 0:
					if(mc.zhuangBei.jinqian>=10000){
					Music.player(Music.jiesuo);
					mc.zhuangBei.sandansuo[0]=true;
					mc.zhuangBei.jinqian-=10000;
					CunChu.setPreference(mc.mid, "jinbiShu", mc.zhuangBei.jinqian);
					Cun.sandan=2;
					CunChu.setPreference(mc.mid, "sandandengji", Cun.sandan);
					}else{
					     Tools.tishi(mc);
					}
					break;
				case -533:
					if(mc.zhuangBei.jinqian>=12000){
					Music.player(Music.jiesuo);
					mc.zhuangBei.sandansuo[1]=true;
					mc.zhuangBei.jinqian-=12000;
					CunChu.setPreference(mc.mid, "jinbiShu", mc.zhuangBei.jinqian);
					Cun.sandan=3;
					CunChu.setPreference(mc.mid, "sandandengji1", Cun.sandan);
				}else{
				     Tools.tishi(mc);
				}

					break;
				case -1066:
					if(mc.zhuangBei.jinqian>=18000){
					Music.player(Music.jiesuo);
					mc.zhuangBei.sandansuo[2]=true;
					mc.zhuangBei.jinqian-=18000;
					CunChu.setPreference(mc.mid, "jinbiShu", mc.zhuangBei.jinqian);
					Cun.sandan=4;
					CunChu.setPreference(mc.mid, "sandandengji2", Cun.sandan);
					}else{
					     Tools.tishi(mc);
					}
					break;
				}
			}
			if(mc.zhuangBei.shouqiang){
				switch(mc.zhuangBei.shouqiangX[0]){
				case 0:


					break;
				case -533:


					break;
				case -1066:

					break;
				}
			}
			if(mc.zhuangBei.jiqiang){
				switch(mc.zhuangBei.jiqiangX[0]){
				case 0:

					break;
				case -533:


					break;
				case -1066:


					break;
				}
			}
		}
	}
}
