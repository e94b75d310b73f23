package com.eldetro.jidudiexue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer.State;

@RunWith(RobolectricTestRunner.class)
public class MenuTest extends GameTest {

	/** Taps a main-menu button (0 start .. 4 exit) and waits for the screen it opens. */
	void menu(int i, int screen) {
		h.tap(400, Menu.AN_Y + i * Menu.AN_JIAN + 17);
		h.waitScreen(screen);
	}

	void tapTo(float x, float y, int screen) {
		h.tap(x, y);
		h.waitScreen(screen);
	}

	void backTo(int screen) {
		h.back();
		h.waitScreen(screen);
	}

	@Test
	public void coverMenuAndItsScreens() {
		h = new GameHost().toCover();
		assertEquals(20, h.mc.jiazai);
		// back on the cover asks to exit; "no" stays
		h.back();
		h.cancel();
		assertEquals(MC.FengMian, h.mc.canvasIndex);
		tapTo(266, 160, MC.Menu);

		menu(1, MC.Help);
		h.tap(266, 160);// turns the page
		assertEquals(1, h.mc.helps.ye);
		tapTo(500, 297, MC.Menu);

		menu(3, MC.About);
		tapTo(266, 160, MC.Menu);
		menu(3, MC.About);
		backTo(MC.Menu);

		MediaPlayer menuMusic = h.mc.music.caidanMediaPlayer;
		menu(0, MC.XuanGuan);
		assertEquals(State.END, shadowOf(menuMusic).getState());// the level select plays its own
		backTo(MC.Menu);
		menu(2, MC.SheZhi);
		backTo(MC.Menu);
		menu(2, MC.SheZhi);
		tapTo(500, 297, MC.Menu);

		// exit: "no" stays on the menu
		menu(4, MC.Menu);
		assertTrue(h.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& ShadowAlertDialog.getLatestAlertDialog().isShowing(), 3000));
		h.cancel();
		h.pause(300);
		assertEquals(MC.Menu, h.mc.canvasIndex);
		assertFalse(h.mid.isFinishing());
		// the back key asks too; "yes" saves the coins and closes
		h.mc.zhuangBei.jinqian = 4321;
		h.back();
		h.ok();
		assertEquals(4321, CunChu.getPreference(h.mid, "jinbiShu"));
		assertTrue(h.mid.isFinishing());
		// and the game's loop has ended: a menu button no longer opens its screen
		h.tap(400, Menu.AN_Y + Menu.AN_JIAN + 17);
		h.pause(500);
		assertEquals(MC.Menu, h.mc.canvasIndex);
	}

	@Test
	public void settingsChangeTheMusicVolumeWithinItsRange() {
		h = new GameHost().toCover();
		tapTo(266, 160, MC.Menu);
		menu(2, MC.SheZhi);
		AudioManager am = (AudioManager) h.mid.getSystemService(Context.AUDIO_SERVICE);
		int v = h.mc.currentVol;
		assertEquals(am.getStreamVolume(AudioManager.STREAM_MUSIC), v);
		h.tap(457, 165);
		assertEquals(v + 1, h.mc.currentVol);
		assertEquals(v + 1, am.getStreamVolume(AudioManager.STREAM_MUSIC));
		for (int i = 0; i <= h.mc.maxVol; i++) {
			h.tap(457, 165);
		}
		assertEquals(h.mc.maxVol, h.mc.currentVol);
		for (int i = 0; i <= h.mc.maxVol; i++) {
			h.tap(75, 165);
		}
		assertEquals(0, h.mc.currentVol);
		assertEquals(0, am.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertEquals(MC.SheZhi, h.mc.canvasIndex);
	}
}
