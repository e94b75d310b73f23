package com.eldetro.jidudiexue;

import java.io.InputStream;
import java.util.Random;

import android.app.AlertDialog;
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
			InputStream is = MC.context.getAssets().open(folder + name + ".png");
			Bitmap bmp = BitmapFactory.decodeStream(is);
			is.close();
			return bmp;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/** A random int from a to b, both included. */
	public static int math_random(Random random, int a, int b) {
		return a + random.nextInt(b - a + 1);
	}

	/**
	 * Draws the last {@code digits} digits of num from x to the right. Each digit is cut from the
	 * strip, which holds 0 to 9 side by side, w wide and h high.
	 */
	public static void DrawNumImage(Canvas canvas, Bitmap strip, int num, int x, int y,
			int digits, int w, int h) {
		for (int i = digits - 1; i >= 0; i--) {
			int d = num % 10;
			num /= 10;
			Rect src = new Rect(d * w, 0, d * w + w, h);
			Rect dst = new Rect(x + i * w, y, x + i * w + w, y + h);
			canvas.drawBitmap(strip, src, dst, null);
		}
	}

	/** Draws bmp scaled by (sx, sy) and turned by degrees about its centre, placed at (cx, cy). */
	public static void suoBitmap(Bitmap bmp, float cx, float cy, float sx, float sy,
			float degrees, Canvas canvas, Paint paint) {
		Matrix matrix = new Matrix();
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
		matrix.postTranslate(x + bmp.getWidth(), y);
		canvas.drawBitmap(bmp, matrix, paint);
	}

	public static void paintFImage(Canvas canvas, Bitmap bmp, float x, float y, Paint paint) {
		paintMBitmap(canvas, bmp, x, y, paint);
	}

	/** Asks to buy the pistol page shown for price coins. */
	public static void systemMenu(String price, MC mc) {
		confirm(price, mc, new Tools$1(mc));
	}

	public static void systemMenuJiQiang(String price, MC mc) {
		confirm(price, mc, new Tools$5(mc));
	}

	public static void systemMenuSanDan(String price, MC mc) {
		confirm(price, mc, new Tools$6(mc));
	}

	static void confirm(String price, MC mc, android.content.DialogInterface.OnClickListener yes) {
		AlertDialog.Builder builder = new AlertDialog.Builder(mc.mid);
		builder.setTitle("解锁武器");
		builder.setMessage("花费" + price + "金币解锁？");
		builder.setPositiveButton("确定", yes);
		builder.setNegativeButton("取消", new Tools$2());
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
		MC.zan = false;
		mc.canvasIndex = MC.Menu;
	}
}
