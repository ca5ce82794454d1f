/*
 * Runs the game on a GL surface: it owns the save data, the screen scaling and a set of screen
 * states, and it drives one current state on every frame. The constructor scales layout constants
 * for dense screens, reads the save from shared preferences, builds the states and queues most of
 * them on the loading state, which is entered first. Each frame updates the current state with the
 * elapsed milliseconds, then draws it inside a letterboxed area of ORIGINAL_WIDTH by
 * ORIGINAL_HEIGHT units. The save is a JSON tree held in memory; save() writes it back as one
 * string. After a pause, surface creation rebuilds images and fonts and sends play back through
 * the loading state.
 */
package org.alnoria.musteatbirds;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.opengl.GLSurfaceView;
import android.opengl.GLU;
import android.os.Looper;

import com.openfeint.internal.AchievementUnlockCache;

import java.util.ArrayList;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.alnoria.musteatbirds.font.AngelCodeFont;
import org.alnoria.musteatbirds.states.AwardsState;
import org.alnoria.musteatbirds.states.ChallengeMenuState;
import org.alnoria.musteatbirds.states.CreditsState;
import org.alnoria.musteatbirds.states.HelpState;
import org.alnoria.musteatbirds.states.InGameState;
import org.alnoria.musteatbirds.states.LevelCompleteState;
import org.alnoria.musteatbirds.states.LevelEntryState;
import org.alnoria.musteatbirds.states.LevelPausedState;
import org.alnoria.musteatbirds.states.LoadingState;
import org.alnoria.musteatbirds.states.MainMenuState;
import org.alnoria.musteatbirds.states.MissionMenuState;
import org.alnoria.musteatbirds.states.OptionsState;
import org.alnoria.musteatbirds.states.PreloaderLiteState;
import org.alnoria.musteatbirds.states.PreloaderState;
import org.alnoria.musteatbirds.states.ResetProgressDialog;
import org.alnoria.musteatbirds.states.UpsellState;
import org.alnoria.musteatbirds.states.YouFailState;

public class Game extends GLSurfaceView implements GLSurfaceView.Renderer
{
	public static final boolean IPHONE_EMULATION = false;
	/**
	 * When true, the constructor also builds the lite preloader and upsell states and queues them
	 * for loading; when false, those two fields stay null.
	 */
	public static final boolean LITE_VERSION = false;
	
	/**
	 * Whole save tree: "awards" (9 entries), "missions" (MAX_LEVELS entries), "challenges" (4
	 * entries), "options" with "sfx" and "mfx", and "total_birds_killed". Every getter below reads
	 * from it, so it must be loaded before any of them run.
	 */
	public JSONObject		m_save;
	public SharedPreferences m_sharedPreferences;
	public static GameRectangle SCREEN_BOUNDS;
	public static int ORIGINAL_WIDTH = 320;
	public static int ORIGINAL_HEIGHT = 480;
	/**
	 * Both scales end up equal after onSizeChanged, so the game area keeps its aspect ratio.
	 */
	public static float SCALE_X = 1;
	public static float SCALE_Y = 1;
	// Higher res handling
	public static float DENSITY_SCALE 			= 1;
	/**
	 * Offsets applied before scaling to centre the game area inside the view.
	 */
	public static float POST_SCALE_TRANSLATE_X 	= 0;
	public static float POST_SCALE_TRANSLATE_Y 	= 0;
	/**
	 * Static, so it outlives any one Game; it stops the constants below from being scaled a second
	 * time when a new Game is built in the same process.
	 */
	public static boolean DONE_SCALING 			= false;
	
	private long 			m_lastFrameTime;
	Context					m_context;
	public Activity			m_activity;
	public boolean			m_initted;
	public GCThread			m_gcThread;
	ArrayList<GameState> 	m_states;
	GameState				m_state_current;
	GL10					m_gl;
	
	public AngelCodeFont m_font_normal;
	public AngelCodeFont m_font_numbers;
	public AngelCodeFont m_font_combo;
	
