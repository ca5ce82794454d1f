/*
 * Wraps one sound resource loaded through SoundManager, keeping its pool sound id, the stream id
 * from the last loop() and a loaded flag; play and loop reload on demand after unload().
 */
package org.alnoria.musteatbirds;

import android.util.Log;

public class Sound {
	int soundId = 0;
	int streamId = 0;
	int m_resid;
	boolean loaded = false;
	
	public Sound(int resid) {
		m_resid = resid;
		load(resid);
	}
	
	public void load(int resid) {
		try {
			soundId = SoundManager.load(resid);
			loaded = true;
		} catch(Exception e) {
			loaded = false;
			Log.d("Sound", "Couldn't load sound '"+resid+"'.");
			// A failed load leaves loaded false and is rethrown unchecked.
			throw new RuntimeException(e);
		}
	}
	
	// Only makes sure the sound is loaded; no playback is started here.
	public void play(Game g) {
			if (!loaded) {
				load(m_resid);
			}
	}
	
	public void loop(Game g) {
		if (!loaded) {
			load(m_resid);
		}
		// Loop count -1 repeats until paused, with priority 1 and rate 1f.
		streamId = SoundManager.soundPool.play(soundId, g.getSfxVolume(), g.getSfxVolume(), 1, -1, 1f);
	}

	public void pause() {
		// Pauses only the stream started by the most recent loop().
		SoundManager.soundPool.pause(streamId);
	}

	public void unload() {
		SoundManager.soundPool.unload(soundId);
		loaded = false;
	}
}
