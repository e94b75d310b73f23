/*
 * Drives the shop by taps and drags, then checks the coin count, the lock and equip flags and the
 * saved preferences after each purchase or refusal. pref with two arguments presets a stored value
 * before the shop opens, and with one argument reads it back. The pistol test ends by building a
 * fresh activity and walking back to level select, so the last asserts pass only if coins, unlocks
 * and stars were reloaded from storage.
 */
package com.eldetro.jidudiexue;

import static com.eldetro.jidudiexue.LevelSelectTest.pref;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShopTest extends GameTest {

	/** Drags the strip one page left and waits for it to settle at the given offset. */
	void nextPage(int[] strip, int x) {
		// A 300 px swipe to the left; waitFor polls up to 3000 ms until the strip's offset reaches
		// x. Pages sit 533 px apart, so the offsets go -533, -1066, -1599.
		h.drag(450, 150, 150, 150);
		assertTrue(h.waitFor(() -> strip[0] == x, 3000));
	}

	/**
	 * Taps the same point that CtFeeActivityTest uses to open the purchase screen. The tap buys an
	 * unowned item and equips an owned one.
	 */
	void equip() {
		h.tap(50, 240);
	}

	@Test
	public void buyEquipPistolThenRestart() {
		pref("jinbiShu", 5000);
		pref("yi_yi", 2);
		toShop();
		assertEquals(5000, zb.jinqian);
		nextPage(zb.shouqiangX, -533);
		equip();
		h.ok();
		assertTrue(zb.shouqiangsuo[0]);
		// 5000 - 3000 means this page cost 2000.
		assertEquals(3000, zb.jinqian);
		assertEquals(3000, pref("jinbiShu"));
		assertEquals(2, pref("shouqiangdengji"));
		// The pistol is owned now, so this tap equips it with no dialog. Its lock flag is index 0
		// but its equip flag is index 1.
		equip();
		assertTrue(zb.shouqiangzhuangbei[1]);
		assertFalse(zb.shouqiangzhuangbei[0]);
		assertEquals(2, zb.shouqiangsha);

		// no changes nothing; 4500 with 3000 coins is refused
		nextPage(zb.shouqiangX, -1066);
		equip();
		h.cancel();
		nextPage(zb.shouqiangX, -1599);
		equip();
		h.ok();
		assertEquals("金币不足！", ShadowToast.getTextOfLatestToast());
		assertFalse(zb.shouqiangsuo[1] || zb.shouqiangsuo[2]);
		assertEquals(3000, zb.jinqian);
		assertEquals(3000, pref("jinbiShu"));
		h.tap(50, 300);
		h.waitScreen(MC.XuanGuan);

		// started again, the game reads the coins, unlocks and stars back
		h.mc.canvasIndex = -1;
		Cun.yi_yi = 0;
		h.front = Robolectric.buildActivity(MID.class).setup().get();
		h.mid = (MID) h.front;
		h.mc = h.mid.mc;
		h.waitScreen(MC.FengMian);
		h.tap(266, 160);
		h.waitScreen(MC.Menu);
		h.tap(400, Menu.AN_Y + 17);
		h.waitScreen(MC.XuanGuan);
		assertEquals(3000, h.mc.zhuangBei.jinqian);
		assertTrue(h.mc.zhuangBei.shouqiangsuo[0]);
		assertFalse(h.mc.zhuangBei.shouqiangsuo[1]);
		// The stars were preset to 2 and then zeroed, so 2 here proves they were reloaded.
		assertEquals(2, Cun.yi_yi);
	}

	@Test
	public void machineGunAndShotgunRules() {
		pref("jinbiShu", 60000);
		pref("jiqiangdengji1", 2);
		pref("jiqiangdengji2", 3);
		toShop();
		// the saved level equips the first machine gun
		assertTrue(zb.jiqiangzhuangbei[0]);
		// Switches to the machine gun tab.
		h.tap(300, 295);
		assertTrue(zb.jiqiang && !zb.shouqiang);
		nextPage(zb.jiqiangX, -533);
		// Owned through the preset jiqiangdengji2, so this equips with no dialog.
		equip();
		assertTrue(zb.jiqiangzhuangbei[1]);
		assertFalse(zb.jiqiangzhuangbei[0]);
		assertEquals(4, zb.jiqiangsha);

		// the third pages (no drag reaches them: only two pages scroll)
		zb.jiqiangX[0] = -1066;
		equip();
		h.ok();
		assertTrue(zb.jiqiangsuo[2]);
		// 60000 - 10000 means this page cost 50000.
		assertEquals(10000, zb.jinqian);
		assertEquals(4, pref("jiqiangdengji3"));
		assertEquals(10000, pref("jinbiShu"));
		equip();
		assertTrue(zb.jiqiangzhuangbei[2]);
		assertFalse(zb.jiqiangzhuangbei[1]);
		assertEquals(5, zb.jiqiangsha);

		h.tap(375, 295);
		zb.sandanX[0] = -1066;
		equip();
		h.ok();
		assertEquals("金币不足！", ShadowToast.getTextOfLatestToast());
		assertFalse(zb.sandansuo[2]);
		assertEquals(10000, zb.jinqian);
		assertEquals(0, pref("sandandengji2"));
	}
}
