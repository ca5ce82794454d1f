/*
 * Walks start-up with GameDriver: the loading frames, the splash that ignores taps for three
 * seconds, the way to the main menu, leaving and returning mid-load, and back on the splash. Each
 * test makes its own driver, which close shuts down.
 */
package org.alnoria.musteatbirds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 1: loading, the preloader splash, a tap to the main menu; back on the preloader closes. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	private GameDriver d;

	@After
	public void close() {
		d.close();
	}

	@Test
	public void loadingRunsThenTheSplashTakesATapAfterThreeSeconds() {
		List<String> screens = new ArrayList<String>();
		// Records every screen entered, in order.
		d = new GameDriver(false, screens::add);
		int frames = 0;
		while (d.game.getCurrentState() == d.game.state_loading) {
			d.frame();
			frames++;
		}
		// One frame takes the queue's size, one loadable a frame (11), then one enters the next.
		assertEquals(13, frames);
		assertTrue(d.game.m_initted);
		// At 2500 ms a tap is still too early; after 600 more, 3100 ms have passed.
		d.run(2500);
		d.tap(160, 240);
		assertEquals("a tap during the splash is ignored", "Preloader", d.screen());
		d.run(600);
		// An up with no down, then a frame to handle it.
		d.touch(android.view.MotionEvent.ACTION_UP, 160, 240);
		d.frame();
		assertEquals("an up without a down is no tap", "Preloader", d.screen());
		d.tap(160, 240);
		assertEquals(Arrays.asList("Loading Screen", "Preloader", "Main Menu"), screens);
	}

	@Test
	public void leavingDuringTheFirstLoadingStillLoadsTheMenus() {
		d = new GameDriver(false);
		// Leaves 100 ms into loading; the tap at (160, 68) on the main menu must still open the
		// mission menu.
		d.run(100);
		d.leave();
		d.comeBack();
		d.toMainMenu();
		d.tap(160, 68);
		assertEquals("Mission Menu", d.screen());
	}

	@Test
	public void backOnThePreloaderClosesTheActivity() {
		d = new GameDriver(false);
		d.runUntil(d.game.state_preloader, 1000);
		d.back();
		assertTrue(d.activity.isFinishing());
	}
}
