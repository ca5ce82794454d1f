package org.alnoria.musteatbirds;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: runs the game under Robolectric and plays the lines of standard input on it, printing
 * each screen it enters and each banner it shows. Lines: tap X Y, drag X1 Y1 X2 Y2, back, wait MS,
 * leave, return, and save KEY N, which puts the number N under KEY in the game's save.
 * Coordinates are screen pixels of a 320x480 dp display. The argument hdpi runs it at 240 dpi.
 */
public class Play {
	public static void main(String[] args) {
		// JUnitCore makes the Session itself, so the choice is passed as a system property.
		System.setProperty("play.hdpi", "" + (args.length > 0 && args[0].equals("hdpi")));
		org.junit.runner.Result result = JUnitCore.runClasses(Session.class);
		for (Failure f : result.getFailures())
			System.err.println(f.getTrace());
		// The exit code is 0 only when the session ran without failure.
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@RunWith(RobolectricTestRunner.class)
	public static class Session {
		@Test
		public void play() throws Exception {
			GameDriver d = new GameDriver(Boolean.getBoolean("play.hdpi"), s -> System.out.println("> " + s));
			BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
			String line;
			// Input stops being read once the activity is finishing.
			while ((line = in.readLine()) != null && !d.activity.isFinishing()) {
				String[] w = line.trim().split("\\s+");
				if (w[0].equals("save")) {
					// Puts an int at the top level of the save; a non-integer N throws.
					d.game.m_save.put(w[1], Integer.parseInt(w[2]));
					continue;
				}
				// n[0] stays 0 and numbers start at 1. A command with too few numbers throws.
				float[] n = new float[w.length];
				for (int i = 1; i < w.length; i++)
					n[i] = Float.parseFloat(w[i]);
				switch (w[0]) {
				case "tap": d.tap(n[1], n[2]); break;
				case "drag": d.drag(n[1], n[2], n[3], n[4]); break;
				case "back": d.back(); break;
				case "wait": d.run((int) n[1]); break;
				case "leave": d.leave(); break;
				case "return": d.comeBack(); break;
				// A blank line splits to one empty word. A comment needs '#' as its own first
				// word.
				case "": break;
				case "#": break;
				default: System.out.println("? " + line);
				}
			}
			if (d.activity.isFinishing())
				System.out.println("> (activity finished)");
			d.close();
		}
	}
}
