/*
 * Checks the in-level pause menu, the failure panel and leaving the app, all driven through
 * GameHost touches and MID's lifecycle controller. Both tests start at the cover with the tutorial
 * marked done, enter world 1 row 1 via toLevel, and read the static MC.zan pause flag along with
 * the manager arrays.
 */
package com.eldetro.jidudiexue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.media.MediaPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PauseTest extends GameTest {

	/** Cover, menu's start, level select's first row (tutorial already seen): the level. */
	void toLevel() {
		h.tap(266, 160);
		h.waitScreen(MC.Menu);
		h.tap(400, 79);
		h.waitScreen(MC.XuanGuan);
		h.tap(400, 92);
		h.waitScreen(MC.Game);
	}

	@Test
	public void pauseMenuAndFailure() {
		// Saved before the host starts, so the first row skips the tutorial and goes straight to
		// loading.
		CunChu.setPreference(RuntimeEnvironment.getApplication(), "jiaoxue", 1);
		h = new GameHost().toCover();
		toLevel();
		h.back();
		assertTrue(MC.zan);
		h.tap(270, 85);// continue
		assertTrue(h.waitFor(() -> !MC.zan, 3000));
		h.tap(30, 30);// the pause button
		assertTrue(MC.zan);
		h.tap(260, 155);// help, whose back returns to the paused game
		h.waitScreen(MC.Help);
		h.tap(500, 297);
		h.waitScreen(MC.Game);
		assertTrue(MC.zan);
		// A spark and an enemy shot are planted while paused, so the loops below show that
		// returning to the menu empties both arrays.
		h.mc.txManager.create(0, 200, 200);
		h.mc.zhaDanManager.createNpcDan(300, 200, -1, 0);
		h.tap(240, 225);// return to menu
		h.waitScreen(MC.Menu);
		assertFalse(MC.zan);
		for (Object o : h.mc.txManager.txs) {
			assertNull(o);
		}
		for (Object o : h.mc.zhaDanManager.npcDans) {
			assertNull(o);
		}

		toLevel();
		h.mc.wj.hurt(h.mc, WJ.xueMax);
		// Waits until shibaiAlpha reaches 200 before tapping the failure panel's buttons.
		assertTrue(h.waitFor(() -> h.mc.shibaiAlpha >= 200, 5000));
		h.tap(270, 185);// retry, through the loading screen
		h.waitScreen(MC.LoadIng);
		h.waitScreen(MC.Game);
		assertFalse(h.mc.shibai);
		assertEquals(WJ.xueMax, h.mc.wj.xue);
		h.mc.wj.hurt(h.mc, WJ.xueMax);
		assertTrue(h.waitFor(() -> h.mc.shibaiAlpha >= 200, 5000));
		h.tap(270, 230);// back
		h.waitScreen(MC.Menu);
	}

	@Test
	public void leavingTheAppHoldsTheGameAndItsLoading() {
		CunChu.setPreference(RuntimeEnvironment.getApplication(), "jiaoxue", 1);
		h = new GameHost().toCover();
		toLevel();
		MediaPlayer stopped = h.mc.music.bjMediaPlayer;
		// Pausing and stopping MID, as the system does when the player leaves, sets MC.zan.
		h.midController.pause().stop();
		assertTrue(MC.zan);
		h.midController.restart().start().resume();
		assertNotSame(stopped, h.mc.music.bjMediaPlayer);// a stopped player can't start again
		assertTrue(h.mc.music.bjMediaPlayer.isPlaying());

		// Clears the pause left by the stop so the game runs on and the loss can be retried.
		MC.zan = false;
		h.mc.wj.hurt(h.mc, WJ.xueMax);
		h.tap(270, 185);// retry
		h.waitScreen(MC.LoadIng);
		h.midController.pause().stop();
		// While MID is stopped, 2.5 s of running must not finish the loading; it finishes only
		// after resume.
		h.pause(2500);
		assertEquals(MC.LoadIng, h.mc.canvasIndex);
		h.midController.restart().start().resume();
		h.waitScreen(MC.Game);
	}
}
