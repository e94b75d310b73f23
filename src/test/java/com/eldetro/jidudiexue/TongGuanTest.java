package com.eldetro.jidudiexue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TongGuanTest extends GameTest {

	int pref(String key) {
		return CunChu.getPreference(h.mid, key);
	}

	/** Clears world w row r with the player's health at xue; returns the stars given. */
	int qingGuan(int w, int r, int xue) {
		MC.level = w;
		h.mc.xuanGuan.smallLevel = r;
		h.mc.wj = new WJ(100, 270);
		h.mc.wj.hurt(h.mc, WJ.xueMax - xue);
		TongGuan t = new TongGuan(h.mc);
		t.upDate(h.mc);
		return t.xing;
	}

	@Test
	public void levelClearSavesStarsAndCoinsAndOpensTheNextRow() {
		Context app = RuntimeEnvironment.getApplication();
		CunChu.setPreference(app, "jiaoxue", 1);
		CunChu.setPreference(app, "jinbiShu", 500);
		h = new GameHost().toLevelSelect();
		h.tap(400, 92);
		h.waitScreen(MC.Game);
		// beat the row's enemies as they come
		assertTrue(h.waitFor(() -> {
			for (NPC n : h.mc.npcManager.npc) {
				if (n != null) {
					n.hit(n.x, n.y - 10, 0, 99);
				}
			}
			return h.mc.canvasIndex == MC.TongGuan;
		}, 60000));
		h.pause(300);
		int xue = h.mc.wj.xue, jinbi = h.mc.npcManager.jinbi;
		int xing = xue >= 67 ? 3 : xue >= 34 ? 2 : 1;
		assertEquals(xing, h.mc.tongGuan.xing);
		assertTrue(jinbi > 0);
		assertEquals(500 + jinbi, h.mc.zhuangBei.jinqian);
		assertEquals(500 + jinbi, pref("jinbiShu"));
		assertEquals(xing, pref("yi_yi"));
		assertEquals(1, pref("xiaoLevel1_2"));
		h.tap(266, 160);
		h.waitScreen(MC.XuanGuan);
		assertEquals(xing, Cun.yi_yi);
		assertTrue(h.mc.xuanGuan.yiguan[1]);

		// stars: 67 and up three, 34 and up two; a row keeps its best
		assertEquals(3, qingGuan(1, 2, 67));
		assertEquals(2, qingGuan(1, 2, 66));
		assertEquals(3, pref("yi_er"));
		assertEquals(2, qingGuan(1, 3, 34));
		assertEquals(1, qingGuan(1, 3, 33));
		assertEquals(2, pref("yi_san"));
		// after row 5 the next world's row 1 opens; the last world has none
		qingGuan(2, 5, 50);
		assertEquals(2, pref("er_wu"));
		assertEquals(1, pref("xiaoLevel3_1"));
		assertTrue(h.mc.xuanGuan.sanguan[0]);
		qingGuan(4, 5, 100);
		assertEquals(3, pref("si_wu"));
		assertEquals(0, pref("xiaoLevel5_1"));
	}
}
