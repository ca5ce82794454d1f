/*
 * Checks the lite-only screens by constructing PreloaderLiteState and UpsellState on a game
 * already at the main menu and entering them by hand. Both are built and loaded on the GL thread,
 * the same thread the driver's frames use. The tests then follow the lite paths: from the lite
 * preloader to the main menu, and from the upsell screen to the store intent or back to the lite
 * preloader.
 */
package org.alnoria.musteatbirds;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.alnoria.musteatbirds.states.PreloaderLiteState;
import org.alnoria.musteatbirds.states.UpsellState;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 19: the lite screens, built against a started game as Game builds them when LITE_VERSION is
 * set (false in this build).
 */
@RunWith(RobolectricTestRunner.class)
public class LiteTest {
	private GameDriver d;
	private Game g;

	@Before
	public void start() {
		d = new GameDriver(false);
		d.toMainMenu();
		g = d.game;
		// Built and loaded on the GL thread, as the renderer's calls run, so this never overlaps a
		// frame.
		d.onGlThread(() -> {
			g.state_preloader_lite = new PreloaderLiteState(g);
			g.state_upsell = new UpsellState(g);
			g.state_preloader_lite.load();
			g.state_upsell.load();
		});
	}

	@After
	public void close() {
		d.close();
	}

	/** Plays into mission 2, then shows the upsell screen, as the lite build would. */
	private void upsellAfterPlaying() {
		d.tap(160, 68);
		d.startMission2();
		d.onGlThread(() -> g.enterState(g.state_upsell));
		assertEquals("Upsell Screen", d.screen());
	}

	@Test
	public void litePreloaderTapGoesToTheMainMenu() {
		// A tap two seconds in leaves the preloader on screen; a tap after a further second goes
		// to the main menu. The screen therefore ignores taps until some time between 2 and 3
		// seconds has passed.
		d.onGlThread(() -> g.enterState(g.state_preloader_lite));
		d.run(2000);
		d.tap(160, 240);
		assertEquals("Preloader", d.screen());
		d.run(1000);
		d.tap(160, 240);
		assertEquals("Main Menu", d.screen());
	}

	@Test
	public void upgradeAsksForTheStorePageAndQuitOrBackReturnToTheLitePreloader() {
		upsellAfterPlaying();
		// Upgrade at (250, 441) starts an activity whose data is the market search URI for the
		// package. Quit at (50, 441) passes through the loading screen to the lite preloader.
		d.tap(250, 441);
		assertEquals("market://search?q=pname:org.alnoria.musteatbirds",
				shadowOf(d.activity).getNextStartedActivity().getDataString());
		d.tap(50, 441);
		assertEquals("Loading Screen", d.screen());
		d.runUntil(g.state_preloader_lite, 1000);

		d.run(3000);
		d.tap(160, 240);
		upsellAfterPlaying();
		// Back on the upsell screen leads to the lite preloader in the same way as Quit.
		d.back();
		d.runUntil(g.state_preloader_lite, 1000);
	}
}
