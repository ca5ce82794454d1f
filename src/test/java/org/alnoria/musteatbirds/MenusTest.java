/*
 * Walks the menus of the 320x480 layout with taps, drags and back presses through GameDriver. It
 * checks which screen each step reaches, which buttons are enabled, and what the save holds after
 * the options screen. Each test starts on the main menu, whose five buttons lie 87 pixels apart
 * from y 68.
 */
package org.alnoria.musteatbirds;

import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_MOVE;
import static android.view.MotionEvent.ACTION_UP;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.alnoria.musteatbirds.states.AwardsState;
import org.alnoria.musteatbirds.states.ChallengeMenuState;
import org.alnoria.musteatbirds.states.MissionMenuState;
import org.alnoria.musteatbirds.states.OptionsState;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 2, 3, 9, 11 and 13: the menus, on a 320x480 screen, and the controls they rest on. */
@RunWith(RobolectricTestRunner.class)
public class MenusTest {
	private GameDriver d;

	@Before
	public void start() {
		d = new GameDriver(false);
		d.toMainMenu();
	}

	@After
	public void close() {
		d.close();
	}

	@Test
	public void mainMenuLeadsToEachScreenAndBack() {
		// A press that starts on a button and is released far outside it must not trigger that
		// button.
		d.touch(ACTION_DOWN, 160, 68);
		d.touch(ACTION_UP, 300, 5);
		d.frame();
		assertEquals("a press released outside does nothing", "Main Menu", d.screen());

		// The fourth button, at (160, 329), cannot open its service here and shows a banner
		// instead. That is why screens[3] is null below.
		d.tap(160, 329);
		assertEquals("Could not open OpenFeint", d.game.m_awardContainer.m_string);
		d.tap(300, 470);
		assertEquals("Help Screen", d.screen());
		d.tap(160, 240);
		assertEquals("Main Menu", d.screen());

		String[] screens = { "Mission Menu", "Challenge Menu", "Awards", null, "Options Menu" };
		for (int i = 0; i < screens.length; i++) {
			if (screens[i] == null)
				continue;
			// Button i sits at y 68 + 87 i, so the buttons are at 68, 155, 242, 329 and 416.
			d.tap(160, 68 + 87 * i);
			assertEquals(screens[i], d.screen());
			d.back();
			assertEquals("Main Menu", d.screen());
		}
		// Back from the main menu goes to the preloader. A tap there returns to the menu, and the
		// on-screen back at (20, 20) leads to the preloader as well.
		d.back();
		assertEquals("Preloader", d.screen());
		d.tap(160, 240);
		d.tap(20, 20);
		assertEquals("the on-screen back", "Preloader", d.screen());
	}

	@Test
	public void missionPagesStopAtBothEndsAndLockedMissionsCantBePicked() {
		MissionMenuState mm = d.game.state_menu_mission;
		d.tap(160, 68);
		// On page 0 the left arrow is disabled and tapping it keeps pagenum at 0. On page 1, the
		// last page, the right arrow is disabled in the same way.
		assertFalse(mm.m_buttonMoreLeft.isEnabled());
		d.tap(10, 200);
		assertEquals(0, mm.pagenum);
		d.tap(310, 200);
		assertEquals(1, mm.pagenum);
		assertFalse(mm.m_buttonMoreRight.isEnabled());
		d.tap(310, 200);
		assertEquals(1, mm.pagenum);
		d.tap(10, 200);
		assertEquals(0, mm.pagenum);

		// (79, 189) is mission 4's cell, which is locked in a new save, so the selection stays at
		// index 0. (157, 111) selects index 1, which is mission 2.
		d.tap(79, 189);
		assertEquals("mission 4 is locked", 0, mm.m_selectedMission);
		d.tap(157, 111);
		assertEquals(1, mm.m_selectedMission);
		d.tap(160, 440);
		assertEquals("missions after the first skip the help screen", "Loading Screen", d.screen());
		d.runUntil(d.game.state_game_pre_entry, 1000);
		assertEquals("Level 2", d.game.state_game_in.m_levelString);
	}

	@Test
	public void backOnTheHelpScreenReturnsToTheMenuItCameFrom() {
		d.tap(160, 68);
		// Starting mission 1 shows the help screen first. Back from help must return to the menu
		// that opened it: the mission menu here, and the main menu after help is opened at (300,
		// 470).
		d.tap(160, 440);
		assertEquals("mission 1 shows help first", "Help Screen", d.screen());
		d.back();
		assertEquals("Mission Menu", d.screen());
		d.back();
		d.tap(300, 470);
		d.back();
		assertEquals("Main Menu", d.screen());
	}

