/*
 * Drives the game through GameDriver to the level-complete screen of mission 2 and checks what the
 * save holds afterwards: the mission's best records, its grade, which missions and challenges
 * unlock, and that a worse replay leaves the better records in place. Each test begins on the
 * mission menu. playMission2 forces the end by setting the level's counters directly instead of
 * eating birds, so only the end-of-level handling is exercised.
 */
package org.alnoria.musteatbirds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.alnoria.musteatbirds.objects.Enemy;
import org.alnoria.musteatbirds.states.InGameState;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 7: a completed level, its records, grades and what it unlocks. */
@RunWith(RobolectricTestRunner.class)
public class CompleteTest {
	private GameDriver d;
	private InGameState in;

	@Before
	public void start() {
		d = new GameDriver(false);
		d.toMainMenu();
		in = d.game.state_game_in;
		// The main menu's first button, at y 68, opens the mission menu, as MenusTest checks, so
		// every test here starts from there.
		d.tap(160, 68);
	}

	@After
	public void close() {
		d.close();
	}

	private JSONObject mission(int i) throws Exception {
		return d.game.m_save.getJSONArray("missions").getJSONObject(i);
	}

	/** From the mission menu: picks mission 2 and plays it to its 120 birds. */
	private void playMission2(int missedShots, int cakesEaten, boolean cakeLands) {
		d.startMission2();
		// Pool changes run on the GL thread, where the frames also run, so they never overlap a
		// frame. Clearing the enemies keeps stray birds from landing and ending the level some
		// other way. With cakeLands, the enemy of type 5 is set one pixel above GROUND and moving
		// down.
		d.onGlThread(() -> {
			ObjectManager.deleteAllEnemies();
			if (cakeLands) {
				Enemy cake = ObjectManager.newEnemy(in.getContext(), 5);
				cake.setY(GameConstants.GROUND - 1);
				cake.m_velocity.y = 5;
			}
		});
		// The first frame lets the placed cake land before the counters are forced. The second
		// frame, with m_birdsEaten at 120, must end the level.
		d.frame();
		in.m_missedShots = missedShots;
		in.m_cakesNommedOnLevel = cakesEaten;
		in.m_birdsEaten = 120;
		d.frame();
		assertEquals("Level Complete", d.screen());
	}

	@Test
	public void aCompletedMissionKeepsItsBestRecordsAndUnlocksThreeMore() throws Exception {
		d.run(1000);
		playMission2(0, 0, false);
		assertTrue(shadowOf(SoundManager.soundPool).wasResourcePlayed(R.raw.snd_victory_ogg));
		JSONObject m = mission(1);
		assertTrue(m.getBoolean("completed"));
		assertEquals(4, m.getInt("rank"));
		assertEquals(120, m.getInt("best_birds_eaten"));
		long time = m.getLong("best_time");
		// Only the two frames of playMission2 (66 ms of game time) count toward best_time, not the
		// seconds spent in menus and on the entry screen, hence the bound of 200.
		assertTrue("the level's own time, not the menus'", time > 0 && time < 200);
		assertEquals(Game.getTimeString(time), m.getString("best_time_string"));
		assertEquals(0, m.getInt("best_score"));
		// Completing mission 2 leaves four levels open: index 3 is unlocked but index 4 is not.
		assertEquals(4, d.game.getNumberOfUnlockedLevels());
		assertTrue(d.game.isMissionUnlocked(3));
		assertFalse(d.game.isMissionUnlocked(4));
		// Reads the copy written to SharedPreferences "meb_save", so the rank must have been
		// persisted and not only kept in m_save.
		String saved = d.activity.getSharedPreferences("meb_save", 0).getString("meb_save", "");
		assertEquals(4, new JSONObject(saved).getJSONArray("missions").getJSONObject(1).getInt("rank"));

		// On the complete screen (240, 420) is Next, which passes through the entry screen into
		// mission 3. Pause at (288, 32) and quit at (160, 380) then lead back to the mission menu.
		d.tap(240, 420);
		d.runUntil(d.game.state_game_pre_entry, 1000);
		assertEquals("Next: mission 3", "Level 3", in.m_levelString);
		d.runUntil(in, 4000);
		d.run(1000);
		d.tap(288, 32);
		d.tap(160, 380);
		d.runUntil(d.game.state_menu_mission, 1000);

		// A replay with 7 missed shots must not overwrite the saved rank or time, and it must not
		// flag a new highscore.
		playMission2(7, 0, false);
		assertTrue("timed from its own start", in.m_timeMillisElapsed < 200);
		assertEquals("the better rank stays", 4, mission(1).getInt("rank"));
		assertEquals("the better time stays", time, mission(1).getLong("best_time"));
		assertFalse(d.game.state_game_level_complete.m_newHighscore);
	}

	@Test
	public void gradesComeFromMissedShotsAndCakes() throws Exception {
		// Each row is missed shots, cakes eaten, whether the cake lands (1) and the expected
		// m_grade. For example, {4, 0, 0, 3} means four misses drop the grade from 4 to 3, while
		// {0, 0, 1, 1} means a landed cake alone gives 1.
		int[][] cases = { { 0, 0, 0, 4 }, { 4, 0, 0, 3 }, { 0, 0, 1, 1 }, { 5, 2, 0, 2 }, { 5, 1, 0, 1 } };
		for (int[] c : cases) {
			playMission2(c[0], c[1], c[2] == 1);
			assertEquals("missed " + c[0] + ", cakes " + c[1] + ", cake landed " + c[2], c[3], in.m_grade);
			// (80, 420) on the complete screen returns to the mission menu, ready for the next
			// row.
			d.tap(80, 420);
			d.runUntil(d.game.state_menu_mission, 1000);
		}
	}

	@Test
	public void allMissionsUnlockChallengesAndTheLastMissionHasNoNext() throws Exception {
		// Awards 0 to 8 are unlocked except index 5. Missions 0 to 16 are completed, with mission
		// 0 at rank 3 and the rest at 4. Finishing mission 18 therefore completes every mission
		// without all of them at the top rank.
		JSONArray awards = d.game.m_save.getJSONArray("awards");
		for (int i = 0; i < 9; i++)
			awards.getJSONObject(i).put("unlocked", i != 5);
		for (int i = 0; i < 18; i++) {
			mission(i).put("unlocked", true);
			mission(i).put("completed", i < 17);
			mission(i).put("rank", i == 0 ? 3 : 4);
		}
		// The right arrow at (310, 200) turns to the second page of the mission menu; the next tap
		// picks mission 18 and (160, 440) starts it.
		d.tap(310, 200);
		d.tap(235, 267);
		d.tap(160, 440);
		d.runUntil(in, 5000);
		assertEquals("Level 18", in.m_levelString);
		// Setting the score to 250000 is enough for the next frame to end the level.
		in.m_score = 250000;
		d.frame();
		assertEquals("Level Complete", d.screen());
		JSONArray challenges = d.game.m_save.getJSONArray("challenges");
		assertTrue("all missions done", challenges.getJSONObject(1).getBoolean("unlocked"));
		assertFalse("not all with an A", challenges.getJSONObject(2).getBoolean("unlocked"));
		assertTrue("all awards, the last one for all missions", challenges.getJSONObject(3).getBoolean("unlocked"));
		// After the last mission, Next does nothing and the screen stays on Level Complete.
		d.tap(240, 420);
		assertEquals("no Next after mission 18", "Level Complete", d.screen());
	}
}
