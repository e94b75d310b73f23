package com.eldetro.jidudiexue;

import org.junit.After;

/** A test of the running game. Its loop thread outlives the test: park it on no screen. */
public abstract class GameTest {
	public GameHost h;
	protected ZhuangBei zb;

	/** The level select's shop button: the equipment screen. */
	protected void toShop() {
		h = new GameHost().toLevelSelect();
		h.tap(60, 300);
		h.waitScreen(MC.ZhuangBei);
		zb = h.mc.zhuangBei;
	}

	@After
	public void park() {
		if (h != null && h.mc != null) {
			h.mc.canvasIndex = -1;
			h.pause(200);
		}
	}
}
