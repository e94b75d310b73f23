/*
 * Settles a cleared level exactly once, then waits for a touch. upDate does the settlement on its
 * first call and sets jiesuan, so later ticks return at once. onTouchEventDown sets likai only
 * after that. The next upDate then hands control to the level select. Coins go into
 * mc.zhuangBei.jinqian and are saved, the best star count per world and row is kept, and the next
 * row is opened both in storage and in XuanGuan's arrays.
 */
package com.eldetro.jidudiexue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

/**
 * Level clear. On its first tick it counts the stars and coins and saves them, with the
 * next row opened; a touch then returns to the level select.
 */
public class TongGuan {
	// MC.read() keys: world and row both named yi..wu
	static final String[] MING = { "yi", "er", "san", "si", "wu" };
	Bitmap bjBitmap, ziBitmap, jinbiBitmap, shuziBitmap;
	int xing;// stars 1-3
	int jinbi;
	boolean jiesuan, likai;

	public TongGuan(MC mc) {
		bjBitmap = Tools.createBitmapByStream1("tongguanbj", "Draw/");
		ziBitmap = Tools.createBitmapByStream1("tongguanzi", "Draw/");
		jinbiBitmap = Tools.createBitmapByStream1("jinbitubiao", "Draw/");
		shuziBitmap = Tools.createBitmapByStream1("tongguanshuzi", "Draw/");
	}

	public void upDate(MC mc) {
		if (likai) {
			mc.initGame(MC.XuanGuan);
			mc.canvasIndex = MC.XuanGuan;
			return;
		}
		if (jiesuan) {
			return;
		}
		// Stars come from health against xueMax 100. For example, xue 67 gives 201 ≥ 200, so 3
		// stars; xue 40 gives 120 ≥ 100, so 2 stars; xue 33 gives 99, so 1 star.
		xing = mc.wj.xue * 3 >= WJ.xueMax * 2 ? 3 : mc.wj.xue * 3 >= WJ.xueMax ? 2 : 1;
		jinbi = mc.npcManager.jinbi;
		mc.zhuangBei.jinqian += jinbi;
		CunChu.setPreference(mc.mid, "jinbiShu", mc.zhuangBei.jinqian);
		XuanGuan xg = mc.xuanGuan;
		String key = MING[MC.level - 1] + "_" + MING[xg.smallLevel - 1];
		// Only a better score overwrites, so a replay with fewer stars keeps the old best.
		if (xing > CunChu.getPreference(mc.mid, key)) {
			CunChu.setPreference(mc.mid, key, xing);
		}
		// Row 5 of world 2 opens row 1 of world 3. Row 5 of world 4 gives shijie 5, so nothing is
		// opened.
		int shijie = MC.level, hang = xg.smallLevel + 1;
		if (hang > 5) {
			shijie++;
			hang = 1;
		}
		if (shijie <= 4) {
			CunChu.setPreference(mc.mid, "xiaoLevel" + shijie + "_" + hang, 1);
			// Index 0 is world 1, so guan[shijie - 1] picks that world's row array.
			boolean[][] guan = { xg.yiguan, xg.erguan, xg.sanguan, xg.siguan };
			guan[shijie - 1][hang - 1] = true;
		}
		jiesuan = true;
	}

	public void render(Canvas canvas, Paint paint) {
		canvas.drawBitmap(bjBitmap, 0, 0, paint);
		canvas.drawBitmap(ziBitmap, 141, 20, paint);
		canvas.drawBitmap(jinbiBitmap, 196, 90, paint);
		Tools.DrawNumImage(canvas, shuziBitmap, jinbi, 226, 92, 5, 16, 20);
	}

	public void onTouchEventDown(MotionEvent e, MC mc) {
		if (jiesuan) {
			Music.player(Music.anniu);
			likai = true;
		}
	}
}
