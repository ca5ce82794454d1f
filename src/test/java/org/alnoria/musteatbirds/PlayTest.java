/*
 * Plays missions and a challenge on the 320x480 layout through GameDriver, setting the enemy pool
 * by hand on the GL thread so each collision is certain. fling pulls the catapult's monster down
 * and lets it go. birdOn clears the enemies and puts one bird on a monster, so the next frame's
 * collision decides the score, split, merge or award being checked. Landings are made by placing
 * birds below GROUND and moving them down, and endings by setting counters directly.
 */
package org.alnoria.musteatbirds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.alnoria.musteatbirds.objects.Enemy;
import org.alnoria.musteatbirds.objects.Monster;
import org.alnoria.musteatbirds.states.InGameState;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 4, 5, 6, 8, 10 and 12: playing a mission or a challenge, on a 320x480 screen. */
@RunWith(RobolectricTestRunner.class)
public class PlayTest {
	private GameDriver d;
	private InGameState in;

	@Before
	public void start() {
		d = new GameDriver(false);
		d.toMainMenu();
		in = d.game.state_game_in;
	}

	@After
	public void close() {
		d.close();
	}

	private void startMission2() {
		d.tap(160, 68);
		d.startMission2();
	}

	/** Drags the catapult's monster down and lets go: it flies up. */
	private Monster fling() {
		// Waits for the game screen, then for up to 40 frames for a touchable monster, since the
		// next monster may not be in the catapult at once.
		d.runUntil(in, 2000);
		for (int i = 0; i < 40 && catapultMonster() == null; i++)
			d.frame();
		Monster m = catapultMonster();
		// An 84-pixel pull straight down from the origin. Once released, the monster is no longer
		// touchable, which marks it as flying.
		d.drag(GameConstants.MONSTER_X_ORIGIN, GameConstants.MONSTER_Y_ORIGIN, GameConstants.MONSTER_X_ORIGIN,
				GameConstants.MONSTER_Y_ORIGIN + 84);
		assertFalse(m.isTouchable());
		return m;
	}

	private Monster catapultMonster() {
		for (Monster m : ObjectManager.pool_monstersAlive)
			if (m.isTouchable())
				return m;
		return null;
	}

	/** A bird of the type where the collision test meets it: 16 above the point. */
	private Enemy bird(final int type, final float x, final float y) {
		// The one-element array lets the lambda hand back the enemy it made on the GL thread;
		// onGlThread waits for the lambda to finish before returning.
		final Enemy[] e = new Enemy[1];
		d.onGlThread(() -> {
			e[0] = ObjectManager.newEnemy(in.getContext(), type);
			e[0].setX(x);
			// Set 16 pixels higher so that the collision test meets the bird at (x, y).
			e[0].setY(y - 16);
		});
		return e[0];
	}

	private Enemy birdOn(Monster m, int type) {
		// Clearing first makes the new bird the only enemy that can collide on the next frame.
		d.onGlThread(ObjectManager::deleteAllEnemies);
		return bird(type, m.getOrigin().x, m.getOrigin().y);
	}

	private int count(int type) {
		int n = 0;
		for (Enemy e : ObjectManager.pool_enemiesAlive)
			if (e.getType() == type)
				n++;
		return n;
	}

	@Test
	public void levelEntryShowsThreeSecondsThenEatenBirdsScoreByComboAndAccuracy() {
		d.tap(160, 68);
		d.tap(157, 111);
		d.tap(160, 440);
		d.runUntil(d.game.state_game_pre_entry, 1000);
		// Counts the time spent on the entry screen in 33 ms frames. It must be at least 3000 ms
		// and less than two frames more, that is 3000 to 3065.
		int t = 0;
		while (d.game.getCurrentState() == d.game.state_game_pre_entry) {
			d.frame();
			t += GameDriver.FRAME_MS;
		}
		assertTrue("entry showed " + t + " ms", t >= 3000 && t < 3000 + 2 * GameDriver.FRAME_MS);
		assertEquals("Game", d.screen());

		Monster m = fling();
		birdOn(m, 3);
		d.frame();
		// A green bird of type 3 scores base 5 × monster 1 × combo 1 × accuracy 1 = 5. The second
		// bird on the same flight adds 5 × 1 × 2 × 2 = 20, for 25 in all.
		assertEquals("green base 5 x 1 x combo 1 x accuracy 1", 5, in.m_score);
		assertEquals(1, in.m_birdsEaten);
		assertEquals(1, ObjectManager.pool_animationComboStringsAlive.size());
		birdOn(m, 3);
		d.frame();
		assertEquals("plus 5 x 1 x combo 2 x accuracy 2", 25, in.m_score);
	}

	@Test
	public void blueBirdsSplitAndRedBirdsTakeSeveralHits() {
		startMission2();
		Monster m = fling();
		// A type 2 bird hit by a monster becomes two type 0 birds, kills the monster and counts as
		// no bird eaten. A type 4 bird is left alive with health 2, and the monster dies again.
		birdOn(m, 2);
		d.frame();
		assertEquals("split into two plain birds", 2, count(0));
		assertEquals(0, count(2));
		assertTrue(m.isDead());
		assertEquals(0, in.m_birdsEaten);

		m = fling();
		Enemy red = birdOn(m, 4);
		d.frame();
		assertEquals(2, red.getHealth());
		assertEquals(1, count(4));
		assertTrue(m.isDead());
	}

