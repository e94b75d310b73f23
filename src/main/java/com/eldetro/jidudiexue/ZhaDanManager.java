package com.eldetro.jidudiexue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/** The player's grenades (wjzhaDan) and the enemies' shots (npcDans). */
public class ZhaDanManager {
	// A grenade flies FEI ticks under gravity G and bursts at the aimed point.
	static final int FEI = 15, BAO_R = 50, BAO_SHA = 20;
	static final float G = 2;
	ZhaDan[] wjzhaDan;
	ZhaDan[] npcDans;
	Bitmap shouleiBitmap = Tools.createBitmapByStream1("shouleidan", "Image/");
	Bitmap zidanBitmap = Tools.createBitmapByStream1("npczidan", "Image/");

	public ZhaDanManager(MC mc, int max) {
		wjzhaDan = new ZhaDan[max];
		npcDans = new ZhaDan[max];
	}

	void createWJ(float x, float y, float tx, float ty) {
		// The start speed up that the arc needs to come down on (tx, ty) after FEI ticks.
		add(wjzhaDan, new ZhaDan(x, y, (tx - x) / FEI, (ty - y) / FEI - G * (FEI - 1) / 2));
	}

	public void createNpcDan(float x, float y, float vx, float vy) {
		add(npcDans, new ZhaDan(x, y, vx, vy));
	}

	static void add(ZhaDan[] zs, ZhaDan z) {
		for (int i = 0; i < zs.length; i++) {
			if (zs[i] == null) {
				zs[i] = z;
				return;
			}
		}
	}

	public void upDate(MC mc) {
		for (int i = 0; i < wjzhaDan.length; i++) {
			ZhaDan z = wjzhaDan[i];
			if (z != null) {
				z.upDate(G);
				if (z.t >= FEI) {
					Music.player(Music.baozha);
					mc.tsm.create(0, z.x, z.y);
					daji(mc, z.x, z.y, BAO_R, BAO_SHA, true);
					wjzhaDan[i] = null;
				}
			}
		}
		WJ wj = mc.wj;
		for (int i = 0; i < npcDans.length; i++) {
			ZhaDan z = npcDans[i];
			if (z != null) {
				z.upDate(0);
				float sx = z.x - MC.cx;
				// A roll ducks under the shots.
				if (WJ.Status != 6 && Math.abs(z.x - wj.x) < 20 && z.y > wj.y - 70 && z.y < wj.y) {
					wj.hurt(mc, 10);
					npcDans[i] = null;
				} else if (sx < -20 || sx > MC.KF_SW + 20 || z.y < -20 || z.y > MC.KF_SH + 20) {
					npcDans[i] = null;
				}
			}
		}
	}

	/**
	 * Hits at the world point (wx, wy) with reach r: the first thing there (npc, boss, box, car,
	 * window in that order), or with all every thing in reach. Only a level has things to hit.
	 */
	static boolean daji(MC mc, float wx, float wy, float r, int sha, boolean all) {
		if (mc.canvasIndex != MC.Game) {
			return false;
		}
		boolean zhong = false;
		BeiJi[][] zus = { MC.npcManager.npc, mc.bossManager.boss, mc.boxManager.box, mc.carManager.cars,
				mc.jianzhuManager.jianZhus };
		for (BeiJi[] zu : zus) {
			for (BeiJi o : zu) {
				if (o != null && o.hit(wx, wy, r, sha)) {
					if (!all) return true;
					zhong = true;
				}
			}
		}
		return zhong;
	}

	public void render(Canvas canvas, Paint paint) {
		huaZhi(canvas, paint, wjzhaDan, shouleiBitmap);
		huaZhi(canvas, paint, npcDans, zidanBitmap);
	}

	static void huaZhi(Canvas canvas, Paint paint, ZhaDan[] zs, Bitmap b) {
		for (int i = 0; i < zs.length; i++) {
			if (zs[i] != null) {
				canvas.drawBitmap(b, zs[i].x - MC.cx - b.getWidth() / 2, zs[i].y - b.getHeight() / 2, paint);
			}
		}
	}
}
