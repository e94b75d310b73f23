package com.eldetro.jidudiexue;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: plays the game as a player would, from the launcher activity, and saves the game's
 * picture after each step. Run with
 * {@code mvn test -Dtest=GameRunner -Dscript="tap 266 200; wait 1000" -Dshots=target/shots}.
 * Steps, separated by ';': tap X Y, drag X1 Y1 X2 Y2, down X Y, move X Y, up X Y (533x320 design
 * space), back, ok, cancel (the dialog's buttons), wait MS.
 */
@RunWith(RobolectricTestRunner.class)
public class GameRunner {
	@Test
	public void play() {
		String script = System.getProperty("script", "");
		File shots = new File(System.getProperty("shots", "target/shots"));
		GameHost host = new GameHost().start();
		int n = 0;
		host.save(new File(shots, String.format("%02d-splash.png", n++)));
		host.finishSplash();
		host.save(new File(shots, String.format("%02d-loading.png", n++)));
		host.waitFor(() -> host.mc.canvasIndex != MC.LoadIng1, 20000);
		host.save(new File(shots, String.format("%02d-screen%d.png", n++, host.mc.canvasIndex)));
		for (String step : script.split(";")) {
			String[] w = step.trim().split("\\s+");
			float[] a = new float[w.length];
			for (int i = 1; i < w.length; i++) {
				a[i] = Float.parseFloat(w[i]);
			}
			switch (w[0]) {
			case "tap": host.tap(a[1], a[2]); break;
			case "down": host.down(a[1], a[2]); break;
			case "move": host.move(a[1], a[2]); break;
			case "up": host.up(a[1], a[2]); break;
			case "drag": host.drag(a[1], a[2], a[3], a[4]); break;
			case "back": host.back(); break;
			case "ok": host.ok(); break;
			case "cancel": host.cancel(); break;
			case "wait": host.pause((long) a[1]); break;
			case "": continue;
			default: throw new IllegalArgumentException("unknown step: " + step);
			}
			host.pause(200);
			String name = String.format("%02d-%s-screen%d.png", n++, w[0], host.mc.canvasIndex);
			host.save(new File(shots, name));
			System.out.println("step " + step.trim() + " -> " + name);
		}
	}
}