	@Test
	public void aBombsBlastSetsOffAnotherBomb() {
		startMission2();
		d.onGlThread(ObjectManager::deleteAllEnemies);
		// Two bombs of type 7, 120 pixels apart, and two green birds. Setting off the first bomb
		// must also set off the second, and exactly one green bird must survive both blasts.
		Enemy a = bird(7, 100, 116);
		bird(7, 220, 116);
		bird(3, 300, 216);
		bird(3, 100, 366);
		d.onGlThread(() -> a.setNewExplode(true));
		d.frame();
		assertEquals(0, count(7));
		assertEquals("the bird beyond both blasts is left", 1, count(3));
	}

	@Test
	public void flyingMonstersMergeButNotWithADeadOne() {
		startMission2();
		final Monster a = fling();
		final Monster b = fling();
		d.onGlThread(ObjectManager::deleteAllEnemies);
		d.onGlThread(() -> {
			// A monster marked dead does not merge: a is moved onto b but stays in the pool, and b
			// keeps type 0. Once b is alive again, the same move merges them: a leaves the pool
			// and b becomes type 1, which doubles a green bird's 5 to 10.
			b.m_dead = true;
			a.moveToXY(b.getOrigin().x, b.getOrigin().y);
		});
		d.frame();
		assertEquals(0, b.getType());
		assertTrue(ObjectManager.pool_monstersAlive.contains(a));

		d.onGlThread(() -> {
			b.m_dead = false;
			a.moveToXY(b.getOrigin().x, b.getOrigin().y);
		});
		d.frame();
		assertFalse(ObjectManager.pool_monstersAlive.contains(a));
		assertEquals(1, b.getType());
		int before = in.m_score;
		birdOn(b, 3);
		d.frame();
		assertEquals("green base 5 x (type 1 + 1)", before + 10, in.m_score);
	}

	@Test
	public void theFourthLandedBirdFailsTheMissionAndRetrySetsItUpAgain() {
		startMission2();
		d.onGlThread(ObjectManager::deleteAllEnemies);
		for (int i = 0; i < 4; i++) {
			assertEquals("Game", d.screen());
			// Four green birds 70 pixels apart, each placed 15 below GROUND and moving down, one
			// per frame. The screen stays on Game until the fourth bird, which fails the mission.
			Enemy e = bird(3, 40 + 70 * i, GameConstants.GROUND + 15);
			e.m_velocity.y = 2;
			d.frame();
		}
		assertEquals("Game Over Screen", d.screen());
		assertTrue(shadowOf(SoundManager.soundPool).wasResourcePlayed(R.raw.snd_you_lose_ogg));

		in.m_score = 99;
		// Retry at (240, 410) on the game over screen sets the level up again: the score is back
		// to 0 and the entry screen shows the same level.
		d.tap(240, 410);
		d.runUntil(d.game.state_game_pre_entry, 1000);
		assertEquals(0, in.m_score);
		assertEquals("Level 2", in.m_levelString);
		d.runUntil(in, 4000);
		landFourBirds();
		// Back on the game over screen returns to the mission menu.
		d.back();
		d.runUntil(d.game.state_menu_mission, 1000);
	}

	@Test
	public void outOfMonstersFailsAfterThreeSeconds() {
		startMission2();
		d.onGlThread(() -> {
			// With no monsters left, the mission fails after three seconds: still playing at 2900
			// ms and over by 3100.
			in.m_monstersAvailable = 0;
			ObjectManager.deleteAllMonsters();
		});
		d.run(2900);
		assertEquals("Game", d.screen());
		d.run(200);
		assertEquals("Game Over Screen", d.screen());
	}

	@Test
	public void aFullCakeStackStartsMaximumBakeWithTheFastMusic() {
		startMission2();
		// A streak of 25, set by hand, must start maximum bake within 400 frames, with its sound
		// and the fast loop. The banner must be gone after 2.5 s, and after a further 16500 ms the
		// frames left must be 0, with the normal loop playing again.
		in.m_maxBakeStreak = 25;
		for (int i = 0; i < 400 && in.m_maxBakeFramesLeft == 0; i++)
			d.frame();
		assertTrue(in.m_maximumBakeBannerShowing);
		assertTrue(shadowOf(SoundManager.soundPool).wasResourcePlayed(R.raw.snd_maximum_bake_ogg));
		assertTrue(MusicTest.playing(R.raw.music_tuneloop_fast_ogg));
		d.run(2500);
		assertFalse("the banner goes", in.m_maximumBakeBannerShowing);
		d.run(10 * 1000 * 33 / 20);
		assertEquals(0, in.m_maxBakeFramesLeft);
		assertTrue(MusicTest.playing(R.raw.music_tuneloop_normal_ogg));
	}

