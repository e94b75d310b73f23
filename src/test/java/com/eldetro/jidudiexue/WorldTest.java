/*
 * Enters each world by touches and swaps the game's drawing buffer for a recording canvas, then
 * checks that the world's layers and props reach the screen. The props test checks where cars,
 * windows and boxes are placed, how close a hit must land to break them, that a broken prop takes
 * no more hits, and that one sound plays per break. toWorld must follow toWorld1, because it
 * starts from a running game and goes back through the pause, the menu and level select.
 */
package com.eldetro.jidudiexue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;

import java.util.Arrays;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.game189.sms.SMS;
import ct.fee.CtFeeActivity;

@RunWith(RobolectricTestRunner.class)
public class WorldTest extends GameTest {

	/** Notes the pictures drawn on screen (Robolectric's legacy canvas throws on off-screen ones). */
	static class Rec extends Canvas {
		/**
		 * A concurrent set, so it can be added to, read and cleared from different threads.
		 */
		Set<Bitmap> seen = ConcurrentHashMap.newKeySet();

		Rec() {
			super(Bitmap.createBitmap(MC.KF_SW, MC.KF_SH, Bitmap.Config.ARGB_8888));
		}

		@Override
		public void drawBitmap(Bitmap b, float x, float y, Paint p) {
			// Records only bitmaps that overlap the screen, and none are actually drawn. For
			// example, a 100 px wide bitmap at x -100 gives x + width = 0, which is not above 0,
			// so it is skipped.
			if (x < MC.KF_SW && x + b.getWidth() > 0 && y < MC.KF_SH && y + b.getHeight() > 0) {
				seen.add(b);
			}
		}

		@Override
		public void drawBitmap(Bitmap b, Matrix m, Paint p) {
			// The matrix and rectangle overloads record the bitmap with no bounds test.
			seen.add(b);
		}

		@Override
		public void drawBitmap(Bitmap b, Rect s, Rect d, Paint p) {
			seen.add(b);
		}
	}

	Rec rec = new Rec();

	/** World 1 row 1 by touches, as a player gets there; the frames then go to rec. */
	void toWorld1() {
		CunChu.setPreference(RuntimeEnvironment.getApplication(), "jiaoxue", 1);
		// Opens world 2 row 1, so that the drag in toWorld(2) leads to a row that can be played.
		CunChu.setPreference(RuntimeEnvironment.getApplication(), "xiaoLevel2_1", 1);// world 1 cleared
		h = new GameHost().toLevelSelect();
		h.tap(415, 92);
		h.waitScreen(MC.Game);
		// Every frame from here on is recorded by rec.
		h.mc.buf_g = rec;
		h.pause(300);
	}

	/** The next world by touches: pause, back to the menu, start, the strip a page on, row 1. */
	void toWorld(int level) {
		h.back();
		// Taps the pause menu's return-to-menu choice.
		h.tap(240, 225);
		h.waitScreen(MC.Menu);
		h.tap(400, Menu.AN_Y + 17);
		h.waitScreen(MC.XuanGuan);
		XuanGuan xg = h.mc.xuanGuan;
		h.drag(250, 180, 100, 180);
		// One swipe moves the strip one page, 250 px. For level 3 it waits for 38 - 250 * 2 =
		// -462, and for the scroll to stop.
		assertTrue(h.waitFor(() -> xg.shop_x[0] == 38 - 250 * (level - 1) && xg.delta_Width == 0, 3000));
		h.tap(415, 92);
		if (level == 2) {// the full version is bought first, the charge made to succeed
			assertTrue(h.waitFor(() -> h.front instanceof CtFeeActivity, 2000));
			// Makes the next charge report success, and ok confirms it before the row is tapped
			// again.
			SMS.succeedNextCharge();
			h.ok();
			h.tap(415, 92);
		}
		h.waitScreen(MC.Game);
		assertEquals(level, MC.level);
		h.pause(300);
	}

	/**
	 * Clears what was seen, lets about 200 ms of frames draw, then requires every bitmap passed
	 * in.
	 */
	void drawn(Bitmap... b) {
		rec.seen.clear();
		h.pause(200);
		for (Bitmap x : b) {
			assertTrue(rec.seen.contains(x));
		}
	}

	@Test
	public void eachWorldDrawsItsLayersAndProps() {
		toWorld1();
		MC mc = h.mc;
		GameMap m = mc.map;
		Bitmap tizi = mc.tiZiManager.tizi;
		drawn(m.mapBitmap, m.disanBitmap, m.skysanBitmap, m.dibianBitmap, tizi,
				mc.mapManager.maperBitmaps[0], mc.jianzhuManager.boliBitmaps[0], mc.carManager.cars[0].bitmaps[0]);
		toWorld(2);
		m = mc.map;
		drawn(m.mapsiBitmap, m.duimianBitmap, m.mapsidiBitmap, m.mapsizhong, m.mapsiwang, tizi,
				mc.mapManager.mapsiBitmaps[0], mc.boxManager.box3Bitmap[0]);
		toWorld(3);
		m = mc.map;
		drawn(m.mapsanBitmap, m.zhuankuaiBitmap, m.tiewangBitmap, m.shuiludiBitmap, m.lusanBitmap,
				m.guandaoBitmap, tizi, mc.boxManager.box3Bitmap[1]);
		toWorld(4);
		m = mc.map;
		Map1 snow = (Map1) mc.mapManager.maps[0];
		// Checks the bitmap that the first snow map picks by its first ID.
		drawn(m.mapyiBitmap, m.taBitmap, m.homeBitmap, tizi, snow.mapBitmaps[snow.ID[0]]);
		assertTrue(Arrays.stream(mc.xuehuaBitmaps).anyMatch(rec.seen::contains));
		assertTrue(Arrays.stream(mc.xuehuaqianBitmaps).anyMatch(rec.seen::contains));
	}

