/*
 * Wraps one static SoundPool behind raw resource ids, keeping three maps keyed by resource id: the
 * pool's sound id, a loaded flag, and the stream id of the latest playback. init must run first,
 * because it creates the pool and the maps that every other method reads. load and unload keep the
 * sound-id map and the flags in step, and play or loop reload a resource whose flag is false
 * before starting it. pause and resume reach only the stream that the last play or loop stored for
 * that resource.
 */
package org.alnoria.musteatbirds;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

public class SoundManager {
	public static SoundPool soundPool;
	public static HashMap<Integer,Integer> s_resourceIdsToSoundIds;
	public static HashMap<Integer,Boolean> s_resourceIdsToLoadedBooleans;
	public static HashMap<Integer,Integer> s_resourceIdsToStreamIds;
	public static AudioManager audioManager;
	public static Context context;
	public static boolean initted=false;
	
	public static final int SOUND_BIRD_CHIRP_1=R.raw.snd_chirp_1;
	public static final int SOUND_BIRD_CHIRP_2=R.raw.snd_chirp_2;
	public static final int SOUND_BIRD_CHIRP_3=R.raw.snd_chirp_3;
	public static final int SOUND_BIRD_SQUWARK_1=R.raw.snd_squwark_1;
	public static final int SOUND_BIRD_SQUWARK_2=R.raw.snd_squwark_2;
	public static final int SOUND_BIRD_SQUWARK_3=R.raw.snd_squwark_3;
	public static final int SOUND_EAT_YOURSELF = R.raw.snd_eat_yourself_ogg;
	public static final int SOUND_MENU_CLICK = R.raw.snd_button_click;
	public static final int SOUND_VOICE_MAXIMUM_BAKE = R.raw.snd_maximum_bake_ogg;
	public static final int SOUND_VOICE_MUST_EAT_BIRDS = R.raw.snd_meb_ogg;
	public static final int SOUND_VOICE_VICTORY = R.raw.snd_victory_ogg;
	public static final int SOUND_VOICE_YOU_LOSE=R.raw.snd_you_lose_ogg;
	
	public static void init(Context context_) {
		context=context_;
		s_resourceIdsToSoundIds=new HashMap<Integer, Integer>();
		s_resourceIdsToLoadedBooleans=new HashMap<Integer,Boolean>();
		s_resourceIdsToStreamIds=new HashMap<Integer,Integer>();
		// Up to 12 streams can sound at once, all on the music audio stream.
		soundPool=new SoundPool(12,AudioManager.STREAM_MUSIC,0);
        audioManager=(AudioManager)context_.getSystemService(Context.AUDIO_SERVICE);
        initted=true;
	}	
	
	public static void loadMenu() {
		load(SOUND_MENU_CLICK);
	}
	
	public static void loadInGame() {
		load(SOUND_BIRD_CHIRP_1);
		load(SOUND_BIRD_CHIRP_2);
		load(SOUND_BIRD_CHIRP_3);
		load(SOUND_BIRD_SQUWARK_1);
		load(SOUND_BIRD_SQUWARK_2);
		load(SOUND_BIRD_SQUWARK_3);
		load(SOUND_EAT_YOURSELF);
		load(SOUND_VOICE_MAXIMUM_BAKE);
		load(SOUND_VOICE_MUST_EAT_BIRDS);
		load(SOUND_VOICE_VICTORY);
		load(SOUND_VOICE_YOU_LOSE);
	}
	
	public static void unloadInGame() {
		unload(SOUND_BIRD_CHIRP_1);
		unload(SOUND_BIRD_CHIRP_2);
		unload(SOUND_BIRD_CHIRP_3);
		unload(SOUND_BIRD_SQUWARK_1);
		unload(SOUND_BIRD_SQUWARK_2);
		unload(SOUND_BIRD_SQUWARK_3);
		unload(SOUND_EAT_YOURSELF);
		unload(SOUND_VOICE_MAXIMUM_BAKE);
		unload(SOUND_VOICE_MUST_EAT_BIRDS);
		unload(SOUND_VOICE_VICTORY);
		unload(SOUND_VOICE_YOU_LOSE);
	}
	
	public static int load(int resourceid_) {
        // SoundPool decodes in the background, so the flag set below means the load was requested,
        // not that it has finished; loading the same resource again replaces its mapped sound id.
        int soundid=soundPool.load(context,resourceid_,1);
        s_resourceIdsToSoundIds.put(resourceid_,soundid);
        s_resourceIdsToLoadedBooleans.put(resourceid_, true);
        return soundid;
	}
	
	public static void unloadAll() {
		// The stream-id map is left as it is, and the released pool cannot be used again until
		// init builds a new one.
		s_resourceIdsToSoundIds.clear();
		s_resourceIdsToLoadedBooleans.clear();
		soundPool.release();
	}
	
	public void pause(int resourceid) {
		// Only the stream last stored by play or loop is paused; a resource never played has no
		// entry and is skipped.
		Integer streamid=s_resourceIdsToStreamIds.get(resourceid);
        if(streamid!=null)
        	soundPool.pause(streamid);
	}
	
	public void resume(int resourceid) {
		Integer streamid=s_resourceIdsToStreamIds.get(resourceid);
		if(streamid!=null)
			soundPool.resume(streamid);
	}
	
	public static void unload(int resourceid) {
		Integer soundid=s_resourceIdsToSoundIds.get(resourceid);
		if(soundid!=null)
			soundPool.unload(soundid);
		s_resourceIdsToSoundIds.remove(resourceid);
		// The flag becomes false even for a resource that was never loaded, so a later play or
		// loop will load it on demand.
		s_resourceIdsToLoadedBooleans.put(resourceid, false);
	}
	
	
	public static void play(Game game, int resourceid) {
		// Only an explicit false triggers a reload, because a resource never passed to load or
		// unload has no flag and no sound id, so nothing plays. Example: after unloadInGame,
		// play(SOUND_EAT_YOURSELF) finds false, loads it, then plays it.
		if(s_resourceIdsToLoadedBooleans.containsKey(resourceid)&&!s_resourceIdsToLoadedBooleans.get(resourceid))
			load(resourceid);
		Integer soundid=s_resourceIdsToSoundIds.get(resourceid);
		// Both channel volumes come from the game's sfx volume, with priority 1, no repeat and
		// normal rate; the new stream id replaces any earlier one for this resource.
		if(soundid!=null)
			s_resourceIdsToStreamIds.put(resourceid, soundPool.play(soundid, game.getSfxVolume(), game.getSfxVolume(), 1, 0, 1.0f));
	}

	public static void loop(Game game,int resourceid) {
		if(s_resourceIdsToLoadedBooleans.containsKey(resourceid)&&!s_resourceIdsToLoadedBooleans.get(resourceid))
			load(resourceid);
		Integer soundid=s_resourceIdsToSoundIds.get(resourceid);
		// A loop count of -1 repeats until the stream is stopped; otherwise this works like play.
		if(soundid!=null)
			s_resourceIdsToStreamIds.put(resourceid, soundPool.play(soundid,game.getSfxVolume(),game.getSfxVolume(),1,-1,1.0f));
	}
}