	public LoadingState			state_loading;
	public PreloaderState		state_preloader;
	public HelpState			state_help;
	public CreditsState			state_credits;
	public LevelEntryState 		state_game_pre_entry;
	public InGameState 	   		state_game_in;
	public LevelPausedState		state_game_level_paused;
	public LevelCompleteState 	state_game_level_complete;
	public YouFailState	  		state_game_fail;
	public MainMenuState  		state_menu_main;
	public MissionMenuState 	state_menu_mission;
	public ChallengeMenuState	state_menu_challenge;
	public AwardsState			state_awards;
	public OptionsState			state_options;
	public ResetProgressDialog		state_optionsReset;
	
	public PreloaderLiteState 	state_preloader_lite;
	public UpsellState			state_upsell;
	
	public AwardContainer		m_awardContainer = null;
	public boolean				PAUSED = false;

	public static final float	s_colorYellowR = 1.0f;
	public static final float	s_colorYellowG = 0.95f;
	public static final float	s_colorYellowB = 0.25f;

	public Game(Activity context)
	{
		super(context);
		m_activity = context;
		// Screens at 160 dpi or below use the 320x480 layout unscaled; denser screens use a
		// 480x720 layout with the constants multiplied by 1.5.
		if(((GameActivity)m_activity).getScreenDensity()<=160){
			DENSITY_SCALE 		   = 1.0f;
			ORIGINAL_WIDTH  	   = 320;
			ORIGINAL_HEIGHT 	   = 480;
		}
		else{
			// Without this guard a second construction would scale again: a value of 100 would go
			// to 150 and then to 225.
			if(!DONE_SCALING){
				DENSITY_SCALE 		   	 = 1.5f;
				ORIGINAL_WIDTH  	   	 = 480;
				ORIGINAL_HEIGHT 	   	 = 720;
				GameConstants.GROUND 	 = (int)(GameConstants.GROUND * DENSITY_SCALE);
				GameConstants.MONSTER_X_ORIGIN = (int)(GameConstants.MONSTER_X_ORIGIN * DENSITY_SCALE);
				GameConstants.MONSTER_Y_ORIGIN = (int)(GameConstants.MONSTER_Y_ORIGIN * DENSITY_SCALE);
				GameConstants.LEFT_CATAPULT_X = (int)(GameConstants.LEFT_CATAPULT_X * DENSITY_SCALE);
				GameConstants.LEFT_CATAPULT_Y = (int)(GameConstants.LEFT_CATAPULT_Y * DENSITY_SCALE);
				GameConstants.RIGHT_CATAPULT_X = (int)(GameConstants.RIGHT_CATAPULT_X * DENSITY_SCALE);
				GameConstants.RIGHT_CATAPULT_Y = (int)(GameConstants.RIGHT_CATAPULT_Y * DENSITY_SCALE);
				
				GameConstants.BIRD_MAX_DESENT1 *= DENSITY_SCALE;
				GameConstants.BIRD_MAX_DESENT2 *= DENSITY_SCALE;
				GameConstants.BIRD_MAX_DESENT3 *= DENSITY_SCALE;
				GameConstants.BIRD_MAX_DESENT4 *= DENSITY_SCALE;
				GameConstants.BIRD_MAX_DESENT5 *= DENSITY_SCALE;
				GameConstants.CAKE_MAX_DESENT *= DENSITY_SCALE;
				GameConstants.BOMB_MAX_DESENT1 *= DENSITY_SCALE;
				GameConstants.GRAVITY   *= DENSITY_SCALE;
				GameConstants.ENEMY_GRAVITY *= DENSITY_SCALE;
				
				GameConstants.BIRD1_COLLISION_DISTANCE = (int)(GameConstants.BIRD1_COLLISION_DISTANCE * DENSITY_SCALE);
				GameConstants.BIRD2_COLLISION_DISTANCE = (int)(GameConstants.BIRD2_COLLISION_DISTANCE * DENSITY_SCALE);
				GameConstants.MONSTER_COLLISION_DISTANCE = (int)(GameConstants.MONSTER_COLLISION_DISTANCE * DENSITY_SCALE);
				GameConstants.BLAST_RADIUS = (int)(GameConstants.BLAST_RADIUS * DENSITY_SCALE);
				// A divisor shrinks as the screen grows, so 30 becomes 20, giving faster movement
				// in the larger layout.
				GameConstants.MONSTER_VELOCITY_DIVISOR = (int)(GameConstants.MONSTER_VELOCITY_DIVISOR / DENSITY_SCALE);
				DONE_SCALING = true;
			}
		}
	
		// The view renders itself, so onSurfaceCreated, onSurfaceChanged and onDrawFrame below run
		// on the GL thread.
		this.setRenderer(this);

		requestFocus();
		setFocusableInTouchMode(true);
		
		SCREEN_BOUNDS  = new GameRectangle(0, 0, ORIGINAL_WIDTH, ORIGINAL_HEIGHT);
		
		m_initted   = false;
		m_context   = context;
		// A failed load is printed and construction carries on, so m_save may be unset or partly
		// built afterwards.
		try {
			load();
		} catch (Exception e2) {
			e2.printStackTrace();
		}
		
		m_states = new ArrayList<GameState>();
		
		state_loading = new LoadingState(this);
		
		state_preloader   		   = new PreloaderState(this);
		state_help    			   = new HelpState(this);
		state_credits 			   = new CreditsState(this);
		
		state_game_pre_entry   	   = new LevelEntryState(this);
		state_game_in    		   = new InGameState(this);
		state_game_level_paused    = new LevelPausedState(this);
		state_game_level_complete  = new LevelCompleteState(this);
		state_game_fail 		   = new YouFailState(this);
		
		state_menu_main  		   = new MainMenuState(this);
		state_menu_mission  	   = new MissionMenuState(this);
		state_menu_challenge  	   = new ChallengeMenuState(this);
		state_awards     		   = new AwardsState(this);
		
		state_options  		   	   = new OptionsState(this);
		state_optionsReset  	   = new ResetProgressDialog(this);
		
		if(LITE_VERSION)
		{
			state_preloader_lite   = new PreloaderLiteState(this);
			state_upsell  		   = new UpsellState(this);
		}

		// The loading state must be entered first. Its loadables run in the order they are queued
		// here: preloader, help, credits, sound, music, the menus, awards and options.
		addState(state_loading);
		
		state_loading.addLoadable(state_preloader);
		if(LITE_VERSION)
		{
			state_loading.addLoadable(state_preloader_lite);
			state_loading.addLoadable(state_upsell);
		}
		state_loading.addLoadable(state_help);
		state_loading.addLoadable(state_credits);
		
		state_loading.addLoadable(new Loadable()
		{
			public void load()
			{
				SoundManager.init(m_activity);
				SoundManager.loadMenu();
			}
			public String string()
			{
				return "Sound";
			}
		});
		
		state_loading.addLoadable(new Loadable()
		{
			public void load()
			{
				MusicManager.start(Game.this, 0, true);
			}
			public String string()
			{
				return "Music";
			}
		});
		
		state_loading.addLoadable(state_menu_main);
		state_loading.addLoadable(state_menu_mission);
		state_loading.addLoadable(state_menu_challenge);
		state_loading.addLoadable(state_awards);
		
		state_loading.addLoadable(state_options);
		state_loading.addLoadable(state_optionsReset);
		
		// m_state_current is still null here, so enterState only sets it and calls neither leave
		// nor enter.
		enterState(state_loading);	
	}
	