	int played(int res) {
		// Counts SoundPool playbacks of a resource through Robolectric's shadow.
		return shadowOf(Music.soundPool).getResourcePlaybacks(res).size();
	}

	/** The first at x 100, each next lo..hi right of the one before, until all slots are taken. */
	void chain(float[] x, int lo, int hi) {
		assertEquals(100, x[0], 0);
		for (int i = 1; i < x.length; i++) {
			assertTrue(x[i] - x[i - 1] >= lo && x[i] - x[i - 1] <= hi);
		}
	}

	@Test
	public void propsArePlacedAsZlSaysAndBreakOnce() {
		toWorld1();
		MC mc = h.mc;
		Car[] cars = mc.carManager.cars;
		float[] x = new float[cars.length];
		for (int i = 0; i < x.length; i++) {
			x[i] = cars[i].x;
			assertEquals(140, cars[i].y);
		}
		chain(x, 300, 800);
		Car c = cars[0];
		// A hit 3 px left of the car misses with a reach of 0 and lands with a reach of 5.
		assertFalse(c.hit(c.x - 3, c.y + 10, 0, 100));
		assertTrue(c.hit(c.x - 3, c.y + 10, 5, 4));// a grenade's reach
		// The first landed hit leaves the car on frame 0, so it is not yet broken.
		assertEquals(0, c.fi);
		assertTrue(c.hit(c.x + 10, c.y + 10, 0, 6));
		// The car is broken, so the same hit is now refused, and the explosion sound has played
		// once.
		assertFalse(c.hit(c.x + 10, c.y + 10, 0, 6));
		assertEquals(1, played(R.raw.baozha));
		assertTrue(h.waitFor(() -> c.fi == c.bitmaps.length, 3000));

		// four windows on each of the 30 houses
		Map m = mc.mapManager.maps[0];
		JianZhu[] w = mc.jianzhuManager.jianZhus;
		int[][] at = { { 30, -49 }, { 80, 35 }, { 87, -49 }, { 116, 35 } };
		for (int i = 0; i < 120; i++) {
			// i / 4 picks the house and i % 4 picks the window. For i = 5 that is house 1 at
			// m.X[1] + 80, y 35.
			assertEquals(m.X[i / 4] + at[i % 4][0], w[i].x);
			assertEquals(at[i % 4][1], w[i].y);
		}
		// 30 houses times 4 windows fill slots 0 to 119.
		assertNull(w[120]);
		JianZhu b = w[0];
		assertFalse(b.hit(b.x + b.w + 1, b.y + 5, 0, 1));
		// The right edge x + w still counts as a hit, and x + w + 1 does not.
		assertTrue(b.hit(b.x + b.w, b.y + 5, 0, 1));
		assertFalse(b.hit(b.x + 5, b.y + 5, 0, 1));
		assertEquals(1, played(R.raw.bolisui));
		boolean[] glass = mc.boLiManager.live;
		assertTrue(h.waitFor(() -> { for (boolean l : glass) if (l) return true; return false; }, 1000));
		assertTrue(h.waitFor(() -> b.fi == b.lastFrame, 1000));

		for (int level = 2; level <= 3; level++) {
			toWorld(level);
			Box[] box = mc.boxManager.box;
			for (int i = 0; i < x.length; i++) {
				x[i] = box[i].x;
				assertEquals(level == 2 ? 120 : 55, box[i].y, 0);
				// Box kind is 4 in world 2 and 5 in world 3.
				assertEquals(level + 2, box[i].zhonglei);
			}
			chain(x, level == 2 ? 200 : 300, level == 2 ? 500 : 800);
			Box d = box[0];
			// One pixel above the top misses, and a hit at the top edge lands but breaks nothing
			// yet.
			assertFalse(d.hit(d.x + 5, d.y - 1, 0, 1));
			assertTrue(d.hit(d.x + 5, d.y, 0, 2));
			assertEquals(0, played(R.raw.youtong));// each world loads its sounds anew
			assertTrue(d.hit(d.x + 5, d.y + 20, 0, 1));
			assertFalse(d.hit(d.x + 5, d.y + 20, 0, 1));
			assertEquals(1, played(R.raw.youtong));
			h.pause(300);
			assertSame(d, box[0]);// the hole stays
		}
	}
}