	@Test
	public void lockedChallengesDisableStartAndFriend() {
		ChallengeMenuState cm = d.game.state_menu_challenge;
		// Challenge index 1 is locked in a new save, so start and friend are disabled and a tap on
		// start at (20, 440) changes nothing. Index 0, at (96, 224), starts a survival game named
		// Challenge 1.
		d.tap(160, 155);
		d.tap(224, 224);
		assertEquals(1, cm.m_selectedChallenge);
		assertFalse(cm.m_buttonStart.isEnabled());
		assertFalse(cm.m_buttonFriend.isEnabled());
		d.tap(20, 440);
		assertEquals("Challenge Menu", d.screen());

		d.tap(96, 224);
		assertTrue(cm.m_buttonStart.isEnabled());
		d.tap(300, 440);
		assertEquals("Could not open OpenFeint", d.game.m_awardContainer.m_string);
		d.tap(20, 440);
		d.runUntil(d.game.state_game_in, 5000);
		assertEquals(GameConstants.GAME_TYPE_SURVIVAL, d.game.state_game_in.m_gameType);
		assertEquals("Challenge 1", d.game.state_game_in.m_levelString);
	}

	@Test
	public void awardsGridFollowsTheSave() throws Exception {
		// Award 4 is unlocked in the save before the grid opens. Locked awards show pipeline id
		// 111 + i, while award 4 shows 125, so the grid follows the save.
		d.game.m_save.getJSONArray("awards").getJSONObject(4).put("unlocked", true);
		d.tap(160, 242);
		AwardsState aw = d.game.state_awards;
		assertEquals(9, aw.m_buttons.size());
		for (int i = 0; i < 9; i++)
			assertEquals(i == 4 ? 125 : 111 + i, aw.m_buttons.get(i).getOffImage().getPipelineId());
		GameButton b = aw.m_buttons.get(4);
		d.tap(b.getCenterX(), b.getCenterY());
		assertEquals(4, aw.m_selectedAward);
		d.tap(20, 20);
		assertEquals("Main Menu", d.screen());
	}

	@Test
	public void optionsSlidersAreSavedOnBackAndResetAsksFirst() throws Exception {
		OptionsState op = d.game.state_options;
		d.tap(100, 416);
		assertEquals("Options Menu", d.screen());
		GameSlider music = op.m_musicVolumeSlider;
		float y = music.m_rect_nub.getCenterY();
		float x = music.m_rect_nub.getCenterX();
		// The moves are sent without frames, so the slider changes the volume during the drag
		// itself. The nub starts at full volume: 120 pixels left gives 0.5, so the bar is about
		// 240 wide. A move far to the left clamps at 0, with the nub centred on the bar's left
		// end.
		d.touch(ACTION_DOWN, x, y);
		d.touch(ACTION_MOVE, x - 120, y);
		assertEquals(0.5f, d.game.getMfxVolume(), 0.01f);
		d.touch(ACTION_MOVE, x - 1000, y);
		assertEquals("the nub stops at the bar's left end", 0f, d.game.getMfxVolume(), 0f);
		assertEquals(music.m_rect_bg.getX(), music.m_rect_nub.getCenterX(), 1f);
		// A move far to the right clamps back to full volume at the starting x. A further 60
		// pixels left then gives 1 - 60/240 = 0.75.
		d.touch(ACTION_MOVE, x + 1000, y);
		d.touch(ACTION_MOVE, x - 60, y);
		d.touch(ACTION_UP, x - 60, y);
		assertEquals(0.75f, d.game.getMfxVolume(), 0.01f);
		// Leaving with back writes the volume into the save under options.mfx.
		d.back();
		assertEquals("Main Menu", d.screen());
		String saved = d.activity.getSharedPreferences("meb_save", Context.MODE_PRIVATE).getString("meb_save", "");
		assertEquals(0.75, new JSONObject(saved).getJSONObject("options").getDouble("mfx"), 0.01);

		d.tap(100, 416);
		d.tap(160, 415);
		assertEquals("Credits", d.screen());
		d.back();
		assertEquals("Options Menu", d.screen());
		// (160, 328) opens the reset dialog. No at (240, 240) changes nothing, and back also
		// closes the dialog. Mission 3 is unlocked first so that Yes at (80, 240) can be seen to
		// lock it again. Yes also returns to the preloader with full volume and the nub at the
		// bar's end.
		d.tap(160, 328);
		assertEquals("Dialogs", d.screen());
		d.tap(240, 240);
		assertEquals("No returns", "Options Menu", d.screen());
		d.game.m_save.getJSONArray("missions").getJSONObject(3).put("unlocked", true);
		d.tap(160, 328);
		d.back();
		assertEquals("back returns", "Options Menu", d.screen());
		d.tap(160, 328);
		d.tap(80, 240);
		assertEquals("Preloader", d.screen());
		assertFalse(d.game.isMissionUnlocked(3));
		assertEquals(1f, d.game.getMfxVolume(), 0f);
		assertEquals(1f, music.getPercentage(), 0.01f);
	}
}