	/**
	 * Writing the "NULL" marker makes the load() at the end build a fresh default save; the menu
	 * selections and both volume sliders are reset to match it.
	 */
	public void resetProgress() throws Exception
	{
		SharedPreferences.Editor e = m_sharedPreferences.edit();
		e.putString("meb_save", "NULL");
		e.commit();
		AchievementUnlockCache.reset();
		
		state_menu_mission.m_selectedMission   = 0;
		state_menu_challenge.m_selectedChallenge = 0;
		state_awards.m_selectedAward 			 = -1;
		state_options.m_musicVolumeSlider.setSliderToValue(1.0f);
		state_options.m_soundVolumeSlider.setSliderToValue(1.0f);
		MusicManager.setVolume(1.0f);
		load();
	}
	
	public void load() throws Exception
	{
		// Both the preferences file and the key inside it are named "meb_save"; a missing key
		// reads as "NULL", the same as a reset.
		m_sharedPreferences = m_context.getSharedPreferences("meb_save", 0);
		String jsonString = m_sharedPreferences.getString("meb_save", "NULL");

		if(jsonString.equals("NULL"))
		{
			// The defaults are built in memory only and reach storage at the next save().
			m_save = new JSONObject();

			// Awards start off locked
			JSONArray awards = new JSONArray();
			
			for(int i=0; i<9; i++)
				awards.put(new JSONObject().put("unlocked", false));
			
			m_save.put("awards", awards);
			
			
			// Missions start off locked, except the first three
			JSONArray missions = new JSONArray();
			for(int i=0; i<GameConstants.MAX_LEVELS; i++)
			{
				JSONObject o = new JSONObject();
				
				// Unlock the first three missions
				if( i==0 || i==1 || i==2 )
					o.put("unlocked", true);
				else
					o.put("unlocked", false);
				
				o.put("completed", false);
				o.put("rank", -1);
				o.put("best_score", -1);
				// Integer.MAX_VALUE marks an untimed mission, so any real time is lower;
				// challenges below use -1 for the same purpose.
				o.put("best_time", Integer.MAX_VALUE);
				o.put("best_time_string", "N/A");
				o.put("best_birds_eaten", -1);
				
				missions.put(o);
			}
			
			m_save.put("missions", missions);
			
			
			// Challenges start off locked
			JSONArray challenges = new JSONArray();
			for(int i=0; i<4; i++)
			{
				JSONObject o = new JSONObject();
				
				// First challenge is accessible straight away!
				if( i==0 )
					o.put("unlocked", true);
				else
					o.put("unlocked", false);
				
				o.put("best_score", -1);
				o.put("best_time", -1);
				o.put("best_time_string", "N/A");
				o.put("best_birds_eaten", -1);
					
				
				challenges.put(o);
			}
			
			m_save.put("challenges", challenges);
			
			
			// Default volume options
			JSONObject options = new JSONObject();
			options.put("sfx", 1.0);
			options.put("mfx", 1.0);
			m_save.put("options", options);
			
			
			m_save.put("total_birds_killed", 0);
			// Returns early, so fixLoad runs only on saves read back from storage.
			return;
		}
		
		m_save = new JSONObject(jsonString);
		
		fixLoad();
	}
	
