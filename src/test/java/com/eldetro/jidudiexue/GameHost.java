package com.eldetro.jidudiexue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import com.galmetia.GameStartActivity;

/**
 * Plays the host's part for the game under Robolectric: starts the launcher activity, hands over
 * to each activity the app starts, and delivers touches (in the 533x320 design space), the back
 * key, dialog presses and waits. Used by the start runner and by the tests.
 */
public class GameHost {
	public MID mid;
	/** Moves MID through its lifecycle, as the system does when the player leaves and comes back. */
	public ActivityController<MID> midController;
	public MC mc;
	/** The activity in front: MID, or another one MID started (CtFeeActivity). */
	public Activity front;

	public GameHost() {
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	/** Launches GameStartActivity, waits out the splash and starts MID as the splash asks. */
	public GameHost start() {
		front = Robolectric.buildActivity(GameStartActivity.class).setup().get();
		return this;
	}

	/** Lets the splash's 3.5 s pass and goes on to the activity it starts. */
	public void finishSplash() {
		sleep(3700);
		idle();
		follow();
	}

	/** Builds the activity the one in front started, if any; returns to MID when that one closed. */
	public void follow() {
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		if (next != null) {
			Class<? extends Activity> cls;
			try {
				cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
			} catch (ClassNotFoundException e) {
				throw new RuntimeException(e);
			}
			if (cls == MID.class) {
				midController = Robolectric.buildActivity(MID.class, next).setup();
				front = mid = midController.get();
				mc = mid.mc;
			} else {
				front = Robolectric.buildActivity(cls, next).setup().get();
			}
		} else if (front != null && front.isFinishing() && mid != null) {
			front = mid;
		}
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	public static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	/** Waits until the condition holds, running the main looper meanwhile; false on time-out. */
	public boolean waitFor(BooleanSupplier condition, long ms) {
		long end = System.currentTimeMillis() + ms;
		while (System.currentTimeMillis() < end) {
			idle();
			follow();
			if (condition.getAsBoolean()) {
				return true;
			}
			sleep(20);
		}
		return condition.getAsBoolean();
	}

	/** Runs the game for ms of real time. */
	public void pause(long ms) {
		waitFor(() -> false, ms);
	}

	public void waitScreen(int canvasIndex) {
		if (!waitFor(() -> mc != null && mc.canvasIndex == canvasIndex, 20000)) {
			throw new AssertionError("screen " + canvasIndex + " not reached, at "
					+ (mc == null ? "splash" : mc.canvasIndex));
		}
	}

	/** Starts the game and waits for the cover. */
	public GameHost toCover() {
		start();
		finishSplash();
		waitScreen(MC.FengMian);
		return this;
	}

	/** Cover, the menu's start button: the level select, by touches. */
	public GameHost toLevelSelect() {
		toCover();
		tap(266, 160);
		waitScreen(MC.Menu);
		tap(400, Menu.AN_Y + 17);
		waitScreen(MC.XuanGuan);
		return this;
	}

	MotionEvent event(int action, float x, float y) {
		long t = SystemClock.uptimeMillis();
		return MotionEvent.obtain(t, t, action, x * MID.SJ_SW / MC.KF_SW, y * MID.SJ_SH / MC.KF_SH, 0);
	}

	public void down(float x, float y) {
		mc.onTouchEvent(event(MotionEvent.ACTION_DOWN, x, y));
		idle();
	}

	public void up(float x, float y) {
		mc.onTouchEvent(event(MotionEvent.ACTION_UP, x, y));
		idle();
	}

	public void move(float x, float y) {
		mc.onTouchEvent(event(MotionEvent.ACTION_MOVE, x, y));
		idle();
	}

	public void tap(float x, float y) {
		down(x, y);
		up(x, y);
	}

	/** Drags in steps of 10 design pixels, one game tick apart. */
	public void drag(float x1, float y1, float x2, float y2) {
		down(x1, y1);
		int steps = (int) Math.max(1, Math.hypot(x2 - x1, y2 - y1) / 10);
		for (int i = 1; i <= steps; i++) {
			move(x1 + (x2 - x1) * i / steps, y1 + (y2 - y1) * i / steps);
			sleep(50);
		}
		up(x2, y2);
	}

	public void back() {
		if (front == mid) {
			mid.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		} else {
			front.onBackPressed();
		}
		idle();
		follow();
	}

	/** Presses a button (DialogInterface.BUTTON_POSITIVE or _NEGATIVE) of the dialog showing. */
	public void dialog(int button) {
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		if (d == null || !d.isShowing()) {
			throw new AssertionError("no dialog showing");
		}
		d.getButton(button).performClick();
		idle();
		follow();
	}

	public void ok() {
		dialog(DialogInterface.BUTTON_POSITIVE);
	}

	public void cancel() {
		dialog(DialogInterface.BUTTON_NEGATIVE);
	}

	/** Saves the game's next whole frame as a PNG; before MID runs, the splash's view. */
	public void save(File file) {
		Bitmap shot;
		if (mc != null) {
			for (int i = 0; i < 2; i++) {// the first may have been drawn before this call
				ClipCanvas.frame = null;
				waitFor(() -> ClipCanvas.frame != null, 2000);
			}
			shot = ClipCanvas.frame != null ? ClipCanvas.frame : mc.buf.copy(Bitmap.Config.ARGB_8888, false);
		} else {
			View view = front.getWindow().getDecorView();
			view.measure(View.MeasureSpec.makeMeasureSpec(MC.KF_SW, View.MeasureSpec.EXACTLY),
					View.MeasureSpec.makeMeasureSpec(MC.KF_SH, View.MeasureSpec.EXACTLY));
			view.layout(0, 0, MC.KF_SW, MC.KF_SH);
			shot = Bitmap.createBitmap(MC.KF_SW, MC.KF_SH, Bitmap.Config.ARGB_8888);
			view.draw(new Canvas(shot));
		}
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
