package com.eldetro.jidudiexue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.game189.sms.SMS;
import ct.fee.CtFeeActivity;

@RunWith(RobolectricTestRunner.class)
public class LevelSelectTest extends GameTest {

	/** Saves a preference before the game starts, as an earlier session would have. */
	public static void pref(String key, int value) {
		CunChu.setPreference(RuntimeEnvironment.getApplication(), key, value);
	}

	public static int pref(String key) {
		return CunChu.getPreference(RuntimeEnvironment.getApplication(), key);
	}

	@Test
	public void savedRowsScrollAndStart() {
		pref("jiaoxue", 1);
		pref("yi_yi", 3);
		pref("xiaoLevel1_2", 1);
		h = new GameHost().toLevelSelect();
		XuanGuan xg = h.mc.xuanGuan;
		// as saved: three stars on row 1, row 2 open, row 3 locked
		assertEquals(3, Cun.yi_yi);
		assertTrue(xg.yiguan[1]);
		assertFalse(xg.yiguan[2]);

		h.tap(400, 162);
		assertEquals("未解锁", ShadowToast.getTextOfLatestToast());
		h.pause(300);
		assertFalse(xg.san);
		assertEquals(0, xg.smallLevel);
		assertEquals(MC.XuanGuan, h.mc.canvasIndex);

		// a short drag springs back, a long one turns the page each way
		h.drag(250, 180, 220, 180);
		h.pause(500);
		assertEquals(38, xg.shop_x[0]);
		assertEquals(0, xg.delta_Width);
		h.drag(250, 180, 100, 180);
		assertTrue(h.waitFor(() -> xg.shop_x[0] == -212 && xg.delta_Width == 0, 3000));
		h.drag(100, 180, 250, 180);
		assertTrue(h.waitFor(() -> xg.shop_x[0] == 38 && xg.delta_Width == 0, 3000));

		// tutorial done before: row 1 goes straight to loading
		h.tap(400, 92);
		assertTrue(xg.yi);
		h.waitScreen(MC.LoadIng);
		assertEquals(1, MC.level);
		assertEquals(1, xg.smallLevel);
	}

	@Test
	public void worldFourRowThreeStartsWithoutTheLastLevelsEffects() {
		pref("jiaoxue", 1);
		pref("xiaoLevel4_3", 1);
		h = new GameHost().toLevelSelect();
		XuanGuan xg = h.mc.xuanGuan;
		for (int page = 1; page <= 3; page++) {
			int x = 38 - 250 * page;
			h.drag(250, 180, 100, 180);
			assertTrue(h.waitFor(() -> xg.shop_x[0] == x && xg.delta_Width == 0, 3000));
		}
		h.mc.txManager.create(0, 100, 100);// a spark a level left when the player walked out
		h.tap(400, 162);
		assertTrue(xg.san);
		assertEquals(4, MC.level);
		assertNull(h.mc.txManager.txs[0]);
	}

	@Test
	public void worldTwoGateAndBack() {
		pref("jiaoxue", 1);
		pref("xiaoLevel2_1", 1);
		h = new GameHost().toLevelSelect();
		XuanGuan xg = h.mc.xuanGuan;
		h.drag(250, 180, 100, 180);
		assertTrue(h.waitFor(() -> xg.shop_x[0] == -212 && xg.delta_Width == 0, 3000));

		// fa 0: the row asks for the full version; no closes the purchase
		h.tap(400, 92);
		assertTrue(h.waitFor(() -> h.front instanceof CtFeeActivity, 2000));
		Activity fee = h.front;
		assertEquals("Guanka", fee.getIntent().getStringExtra("GouMai"));
		h.cancel();
		assertTrue(fee.isFinishing());
		assertFalse(xg.yi);

		// back to the menu and in again, the strip where it was
		h.tap(500, 300);
		h.waitScreen(MC.Menu);
		h.tap(400, Menu.AN_Y + 17);
		h.waitScreen(MC.XuanGuan);
		assertEquals(-212, xg.shop_x[0]);

		// paid: fa and jihuo are saved and the same row starts world 2
		h.tap(400, 92);
		assertTrue(h.waitFor(() -> h.front instanceof CtFeeActivity && h.front != fee, 2000));
		SMS.succeedNextCharge();
		h.ok();
		assertEquals(1, pref("fa"));
		assertEquals(1, pref("jihuo"));
		h.tap(400, 92);
		assertTrue(xg.yi);
		assertEquals(2, MC.level);
		h.waitScreen(MC.LoadIng);
	}

	@Test
	public void tutorialFirstTime() {
		h = new GameHost().toLevelSelect();
		h.tap(400, 92);
		h.waitScreen(MC.JiaoXue);
		JiaoXue jx = h.mc.jiaoXue;
		// 0, 1: hold right of the player, then left of her, until she walks past
		h.down(480, 260);
		assertFalse(h.waitFor(() -> jx.quanX < 0, 1000));// the hand's circle pulses, never below 0.2
		assertTrue(h.waitFor(() -> jx.status == 1, 5000));
		h.up(480, 260);
		h.down(30, 260);
		assertTrue(h.waitFor(() -> jx.status == 2, 5000));
		h.up(30, 260);
		// 2, 3: swipe right, then left
		h.drag(150, 250, 300, 250);
		assertTrue(h.waitFor(() -> jx.status == 3, 10000));
		h.drag(300, 250, 150, 250);
		assertTrue(h.waitFor(() -> jx.status == 4, 10000));
		// 4: drag down
		h.drag(300, 80, 300, 220);
		assertTrue(h.waitFor(() -> jx.status == 5, 20000));
		// 5: a shot, then the switch button round all four weapons
		h.tap(300, 100);
		for (int i = 0; i < 4; i++) {
			h.tap(490, 30);
		}
		assertEquals(0, MC.currentIndex);
		h.waitScreen(MC.LoadIng);
		assertEquals(1, h.mc.jiaoxue);
		assertEquals(1, pref("jiaoxue"));
	}
}
