/*
 * Tests the save kept as one JSON text in SharedPreferences: the defaults of a new save, a round
 * trip through save() and a second GameDriver, and the mending of an older save when it loads.
 * Each test builds and closes its own driver.
 */
package org.alnoria.musteatbirds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 14: the save, one JSON text in SharedPreferences "meb_save", loaded at start. */
@RunWith(RobolectricTestRunner.class)
public class SaveTest {

	@Test
	public void aNewSaveHasItsDefaultsAndTheNextStartLoadsWhatWasSaved() throws Exception {
		GameDriver d = new GameDriver(false);
		Game g = d.game;
		assertEquals(3, g.getNumberOfUnlockedLevels());
		assertTrue(g.isChallengeUnlocked(0));
		assertFalse(g.isChallengeUnlocked(1));
		assertEquals(1f, g.getSfxVolume(), 0f);
		assertEquals(1f, g.getMfxVolume(), 0f);
		assertFalse(g.areAllAchievementsUnlocked());
		assertEquals("N/A", g.getBestTimeString(0, "missions"));
		// Edits the loaded JSON directly, and save() then writes the whole object back.
		g.m_save.getJSONArray("missions").getJSONObject(7).put("unlocked", true);
		g.setSfxVolume(0.25f);
		g.save();
		d.close();

		// A new driver reads the preferences the first one committed.
		d = new GameDriver(false);
		assertTrue(d.game.isMissionUnlocked(7));
		assertEquals(0.25f, d.game.getSfxVolume(), 0f);
		d.close();
	}

	@Test
	public void anOlderSaveWithoutBestTimeStringsIsMendedOnLoad() throws Exception {
		JSONObject old = new JSONObject();
		JSONArray missions = new JSONArray();
		// The first mission has a best_time but no best time string; 65000 ms is 65 s, shown as
		// "01:05". The second has no best_time and the challenge has -1, and both must read "N/A".
		missions.put(new JSONObject().put("best_time", 65000));
		missions.put(new JSONObject());
		old.put("missions", missions);
		old.put("challenges", new JSONArray().put(new JSONObject().put("best_time", -1)));
		// commit writes before the driver below loads the save.
		RuntimeEnvironment.getApplication().getSharedPreferences("meb_save", Context.MODE_PRIVATE).edit()
				.putString("meb_save", old.toString()).commit();

		// A zone half an hour off UTC must not shift the minutes.
		java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Asia/Kolkata"));
		GameDriver d = new GameDriver(false);
		assertEquals("01:05", d.game.getBestTimeString(0, "missions"));
		assertEquals("N/A", d.game.getBestTimeString(1, "missions"));
		assertEquals("N/A", d.game.getBestTimeString(0, "challenges"));
		d.close();
	}
}