	/**
	 * Fills in "best_time_string" for stored entries that lack it. isNull is true for a missing
	 * key or a JSON null; with a best_time of 65000 the string becomes "01:05", and with
	 * Integer.MAX_VALUE it becomes "N/A". A JSON error stops the rest of the pass.
	 */
	public void fixLoad(){
		try {
			for(int i=0; i<(m_save.getJSONArray("missions")).length(); i++)
			{
				JSONObject o = m_save.getJSONArray("missions").getJSONObject(i);
				if(o.isNull("best_time_string") && o.isNull("best_time")){
					o.put("best_time_string", "N/A");
				}
				else if(o.isNull("best_time_string") && !o.isNull("best_time")){
					o.put("best_time_string", getTimeString(o.getInt("best_time")));
				}
			}
			for(int i=0; i<(m_save.getJSONArray("challenges")).length(); i++)
			{
				JSONObject o = m_save.getJSONArray("challenges").getJSONObject(i);
				if(o.isNull("best_time_string") && o.isNull("best_time")){
					o.put("best_time_string", "N/A");
				}
				else if(o.isNull("best_time_string") && !o.isNull("best_time")){
					o.put("best_time_string", getTimeString(o.getInt("best_time")));
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	public static String getTimeString(long time)
	{
		// -1 and Integer.MAX_VALUE (no time yet) map to "N/A". Any other value is milliseconds
		// shown as minutes and seconds, so 65000 gives "01:05".
		return time == -1 || time == Integer.MAX_VALUE ? "N/A" : String.format("%02d:%02d", time / 60000 % 60, time / 1000 % 60);
	}
	
	/**
	 * commit writes the serialized tree synchronously; nothing is persisted until this is called.
	 */
	public void save()
	{
		SharedPreferences.Editor e = m_sharedPreferences.edit();
		e.putString("meb_save", m_save.toString());
		e.commit();
	}
	
	/**
	 * Changes only the in-memory tree; call save() to keep it.
	 */
	public void setSfxVolume(final float value)
	{
		try
		{
			m_save.getJSONObject("options").put("sfx", value);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
	}
	
	public void setMfxVolume(final float value)
	{
		try
		{
			m_save.getJSONObject("options").put("mfx", value);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns 1.0 when the options object or its key cannot be read.
	 */
	public float getSfxVolume()
	{
		float value = 1.0f;
		try
		{
			value = (float)((JSONObject)m_save.get("options")).getDouble("sfx");
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		return value;
	}
	
	public float getMfxVolume()
	{
		float value = 1.0f;
		try
		{
			value = (float)((JSONObject)m_save.get("options")).getDouble("mfx");
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		return value;
	}
	
	/**
	 * Whether the index is taken as a mission or a challenge depends on the game type of the
	 * in-game state, so that state must already be set up for the current round.
	 */
	public int getIndependentBestScore(int mission)
	{
		return state_game_in.m_gameType == GameConstants.GAME_TYPE_MISSION ? getMissionBestScore(mission) : getChallengeBestScore(mission);
	}
	
	public int getMissionBestScore(int mission)
	{
		return getBestScore(mission, "missions");
	}
	
	public int getChallengeBestScore(int challenge)
	{
		return getBestScore(challenge, "challenges");
	}
	
	/**
	 * Returns -1 for a slot that has never been scored, and 0 if the index or key cannot be read.
	 */
	public int getBestScore(int type, String t)
	{
		int score = 0;
		try
		{
			score = ((JSONObject)((JSONArray)m_save.get(t)).get(type)).getInt("best_score");
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		return score;
	}
	
	public long getIndependentBestTime(int mission)
	{
		return state_game_in.m_gameType == GameConstants.GAME_TYPE_MISSION ? getMissionBestTime(mission) : getChallengeBestTime(mission);
	}
	
	public long getMissionBestTime(int mission)
	{
		return getBestTime(mission, "missions");
	}
	
	public long getChallengeBestTime(int challenge)
	{
		return getBestTime(challenge, "challenges");
	}
	
	/**
	 * Default saves hold Integer.MAX_VALUE for missions and -1 for challenges, so an unset time
	 * reads differently in each; 0 means the read failed.
	 */
	public long getBestTime(int type, String t)
	{
		long time = 0;
		try
		{
			time = ((JSONObject)((JSONArray)m_save.get(t)).get(type)).getInt("best_time");
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		return time;
	}
	
	public String getBestTimeString(int type, String t)
	{
		String s = "N/A";
		try
		{
			s = ((JSONObject)((JSONArray)m_save.get(t)).get(type)).getString("best_time_string");
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		return s;
	}
	
	public int getIndependentBestBirdsEaten(int mission)
	{
		return state_game_in.m_gameType == GameConstants.GAME_TYPE_MISSION ? getMissionBestBirdsEaten(mission) : getChallengeBestBirdsEaten(mission);
	}
	
	public int getMissionBestBirdsEaten(int mission)
	{
		return getBestBirdsEaten(mission, "missions");
	}
	
	public int getChallengeBestBirdsEaten(int challenge)
	{
		return getBestBirdsEaten(challenge, "challenges");
	}
	
	public int getBestBirdsEaten(int type, String t)
	{
		int eaten = 0;
		try
		{
			eaten = ((JSONObject)((JSONArray)m_save.get(t)).get(type)).getInt("best_birds_eaten");
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		return eaten;
	}
	
	
	
	/**
	 * Default saves hold -1 until a rank is recorded; 0 is returned on a read error.
	 */
	public int getMissionRank(int mission)
	{
		int rank = 0;
		try
		{
			rank = ((JSONObject)((JSONArray)m_save.get("missions")).get(mission)).getInt("rank");
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		
		return rank;
	}

	public boolean isChallengeUnlocked(int mission)
	{
		boolean unlocked = false;
		try
		{
			unlocked = ((JSONObject)((JSONArray)m_save.get("challenges")).get(mission)).getBoolean("unlocked");
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		return unlocked;
	}
	
	public boolean isMissionUnlocked(int mission)
	{
		boolean unlocked = false;
		try
		{
			unlocked = ((JSONObject)((JSONArray)m_save.get("missions")).get(mission)).getBoolean("unlocked");
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		return unlocked;
	}
	
	/**
	 * On a JSON error the count reached so far is returned, not 0.
	 */
	public int getNumberOfCompletedLevels()
	{
		int num = 0;	
		try
		{
			JSONArray a = m_save.getJSONArray("missions");
			
			for(int i=0; i<a.length(); i++)
			{
				JSONObject o = a.getJSONObject(i);
				if( o.getBoolean("completed") )
					num++;
			}
			
			return num;
			
			
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		
		return num;
	}
	
	public int getNumberOfUnlockedLevels()
	{
		int num = 0;	
		try
		{
			JSONArray a = m_save.getJSONArray("missions");
			
			for(int i=0; i<a.length(); i++)
			{
				JSONObject o = a.getJSONObject(i);
				if( o.getBoolean("unlocked") )
					num++;
			}
			
			return num;
			
			
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		
		return num;
	}
	
	/**
	 * An empty missions array gives true, because the loop never finds an incomplete entry.
	 */
	public boolean areAllMissionsCompleted()
	{
		try
		{
			JSONArray a = m_save.getJSONArray("missions");
			
			for(int i=0; i<a.length(); i++)
			{
				JSONObject o = a.getJSONObject(i);
				if( !o.getBoolean("completed") )
					return false;
			}
			
			return true;
			
			
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		
		return false;
	}
	
	public boolean areAllMissionsCompletedWithAGrade()
	{
		try
		{
			JSONArray a = m_save.getJSONArray("missions");
			
			for(int i=0; i<a.length(); i++)
			{
				JSONObject o = a.getJSONObject(i);
				// Each mission must be completed and have a rank of exactly 4.
				if( !o.getBoolean("completed") || o.getInt("rank") != 4 )
					return false;
			}
			
			return true;
			
			
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		
		return false;
	}
	
	public boolean areAllAchievementsUnlocked()
	{
		try
		{
			JSONArray a = m_save.getJSONArray("awards");
			
			for(int i=0; i<a.length(); i++)
			{
				JSONObject o = a.getJSONObject(i);
				if( !o.getBoolean("unlocked") )
					return false;
			}
			
			return true;
			
			
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		
		return false;
	}
	
	public void addState(GameState s)
	{
		m_states.add(s);
	}

	/**
	 * Hands over in the order old.leave(new), switch, new.enter(old), so each side sees its
	 * counterpart. Only the very first call skips both hooks.
	 */
	public void enterState(GameState s)
	{
		if( s == null )
			throw new NullPointerException("The state you have chosen to enter is null. Did you forget to add it using addState()?");

		if( m_state_current == null )
			m_state_current = s;
		else
		{
			GameState from = m_state_current;
			from.leave(s);
			m_state_current = s;
			m_state_current.enter(from);
		}
	}

	public GameState getCurrentState()
	{
		return m_state_current;

	}

	@Override
	protected void onSizeChanged (int w, int h, int oldw, int oldh)
	{
		super.onSizeChanged(w, h, oldw, oldh);
		
		// Takes the smaller of the two ratios for both axes. For a 480x854 view with the 320x480
		// layout, X gives 1.5 and Y gives 1.779, so both become 1.5. The game area is then 720
		// high, and Y is offset by (854 - 720) / 2 = 67.
		SCALE_X = (float)getWidth() / (float)ORIGINAL_WIDTH;
		SCALE_Y = (float)getHeight() / (float)ORIGINAL_HEIGHT;
		
		if( SCALE_X < SCALE_Y )
			SCALE_Y = SCALE_X;
		else if( SCALE_Y < SCALE_X )
			SCALE_X = SCALE_Y;

		if( getHeight() > ORIGINAL_HEIGHT*SCALE_Y )
		{
			POST_SCALE_TRANSLATE_Y = (getHeight() - ORIGINAL_HEIGHT*SCALE_Y)/2;
			System.err.println(getHeight()+" : "+ORIGINAL_HEIGHT*SCALE_Y+" : "+POST_SCALE_TRANSLATE_Y);
		}
	}
	
	public void setContext(Context c)
	{
		m_context = c;
	}

	public static boolean HAS_LOOPER = false;
	
	
	/**
	 * Looper.prepare throws if called twice on one thread, so the static flag limits it to one
	 * call per process. The frame clock is reset last so the first frame's delta is not measured
	 * from construction time.
	 */
	public void init()
	{
		if (!HAS_LOOPER)
		{
			Looper.prepare();
			HAS_LOOPER = true;
		}

		ImageLoader.init((GameActivity)m_activity);

		loadFonts();

		state_loading.init(m_context);

		m_initted = true;
		
		m_lastFrameTime = System.currentTimeMillis();
	}
	
	public void onDrawFrame(GL10 gl)
	{
		long curFrameTime = System.currentTimeMillis();
		// Milliseconds since the previous frame; the update runs before drawing so each frame
		// shows the new state.
		int diff = (int)(curFrameTime-m_lastFrameTime);
		m_lastFrameTime = curFrameTime;

		m_state_current.update(diff);
		
		if( m_awardContainer != null )
		{
			m_awardContainer.update(diff);
			// The award popup is dropped once it has faded out fully.
			if( m_awardContainer.m_alpha <= 0 )
				m_awardContainer = null;
		}
		
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);

		gl.glLoadIdentity();

		if( GameActivity.DO_SCALING )
		{
			// Translate then scale maps layout units to pixels; the two inverse calls at the end
			// undo them in reverse order.
			gl.glTranslatef(POST_SCALE_TRANSLATE_X, POST_SCALE_TRANSLATE_Y, 0);
			gl.glScalef(SCALE_X, SCALE_Y, 0);
			m_state_current.render(gl);
			
			if( m_awardContainer != null )
			{
				m_awardContainer.draw(gl);
			}
			// Drawn last so the black bands cover anything the state or popup drew outside the
			// game area.
			fillBorders(gl);
			
			gl.glScalef(1/SCALE_X, 1/SCALE_Y, 0);
			gl.glTranslatef(-POST_SCALE_TRANSLATE_X, -POST_SCALE_TRANSLATE_Y, 0);
		}
		else
		{
			m_state_current.render(gl);
			
			if( m_awardContainer != null )
			{
				m_awardContainer.draw(gl);
			}
			fillBorders(gl);
		}
	}

	/**
	 * Paints black bands 100 units deep just outside each edge of the layout rectangle, hiding
	 * content that overflows into the letterbox.
	 */
	public void fillBorders(GL10 gl)
	{
    	gl.glColor4f(0.0f, 0.0f, 0.0f, 1.0f);
    	Graphics.fillRect(gl, 0, -100, ORIGINAL_WIDTH, 100);
    	Graphics.fillRect(gl, 0, ORIGINAL_HEIGHT, ORIGINAL_WIDTH+100, 100);
    	Graphics.fillRect(gl, -100, 0, 100, ORIGINAL_HEIGHT);
    	Graphics.fillRect(gl, ORIGINAL_WIDTH, 0, 100, ORIGINAL_HEIGHT);
    	gl.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
	}
	
	public void onSurfaceChanged(GL10 gl, int width, int height)
	{
		gl.glViewport(0, 0, width, height);
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		
		// Pixel projection with the origin at the top left and y growing downward, matching the
		// layout coordinates used by the states.
		GLU.gluOrtho2D(gl, 0, width, height, 0);
		
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
	}

	@Override
	public void onPause()
	{
		super.onPause();

		MusicManager.pause();
		
		// Tells the next onSurfaceCreated to take the resume path instead of the first-start one.
		PAUSED = true;
	}

	@Override
	public void onResume()
	{
		super.onResume();
	}
	
	public void startOpenFeint()
	{
		
	}
	
	public void loadFonts()
	{
		// Picks the mdpi or hdpi glyph metrics by the same 160 dpi split the constructor uses; the
		// texture images are the same in both cases.
		if(((GameActivity)this.getContext()).getScreenDensity()<=160){

			m_font_normal = new AngelCodeFont(m_context, R.raw.font_toonish_mdpi, ImageLoader.loadImage(ImageLoader.FONT_TOONISH));
			
			m_font_numbers = new AngelCodeFont(m_context, R.raw.font_numbers_mdpi, ImageLoader.loadImage(ImageLoader.FONT_NUMBERS));
			
			m_font_combo = new AngelCodeFont(m_context, R.raw.font_combo_mdpi, ImageLoader.loadImage(ImageLoader.FONT_COMBO));
		}
		else{

			m_font_normal = new AngelCodeFont(m_context, R.raw.font_toonish_hdpi, ImageLoader.loadImage(ImageLoader.FONT_TOONISH));
			
			m_font_numbers = new AngelCodeFont(m_context, R.raw.font_numbers_hdpi, ImageLoader.loadImage(ImageLoader.FONT_NUMBERS));
			
			m_font_combo = new AngelCodeFont(m_context, R.raw.font_combo_hdpi, ImageLoader.loadImage(ImageLoader.FONT_COMBO));
		}
	}
	
	public void onSurfaceCreated(GL10 gl, EGLConfig config)
	{
        gl.glClearColor(0, 0, 0, 0);
        gl.glColor4f(1, 1, 1, 1);
        gl.glShadeModel(GL10.GL_FLAT);

        gl.glDisable(GL10.GL_DEPTH_TEST);
        
        gl.glDisable(GL10.GL_LIGHTING);
    
        gl.glEnable(GL10.GL_BLEND);
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        
        gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_FASTEST);
		
		// After a pause the images and fonts are rebuilt on the new GL handle, and play goes
		// through the loading state before reaching the state that was current.
		if( PAUSED )
		{
			m_gl = gl;

			ImageLoader.init((GameActivity)m_activity);
			
			Image.init(m_gl);
			loadFonts();

			// Loadables still queued, such as the startup ones when the app was left during the
			// first loading, run before the resume work.
			state_loading.addLoadable(new Loadable()
			{
				public void load()
				{
					MusicManager.resume(Game.this);
				}
				public String string()
				{
					return "Resuming Game";
				}
			});
			
			state_loading.onResume(m_context);
			
			// If play was inside a level, only the level states are resumed; otherwise the menu
			// and info states are. Either way, PAUSED is cleared only once that loadable has run.
			if( getCurrentState() == state_game_in ||
					getCurrentState() == state_game_pre_entry || 
					getCurrentState() == state_game_fail || 
					getCurrentState() == state_game_level_paused || 
					getCurrentState() == state_game_level_complete)
			{
				state_loading.addLoadable(new Loadable()
				{
					public void load()
					{
						state_game_pre_entry.onResume(m_context);
						state_game_in.onResume(m_context);
						state_game_level_paused.onResume(m_context);
						state_game_level_complete.onResume(m_context);
						state_game_fail.onResume(m_context);
						
						PAUSED = false;
					}
					public String string()
					{
						return "Resuming Game";
					}
				});
				
				// nextState is set before enterState, while getCurrentState still returns the
				// state that was paused, so loading returns there.
				state_loading.nextState = getCurrentState();
				enterState(state_loading);
			}
			else
			{
				state_loading.addLoadable(new Loadable()
				{
					public void load()
					{
						state_preloader.onResume(m_context);
						state_menu_main.onResume(m_context);
						state_menu_mission.onResume(m_context);
						state_menu_challenge.onResume(m_context);
						state_awards.onResume(m_context);
						state_options.onResume(m_context);
						state_optionsReset.onResume(m_context);
						state_credits.onResume(m_context);
						state_help.onResume(m_context);
						
						PAUSED = false;
					}
					public String string()
					{
						return "Resuming Game";
					}
				});
				
				// If the pause came during the first load, loading would otherwise return to
				// itself, so the preloader is made its next state.
				if( m_state_current == state_loading )
					m_state_current = state_preloader;
				
				state_loading.nextState = getCurrentState();
				enterState(state_loading);
			}
		}
		else
		{
			reinitOpenGL(gl);
			init();
		}
	}
	
	/**
	 * Sets up images only once per process; m_gl is assigned only on that first call.
	 */
	public void reinitOpenGL(GL10 gl)
	{
		if( !Image.isInitted() )
		{
			Image.init(gl);
			m_gl = gl;
		}
	}

}
