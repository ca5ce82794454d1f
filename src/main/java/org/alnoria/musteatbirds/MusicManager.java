package org.alnoria.musteatbirds;

import android.media.MediaPlayer;

/**
 * Static holder for the one music track that plays: track 0 is the normal loop, track 1 the fast
 * loop of maximum bake.
 */
public class MusicManager {
	private static final int[] s_tracks = { R.raw.music_tuneloop_normal_ogg, R.raw.music_tuneloop_fast_ogg };
	static MediaPlayer s_player;

	/**
	 * Stops whatever plays and starts the track at the game's music volume. Where the platform
	 * can't play the file, create answers null and nothing plays.
	 */
	public static void start(Game game, int track, boolean loop) {
		// Releases any earlier player first, so only one track plays and its native resources are
		// freed before a new player is made.
		release();
		// The track indexes s_tracks, so only 0 and 1 are valid; any other value throws before
		// anything plays.
		s_player = MediaPlayer.create(game.getContext(), s_tracks[track]);
		if (s_player == null)
			return;
		s_player.setLooping(loop);
		setVolume(game.getMfxVolume());
		s_player.start();
	}

	public static void pause() {
		if (s_player != null && s_player.isPlaying())
			s_player.pause();
	}

	public static void resume(Game game) {
		if (s_player == null)
			return;
		// The volume is read from the game again, so a change made while paused takes effect.
		setVolume(game.getMfxVolume());
		s_player.start();
	}

	public static void setVolume(float volume) {
		if (s_player != null)
			s_player.setVolume(volume, volume);
	}

	public static void release() {
		if (s_player == null)
			return;
		s_player.release();
		s_player = null;
	}
}
