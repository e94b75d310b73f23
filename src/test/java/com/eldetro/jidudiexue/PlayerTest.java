package com.eldetro.jidudiexue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest extends GameTest {
	WJ wj;
	int slot = 99;

	/** From the cover to world 1 row 1 by touches, with the given saves. */
	void toRow1(String... keys) {
		for (int i = 0; i < keys.length; i += 2) {
			CunChu.setPreference(RuntimeEnvironment.getApplication(), keys[i], Integer.parseInt(keys[i + 1]));
		}
		h = new GameHost().toLevelSelect();
	}

	/** To the level with the tutorial done; the loading may be held as MID's onPause does. */
	void toLevel(boolean haltLoading, String... keys) {
		CunChu.setPreference(RuntimeEnvironment.getApplication(), "jiaoxue", 1);
		toRow1(keys);
		h.mc.loading.jia = !haltLoading;
		h.tap(415, 92);
		h.waitScreen(MC.LoadIng);
		if (haltLoading) {// MID's onPause holds the loading
			h.pause(1500);
			assertEquals(MC.LoadIng, h.mc.canvasIndex);
			h.mc.loading.jia = true;
		}
		h.waitScreen(MC.Game);
		wj = h.mc.wj;
	}

	/** An enemy dx right of the player with its feet at y (at 150 its box is y 80..150), health refilled. */
	NPC target(float dx, float y) {
		NPC n = new NPC(h.mc, MC.npcManager.npcBitmaps[0], MC.npcManager.siBitmap, 0, wj.x + dx, y);
		n.xue = 1000;
		MC.npcManager.npc[slot--] = n;
		wj.xue = WJ.xueMax;
		return n;
	}

	float sx(NPC n) {
		return n.x - MC.cx;
	}

	int played(int res) {
		return shadowOf(Music.soundPool).getResourcePlaybacks(res).size();
	}

	/** Takes away all enemies and their shots (the level's own would keep shooting). */
	void calm() {
		java.util.Arrays.fill(MC.npcManager.npc, null);
		java.util.Arrays.fill(h.mc.zhaDanManager.npcDans, null);
		slot = 99;
	}

	void weapon(int i) {
		calm();
		h.tap(480, 35);
		assertEquals(i, MC.currentIndex);
	}

	/** With the loop held (MC.zan), a touch reaches the player only through these calls, tick by tick. */
	void press(float x, float y) {
		MC.x = x;
		MC.y = y;
		wj.onTouchEventDown(h.event(0, x, y), h.mc);
	}

	void ticks(int n) {
		for (int i = 0; i < n; i++) {
			wj.upDate(h.mc);
			h.mc.zhaDanManager.upDate(h.mc);
		}
	}

	@Test
	public void playerInALevel() {
		toLevel(false, "jiqiangdengji1", "2", "sandandengji", "2", "jihuoShoulei", "1");
		ZhuangBei zb = h.mc.zhuangBei;
		UI ui = h.mc.ui;
		// walks toward a lower-screen touch; the camera follows
		int x0 = wj.x;
		h.down(500, 280);
		assertTrue(h.waitFor(() -> wj.x > x0 + 250, 8000));
		h.up(500, 280);
		h.pause(200);
		assertEquals(0, WJ.Status);
		assertEquals(wj.x - 200, MC.cx);

		// the pistol hits the enemy at an upper-screen point
		NPC n = target(150, 150);
		h.tap(sx(n), 120);
		assertEquals(1000 - zb.shouqiangsha, n.xue);

		// the switch button's tap does not fire
		int shots = played(R.raw.shouqiang);
		weapon(1);
		assertEquals(shots, played(R.raw.shouqiang));

		// the machine gun fires while held and follows the finger; each bullet takes one from its gauge
		n = target(150, 150);
		h.down(sx(n), 120);
		assertTrue(h.waitFor(() -> ui.jiqiangshu <= 125, 8000));
		h.move(sx(n) + 10, 110);
		assertEquals(sx(n) + 10, wj.chuX, 0.5f);
		h.pause(300);
		h.up(sx(n) + 10, 110);
		h.pause(200);
		int used = 129 - ui.jiqiangshu;
		assertEquals(1000 - used * zb.jiqiangsha, n.xue);
		h.pause(300);
		assertEquals(129 - used, ui.jiqiangshu);

		// the shotgun hits a small area around the point
		weapon(2);
		n = target(150, 150);
		h.tap(sx(n) + 30, 120);
		assertEquals(1000 - zb.sandansha, n.xue);
		assertEquals(135 - 9, ui.sandanshu);

		// the grenade bursts at the aimed point, hurting all in reach and none beyond
		weapon(3);
		NPC near = target(150, 150), near2 = target(190, 150), far = target(150, 260);
		float gx = sx(near) + 20;
		h.tap(gx, 120);
		ZhaDan z = h.mc.zhaDanManager.wjzhaDan[0];
		assertEquals(73 - 15, ui.shouleishu);
		assertTrue(h.waitFor(() -> h.mc.zhaDanManager.wjzhaDan[0] == null, 8000));
		assertEquals(gx + MC.cx, z.x, 1);
		assertEquals(1000 - ZhaDanManager.BAO_SHA, near.xue);
		assertEquals(1000 - ZhaDanManager.BAO_SHA, near2.xue);
		assertEquals(1000, far.xue);
		assertTrue(played(R.raw.baozha) >= 1);

		// a swipe over 100 right rolls right, one left rolls left
		weapon(0);
		int x1 = wj.x;
		h.drag(150, 100, 300, 100);
		assertTrue(h.waitFor(() -> wj.x == x1 + 120 && WJ.Status == 0, 8000));
		h.drag(300, 100, 150, 100);
		assertTrue(h.waitFor(() -> wj.x == x1 && WJ.Status == 0, 8000));

		// a drag over 100 down is huifu: health comes back while held
		calm();
		wj.xue = 50;
		h.down(300, 60);
		h.move(300, 120);
		h.move(300, 170);
		assertTrue(h.waitFor(() -> wj.xue > 50, 8000));
		assertEquals(7, WJ.Status);
		h.up(300, 170);
		assertEquals(0, WJ.Status);

		// an enemy shot hurts and flashes; at no health the level is lost
		wj.xue = 100;
		h.mc.zhaDanManager.createNpcDan(wj.x, wj.y - 40, 0, 0);
		assertTrue(h.waitFor(() -> h.mc.aida, 8000));
		assertTrue(wj.xue <= 90);
		wj.xue = 10;
		h.mc.zhaDanManager.createNpcDan(wj.x, wj.y - 40, 0, 0);
		assertTrue(h.waitFor(() -> h.mc.shibai, 8000));
		assertEquals(1, played(R.raw.wjjiasi));
	}

	@Test
	public void gaugesLevelsAndLimits() {
		// grenades not unlocked: XuanGuan gives a negative gauge
		toLevel(true, "jiqiangdengji3", "4", "sandandengji1", "3");
		UI ui = h.mc.ui;
		weapon(1);
		NPC n = target(150, 150);
		MC.zan = true;
		// the gun's level sets the damage; an emptying gauge stops the fire
		ui.jiqiangshu = 3;
		press(sx(n), 120);
		ticks(10);
		assertEquals(0, ui.jiqiangshu);
		assertEquals(1000 - 3 * 5, n.xue);
		assertEquals(1, played(R.raw.buzu));
		wj.onTouchEventUp(null);

		// the shotgun cools down for 20 ticks
		MC.currentIndex = 2;
		press(sx(n), 120);
		press(sx(n), 120);
		assertEquals(985 - 4, n.xue);
		ticks(19);
		press(sx(n), 120);
		assertEquals(985 - 4, n.xue);
		ticks(1);
		press(sx(n), 120);
		assertEquals(985 - 8, n.xue);
		ui.sandanshu = 0;
		ticks(20);
		press(sx(n), 120);
		assertEquals(985 - 8, n.xue);
		assertEquals(2, played(R.raw.buzu));

		MC.currentIndex = 3;
		assertTrue(ui.shouleishu < 0);
		press(300, 120);
		assertEquals(null, h.mc.zhaDanManager.wjzhaDan[0]);
		assertEquals(3, played(R.raw.buzu));
		// a grenade rises and comes down on the aimed point after its flight
		ui.shouleishu = 15;
		press(300, 120);
		ZhaDan z = h.mc.zhaDanManager.wjzhaDan[0];
		float top = z.y;
		for (int i = 1; i < ZhaDanManager.FEI; i++) {
			ticks(1);
			top = Math.min(top, z.y);
		}
		assertTrue(top < 120 - 10);
		assertTrue(h.mc.zhaDanManager.wjzhaDan[0] != null);
		ticks(1);
		assertEquals(null, h.mc.zhaDanManager.wjzhaDan[0]);
		assertEquals(300 + MC.cx, z.x, 0.5f);
		assertEquals(120, z.y, 0.5f);
		assertEquals(0, ui.shouleishu);

		// the camera stops at the level's end
		wj.x = 99999;
		ticks(1);
		assertEquals(WJ.JIEWEI[1] - 20, wj.x);
		assertEquals(WJ.JIEWEI[1] - MC.KF_SW, MC.cx);
	}

	@Test
	public void tutorialDrivesThePlayer() {
		toRow1();
		h.tap(415, 92);
		h.waitScreen(MC.JiaoXue);
		JiaoXue j = h.mc.jiaoXue;
		wj = h.mc.wj;
		// walks right past 300, then left past 120
		h.down(400, 260);
		assertTrue(h.waitFor(() -> j.status == 1, 8000));
		h.up(400, 260);
		h.down(30, 260);
		assertTrue(h.waitFor(() -> j.status == 2, 8000));
		h.up(30, 260);
		// the tutorial's swipe rolls the player 120 that way
		int x0 = wj.x;
		h.drag(150, 250, 300, 250);
		assertTrue(h.waitFor(() -> wj.x == x0 + 120 && WJ.Status == 0, 8000));
		for (int i = 0; i < 10 && j.status == 2; i++) {
			h.drag(150, 250, 300, 250);
			h.pause(700);
		}
		for (int i = 0; i < 10 && j.status == 3; i++) {
			h.drag(300, 250, 150, 250);
			h.pause(700);
		}
		for (int i = 0; i < 10 && j.status == 4; i++) {
			h.drag(300, 80, 300, 220);
			h.pause(700);
		}
		assertEquals(5, j.status);
		// the grenade flies here too; wrapping the weapons ends the tutorial and the level loads
		for (int i = 1; i <= 3; i++) {
			h.tap(480, 35);
		}
		assertEquals(3, MC.currentIndex);
		h.tap(300, 100);
		assertTrue(h.mc.zhaDanManager.wjzhaDan[0] != null);
		h.pause(600);
		h.tap(480, 35);
		h.waitScreen(MC.Game);
	}
}
