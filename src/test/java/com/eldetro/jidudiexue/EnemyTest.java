package com.eldetro.jidudiexue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Canvas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EnemyTest extends GameTest {

	/** World 1, the given row, entered by touches from the cover. */
	MC level(int row) {
		LevelSelectTest.pref("jiaoxue", 1);
		LevelSelectTest.pref("xiaoLevel1_" + row, 1);
		h = new GameHost().toLevelSelect();
		h.tap(400, 57 + 35 * row);
		h.waitScreen(MC.Game);
		return h.mc;
	}

	static NPC alive() {
		for (NPC n : MC.npcManager.npc) {
			if (n != null && !n.si) {
				return n;
			}
		}
		return null;
	}

	static int count() {
		int c = 0;
		for (NPC n : MC.npcManager.npc) {
			c += n != null && !n.si ? 1 : 0;
		}
		return c;
	}

	/** A pistol shot (damage 1) tapped at the enemy's chest. */
	void shoot(float wx, float y) {
		h.tap(wx - MC.cx, y);
		h.pause(100);
	}

	@Test
	public void enemiesComeShootAndDieToShots() {
		MC mc = level(1);
		NPCManager m = MC.npcManager;
		assertTrue(h.waitFor(() -> alive() != null, 3000));
		NPC n = alive();
		assertEquals(0, n.zhonglei);
		float d = Math.abs(n.x - mc.wj.x);
		h.pause(1000);
		assertTrue(Math.abs(n.x - mc.wj.x) < d - 20);

		// its shots fly at the player and hurt it
		assertTrue(h.waitFor(() -> mc.wj.xue < WJ.xueMax, 10000));
		assertEquals(0, m.jinbi);

		// 4 pistol shots (3 + world) bring it down; it pays 10 coins
		for (int i = 0; i < 3; i++) {
			shoot(n.x, n.y - 30);
		}
		assertEquals(1, n.xue);
		assertFalse(n.si);
		shoot(n.x, n.y - 30);
		assertTrue(n.si);
		assertEquals(10, m.jinbi);
		assertEquals(1, m.siShu);
		// it bursts (baodian, 4 frames), and the burst is gone a moment later
		assertTrue(h.waitFor(() -> txs(mc, 4) == 1, 100));
		h.pause(500);
		assertEquals(0, txs(mc, 4));
	}

	@Test
	public void rowWithoutBossEndsWhenItsEnemiesAreBeaten() {
		MC mc = level(1);
		NPCManager m = MC.npcManager;
		assertTrue(h.waitFor(() -> alive() != null, 3000));
		NPC n = alive();
		// hit box: 40 wide about x, 70 high above the feet, grown by r
		assertFalse(n.hit(n.x + 21, n.y - 10, 0, 0));
		assertFalse(n.hit(n.x, n.y - 71, 0, 0));
		assertFalse(n.hit(n.x, n.y + 1, 0, 0));
		assertTrue(n.hit(n.x + 20, n.y - 70, 0, 0));
		assertTrue(n.hit(n.x - 30, n.y + 10, 10, 0));
		assertEquals(4, n.xue);

		// walking on brings more, at most 2 at once
		h.down(450, 260);
		assertTrue(h.waitFor(() -> mc.wj.x > 400 && m.chuShu >= 2, 10000));
		h.pause(1000);
		h.up(450, 260);
		assertEquals(2, count());
		assertEquals(2, m.chuShu);

		// 3 + world 1 + row 1 = 5 enemies; every third runs (15 coins)
		for (int k = 0; k < 400 && mc.canvasIndex == MC.Game; k++) {
			NPC a = alive();
			if (a != null) {
				assertTrue(a.hit(a.x, a.y - 30, 0, 10));
				assertFalse(a.hit(a.x, a.y - 30, 0, 10));
			}
			h.pause(50);
		}
		assertEquals(5, m.chuShu);
		assertEquals(5, m.siShu);
		assertEquals(55, m.jinbi);
		assertNull(mc.bossManager.boss[0]);
		assertEquals(MC.TongGuan, mc.canvasIndex);
	}

	static int txs(MC mc, int frames) {
		int c = 0;
		for (TX t : mc.txManager.txs) {
			c += t != null && t.bitmaps.length == frames ? 1 : 0;
		}
		return c;
	}

	/** Row 5 of world 1: its 3 + 1 + 5 = 9 enemies first; no boss until the last is down. */
	Boss toBoss() {
		level(5);
		return beatRowFive();
	}

	Boss beatRowFive() {
		NPCManager m = MC.npcManager;
		BossManager bm = h.mc.bossManager;
		while (m.siShu < 9) {
			assertNull(bm.boss[0]);
			NPC a = alive();
			if (a != null) {
				a.hit(a.x, a.y - 30, 0, 10);
			}
			h.pause(50);
		}
		assertEquals(9, m.chuShu);
		assertTrue(h.waitFor(() -> bm.boss[0] != null, 1000));
		return bm.boss[0];
	}

	@Test
	public void bossComesAfterRowFiveEnemiesAndItsDefeatClearsTheLevel() {
		Boss b = toBoss();
		MC mc = h.mc;
		NPCManager m = MC.npcManager;
		assertTrue(h.waitFor(() -> b.x - MC.cx < 480, 5000));

		// 30 + 15 * world 1 = 45 health: 44 pistol shots leave it standing, the 45th blows it up
		assertEquals(45, b.xue);
		for (int i = 0; i < 44; i++) {
			shoot(b.x, 150);
		}
		assertEquals(1, b.xue);
		assertFalse(b.si);
		assertEquals(MC.Game, mc.canvasIndex);
		int jinbi = m.jinbi;
		shoot(b.x, 150);
		assertTrue(b.si);
		assertFalse(b.hit(b.x, 150, 0, 1));
		assertEquals(jinbi + 100, m.jinbi);
		// three explosions, over before the level-clear screen
		int n = 0;
		for (Object o : mc.tsm.txSpx) {
			n += o != null ? 1 : 0;
		}
		assertEquals(3, n);
		h.waitScreen(MC.TongGuan);
		for (Object o : mc.tsm.txSpx) {
			assertNull(o);
		}
	}

	@Test
	public void riflemanAndBossStopOnScreenAtTheStreetsEnd() {
		MC mc = level(5);
		mc.wj.x = WJ.JIEWEI[1];// the player walks on to the street's end
		assertTrue(h.waitFor(() -> alive() != null, 3000));
		NPC n = alive();
		assertEquals(0, n.zhonglei);
		assertTrue(n.x > MC.cx + MC.KF_SW);// it comes in from the right, near the player
		h.pause(2000);
		assertTrue(n.x + NPC.w / 2 <= MC.cx + MC.KF_SW);

		Boss b = beatRowFive();
		mc.wj.x = WJ.JIEWEI[1] - 190;// a step back, clear of its tracks; the camera stays
		assertTrue(b.x > MC.cx + MC.KF_SW);
		assertTrue(h.waitFor(() -> b.x + Boss.w / 2 <= MC.cx + MC.KF_SW, 5000));
		h.pause(1000);
		assertTrue(b.x + Boss.w / 2 <= MC.cx + MC.KF_SW);
		for (int i = 0; i < 45; i++) {
			shoot(b.x, 150);
		}
		assertTrue(b.si);
		h.waitScreen(MC.TongGuan);
	}

	@Test
	public void lostLevelDoesNotClearWhenTheBossIsDropped() {
		toBoss();
		MC mc = h.mc;
		mc.wj.hurt(mc, WJ.xueMax);
		assertTrue(h.waitFor(() -> mc.bossManager.boss[0] == null, 2000));
		h.pause(2500);
		assertEquals(MC.Game, mc.canvasIndex);
		assertTrue(mc.shibai);
	}
}
