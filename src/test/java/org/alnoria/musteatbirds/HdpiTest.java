/*
 * Builds the game on a 240 dpi screen and checks that the layout constants take their 480x720
 * values and that a second activity leaves them unchanged. It then checks that the hdpi images and
 * animations load and that a fling works at that size.
 */
package org.alnoria.musteatbirds;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 18: a 240 dpi screen gets the 480x720 layout, constants scaled once, and hdpi images. */
@RunWith(RobolectricTestRunner.class)
public class HdpiTest {
	private GameDriver d;

	@Before
	public void start() {
		d = new GameDriver(true);
	}

	@After
	public void close() {
		d.close();
	}

	@Test
	public void theLargeLayoutIsScaledOnceAndPlays() {
		assertEquals(480, Game.ORIGINAL_WIDTH);
		assertEquals(720, Game.ORIGINAL_HEIGHT);
		assertEquals(660, GameConstants.GROUND);
		assertEquals(249, GameConstants.MONSTER_X_ORIGIN);
		assertEquals(6, GameConstants.MONSTER_VELOCITY_DIVISOR);
		// A second GameActivity is built and destroyed. GROUND must still be 660, so the constants
		// are scaled once and not again for each Game, and SCALE_X stays 1.
		Robolectric.buildActivity(GameActivity.class).setup().pause().stop().destroy();
		assertEquals("a second Game scales nothing again", 660, GameConstants.GROUND);
		assertEquals(1f, Game.SCALE_X, 0f);

		d.toMainMenu();
		assertEquals(480, d.game.state_preloader.bg.getWidth());
		// The taps are in the large layout's pixels: mission menu, mission 2, start.
		d.tap(240, 102);
		d.tap(235, 167);
		d.tap(240, 660);
		d.runUntil(d.game.state_game_in, 5000);
		assertEquals("Level 2", d.game.state_game_in.m_levelString);
		assertEquals("the hdpi animation", 15, ObjectManager.s_blueBirdExplodeFrames.length);
		d.run(1000);
		org.alnoria.musteatbirds.objects.Monster m = ObjectManager.pool_monstersAlive.get(0);
		// Drags from the monster's origin (249, 504) 126 pixels straight down. Once released it
		// must no longer be touchable, which is how a flung monster shows.
		d.drag(249, 504, 249, 630);
		assertEquals("flung", false, m.isTouchable());
	}

	@Test
	public void everyRegionLiesInsideItsImage() {
		ResourcesTest.assertRegionsFit(d);
	}
}
