/*
 * Checks music and sound effects through Robolectric's MediaPlayer and SoundPool shadows. The
 * normal loop plays from the menus, follows the music slider, pauses when the app is left, resumes
 * at the same volume and is released on close. Clicks play at the effects volume, and a level that
 * is left and returned to keeps its state.
 */
package org.alnoria.musteatbirds;

import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_MOVE;
import static android.view.MotionEvent.ACTION_UP;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;

import java.util.List;

import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.util.DataSource;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 15, 16 and 17: leaving and returning, sound effects and music. */
@RunWith(RobolectricTestRunner.class)
public class MusicTest {
	private GameDriver d;

	/**
	 * True only when a player exists, is playing, and has as its data source the raw resource URI
	 * for rawId, in the same form GameDriver registers with the shadow.
	 */
	static boolean playing(int rawId) {
		MediaPlayer p = MusicManager.s_player;
		return p != null && p.isPlaying() && shadowOf(p).getDataSource()
				.equals(DataSource.toDataSource("android.resource://org.alnoria.musteatbirds/" + rawId));
	}

	@Before
	public void start() {
		d = new GameDriver(false);
		d.toMainMenu();
	}

	/** Drags the nub of the options slider from its place to a fraction of the bar. */
	private void slide(GameSlider s, float to) {
		// The target x is the bar's left edge plus its width times the fraction; for example, 0.5
		// puts the nub at the middle of the bar.
		float x = s.m_rect_nub.getCenterX(), y = s.m_rect_nub.getCenterY();
		float toX = s.m_rect_bg.getX() + s.m_rect_bg.getWidth() * to;
		d.touch(ACTION_DOWN, x, y);
		d.touch(ACTION_MOVE, toX, y);
		d.touch(ACTION_UP, toX, y);
	}

	@Test
	public void musicLoopsFromLoadingFollowsTheSliderPausesWithTheAppAndIsReleased() {
		assertTrue(playing(R.raw.music_tuneloop_normal_ogg));
		assertTrue(MusicManager.s_player.isLooping());
		d.tap(100, 416);
		slide(d.game.state_options.m_musicVolumeSlider, 0.5f);
		// The slider sets the player's volume at once, without waiting for the options screen to
		// be left.
		assertEquals(0.5f, shadowOf(MusicManager.s_player).getLeftVolume(), 0.01f);
		// Leaving the app must stop playback. After returning, the same loop must play again at
		// the slider's 0.5.
		d.leave();
		assertFalse(MusicManager.s_player.isPlaying());
		d.comeBack();
		d.runUntil(d.game.state_options, 1000);
		assertTrue(playing(R.raw.music_tuneloop_normal_ogg));
		assertEquals(0.5f, shadowOf(MusicManager.s_player).getLeftVolume(), 0.01f);
		// close destroys the activity, after which s_player must be null.
		d.close();
		assertNull(MusicManager.s_player);
	}

	@Test
	public void soundEffectsPlayAtTheSfxVolume() {
		d.tap(100, 416);
		slide(d.game.state_options.m_soundVolumeSlider, 0.25f);
		d.back();
		// The click of the back tap is the last playback of that sound, so its left volume shows
		// the effects volume set just before.
		List<ShadowSoundPool.Playback> clicks = shadowOf(SoundManager.soundPool)
				.getResourcePlaybacks(R.raw.snd_button_click);
		assertEquals(0.25f, clicks.get(clicks.size() - 1).leftVolume, 0.01f);
		d.close();
	}

	@Test
	public void leavingAndReturningComesBackToTheScreenItWasOn() {
		// After mission 1's help screen is tapped away, the level starts. The score set by hand
		// must survive leaving and returning, which pass through the loading screen. On return the
		// background must be present and the game unpaused.
		d.tap(160, 68);
		d.tap(160, 440);
		d.tap(160, 240);
		d.runUntil(d.game.state_game_in, 5000);
		d.game.state_game_in.m_score = 42;
		d.leave();
		d.comeBack();
		assertEquals("Loading Screen", d.screen());
		d.runUntil(d.game.state_game_in, 1000);
		assertEquals(42, d.game.state_game_in.m_score);
		assertNotNull(d.game.state_game_in.m_background);
		assertFalse(d.game.PAUSED);
		d.run(500);
		d.close();
	}
}