	@Test
	public void pauseResumesRetriesAndQuits() {
		startMission2();
		// Pause is at (288, 32). Back resumes, and after a second back pauses again, Resume at
		// (160, 180) resumes as well. Retry at (160, 280) resets the score, and Quit at (160, 380)
		// passes through loading to the mission menu.
		d.tap(288, 32);
		assertEquals("Pause Screen", d.screen());
		d.back();
		assertEquals("Game", d.screen());
		d.back();
		d.tap(160, 180);
		assertEquals("Game", d.screen());
		in.m_score = 99;
		d.tap(288, 32);
		d.tap(160, 280);
		d.runUntil(d.game.state_game_pre_entry, 1000);
		assertEquals(0, in.m_score);
		d.runUntil(in, 4000);
		d.tap(288, 32);
		d.tap(160, 380);
		assertEquals("Loading Screen", d.screen());
		d.runUntil(d.game.state_menu_mission, 1000);
	}

	@Test
	public void aTenComboGainsItsAwardOnce() throws Exception {
		startMission2();
		Monster m = fling();
		// Ten birds eaten on one flight unlock the award at index 3 and show its banner. With the
		// banner cleared, a second ten-combo shows none, because the award is already held.
		for (int i = 0; i < 10; i++) {
			birdOn(m, 3);
			d.frame();
		}
		assertEquals("Award gained: TASTY COMBO", d.game.m_awardContainer.m_string);
		assertTrue(d.game.m_save.getJSONArray("awards").getJSONObject(3).getBoolean("unlocked"));
		d.game.m_awardContainer = null;
		m = fling();
		for (int i = 0; i < 10; i++) {
			birdOn(m, 3);
			d.frame();
		}
		assertEquals(null, d.game.m_awardContainer);
	}

	/** Four birds land: the mission is lost. */
	private void landFourBirds() {
		d.onGlThread(ObjectManager::deleteAllEnemies);
		for (int i = 0; i < 4; i++)
			bird(3, 40 + 70 * i, GameConstants.GROUND + 15).m_velocity.y = 2;
		d.frame();
	}

	@Test
	public void theNinthAwardCountsTheSavedBirdsAndTheLevels() throws Exception {
		// With 4980 birds saved, award 8 stays locked at game over after 11 more. With 4990 saved
		// it unlocks at game over. Locked again by hand, it unlocks at level complete too.
		org.json.JSONArray awards = d.game.m_save.getJSONArray("awards");
		awards.getJSONObject(4).put("unlocked", true);
		d.game.m_save.put("total_birds_killed", 4980);
		startMission2();
		for (int i = 0; i < 11; i++) {
			birdOn(fling(), 3);
			d.frame();
		}
		landFourBirds();
		assertEquals("Game Over Screen", d.screen());
		assertFalse("4980 saved and the level's 11 or so", awards.getJSONObject(8).getBoolean("unlocked"));

		d.game.m_save.put("total_birds_killed", 4990);
		d.tap(240, 410);
		d.runUntil(in, 5000);
		landFourBirds();
		assertTrue("4990 saved and the level's, at game over", awards.getJSONObject(8).getBoolean("unlocked"));
		assertEquals("Award gained: NOMICIDAL MANIAC", d.game.m_awardContainer.m_string);

		awards.getJSONObject(8).put("unlocked", false);
		d.tap(240, 410);
		d.runUntil(in, 5000);
		in.m_birdsEaten = 120;
		d.frame();
		assertEquals("Level Complete", d.screen());
		assertTrue("and at level complete", awards.getJSONObject(8).getBoolean("unlocked"));
	}

	@Test
	public void aChallengeEndsOnItsCompleteScreenWithItsRecords() throws Exception {
		// Opens the challenge menu and starts challenge 0, a survival game. One green bird is
		// eaten, then four landings end the game on the complete screen rather than game over. The
		// save must then hold best score 5, one bird eaten and a time of at least the second
		// already played.
		d.tap(160, 155);
		d.tap(20, 440);
		d.runUntil(in, 5000);
		assertEquals(GameConstants.GAME_TYPE_SURVIVAL, in.m_gameType);
		d.run(1000);
		Monster m = fling();
		birdOn(m, 3);
		d.frame();
		d.onGlThread(ObjectManager::deleteAllEnemies);
		for (int i = 0; i < 4; i++)
			bird(3, 40 + 70 * i, GameConstants.GROUND + 15).m_velocity.y = 2;
		d.frame();
		assertEquals("Level Complete", d.screen());
		org.json.JSONObject c = d.game.m_save.getJSONArray("challenges").getJSONObject(0);
		assertEquals(5, c.getInt("best_score"));
		assertEquals(1, c.getInt("best_birds_eaten"));
		assertTrue(c.getInt("best_time") >= 1000);
		// No banner about submitting may appear, since nobody is signed in here.
		assertFalse("nobody signs in to submit", d.game.m_awardContainer != null
				&& d.game.m_awardContainer.m_string.contains("submit"));
		d.tap(80, 420);
		d.runUntil(d.game.state_menu_challenge, 1000);
	}
}
