/*
 * Runs the in-play screen of the game. Each update call advances one frame of gameplay and render
 * draws that frame with OpenGL ES. Monsters, enemies (birds, cakes and bombs), animations and
 * combo strings live in ObjectManager's shared pools. update works through monster merges,
 * monster-enemy hits, chained bomb blasts, timed spawning, lives, a maximum bake bonus mode and
 * the win or lose checks, then switches game state. setupLevel must run before play: it clears the
 * pools and copies a level's per-slot spawn tables into static arrays, while init (reached through
 * load) loads images and the pause button. update, render, setupLevel and cleanup are synchronized
 * on the instance, so these four never interleave.
 */
package org.alnoria.musteatbirds.states;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

import com.openfeint.api.OpenFeint;
import com.openfeint.api.resource.Achievement;
import com.openfeint.internal.AchievementUnlockCache;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.security.SecureRandom;
import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

import org.json.JSONObject;
import org.alnoria.musteatbirds.AnimationComboString;
import org.alnoria.musteatbirds.AnimationContainer;
import org.alnoria.musteatbirds.AwardContainer;
import org.alnoria.musteatbirds.Easing;
import org.alnoria.musteatbirds.Game;
import org.alnoria.musteatbirds.GameActivity;
import org.alnoria.musteatbirds.GameButton;
import org.alnoria.musteatbirds.GameConstants;
import org.alnoria.musteatbirds.GamePoint;
import org.alnoria.musteatbirds.GameState;
import org.alnoria.musteatbirds.GameUtil;
import org.alnoria.musteatbirds.GenericListener;
import org.alnoria.musteatbirds.Graphics;
import org.alnoria.musteatbirds.Image;
import org.alnoria.musteatbirds.ImageLoader;
import org.alnoria.musteatbirds.MusicManager;
import org.alnoria.musteatbirds.ObjectManager;
import org.alnoria.musteatbirds.R;
import org.alnoria.musteatbirds.SoundManager;
import org.alnoria.musteatbirds.font.AngelCodeFont;
import org.alnoria.musteatbirds.levels.GameLevel;
import org.alnoria.musteatbirds.objects.Enemy;
import org.alnoria.musteatbirds.objects.Monster;

public class InGameState extends GameState
{
	/**
	 * Public static handle that init sets to the instance being initialised.
	 */
	public		static InGameState staticReference;
	Context 				m_context;
	
	public Image		m_background;
	public Image		m_background_floor;
	public Image 		m_monster_normal ;
	
	public AngelCodeFont m_font_normal;
	public AngelCodeFont m_font_combo;
	public AngelCodeFont m_font_numbers;
	
	/**
	 * Created in init. It picks the chirp and squawk sounds and chooses between enemy types 5 and
	 * 6 for spawn slot 5.
	 */
	public		SecureRandom m_random;
	/**
	 * Points earned by each kill are multiplied by m_currentAccuracy, so a long streak of hits
	 * scores much more than scattered hits.
	 */
	public		int			m_score = 0;
	public		int			m_birdsEaten = 0;
	/**
	 * Streak multiplier: it grows by one for each bird eaten outside maximum bake and drops to
	 * zero on a miss by a plain type 0 monster.
	 */
	public		int			m_currentAccuracy = 0;
	/**
	 * Set to 0 whenever the multiplier rises, then grown by 0.1 per frame back up to 1, so the
	 * number drawn in render pops in over ten frames.
	 */
	public		float		m_currentAccuracyScale = 1;
	/**
	 * Index 0 to 5 last given to setBackground. reloadImages uses it to restore the same
	 * background after a resume.
	 */
	public		int			m_levelBackgroundIndex;
	public 		int			m_maxBakeSize1 = 0;
	public 		int			m_cakesNommedOnLevel = 0;
	public		int			m_totalBirdsKilled = 0;
	/**
	 * Decides which class-name suffix setupLevel parses, and whether losing all lives leads to the
	 * fail state or the level-complete state.
	 */
	public		int			m_gameType = GameConstants.GAME_TYPE_MISSION;// 0 = story. 1 = challenge mode.
	/**
	 * Counts update calls, not seconds. The spawn start times in s_birdStartTimes are compared
	 * against this frame count.
	 */
	public		float		m_timeElapsed = 0;
	/**
	 * Sum of the delta values passed to update.
	 */
	public		long	m_timeMillisElapsed = 0;
	
	
	/**
	 * Indexed by the same award number as the save's "awards" array and
	 * AwardsState.s_awardStrings. Each entry is the id handed to OpenFeint's Achievement and
	 * AchievementUnlockCache.
	 */
	public static final String[] s_achievementIdsToOFStrings = new String[]{
		
		//in order of the awards
		"709802",
		"709812",
		"709822",
		"709832",
		"709842",
		"709852",
		"709862",
		"709872",
		"709882"
		
		
	};
	/**
	 * Indexed by the number of lives left after a loss. It records the type (at most 4) of the
	 * bird that cost that life, and render draws that bird's landed image in the slot.
	 */
	private  int m_birdsLanded[] = new int[4];
	public    GameButton m_buttonPause;
	public static Image s_cake_images[];
	
	
	/**
	 * Sling pose used while no monster is loaded. drawElasticToMonster falls back to s_slingX and
	 * s_slingY, and during the reload wait these drift by s_slingVX and s_slingVY each frame.
	 */
	public static float s_slingX, s_slingY, s_slingVX, s_slingVY, s_slingAngle;
	/**
	 * Frames left before the next monster is loaded. It only counts down while no touchable
	 * monster exists and resets to 20 after each spawn.
	 */
	private			int			m_reloadWait;
	/**
	 * Spawn tables with one entry per slot (eight slots). The slot number is the enemy type
	 * spawned, except that slot 5 yields type 5 or 6. A start time is the frame after which the
	 * slot begins spawning; a negative value disables the slot.
	 */
	static float[]	s_birdStartTimes			= new float[] {0,0,0,0,0,0,0,0};
	/**
	 * Current spawn interval in frames for each slot. It shrinks as the slot spawns, so the name
	 * describes a period, not a rate.
	 */
	static float[]	s_birdFrequencyInitialValue	= new float[] {0,0,0,0,0,0,0,0};
	/**
	 * s_birdFrequencyMaxValue is the floor the interval may shrink to. s_birdFrequencyIncValue is
	 * how much it shrinks at each step.
	 */
	static float[]	s_birdFrequencyMaxValue		= new float[] {0,0,0,0,0,0,0,0};
	static float[]	s_birdFrequencyIncValue		= new float[] {0,0,0,0,0,0,0,0};
	/**
	 * A slot's interval shrinks once every this many spawns. The value must be nonzero for any
	 * slot that spawns, since update takes a remainder by it.
	 */
	static int[]	s_birdFrequencyChangePerBirds= new int[8];
	/**
	 * s_birdFrequencyCurrentCount counts down the frames to each slot's next spawn. s_birdCount
	 * counts the spawns made outside maximum bake, which drives the interval shrinking.
	 */
	static float[]	s_birdFrequencyCurrentCount	= new float[] {0,0,0,0,0,0,0,0};
	static int[]	s_birdCount					= new int[8];
	/**
	 * X centres of the four life slots, scaled by density. A landed bird is centred here when it
	 * takes a life.
	 */
	public static int[]    s_landingCenterXs;
	public static Image[]  s_bird_images        		= null;
	public static Image[]	s_bird_landed_images 		= null;
	/**
	 * Decremented once per spawn unless it is -1. When it reaches zero and no monster is alive,
	 * update takes the out-of-nomsters branch.
	 */
	public			int			m_monstersAvailable;// -1 = unlimited
	/**
	 * Counts milliseconds. Once it reaches 3000, the game enters the fail state.
	 */
	public			int			m_monstersAvailableDialogTime;//timeout to game fail
	/**
	 * Mission goal checked against m_birdsEaten. A value of zero or less turns this goal off.
	 */
	private			int			m_birdsToKill;
	Image				img_maximumBakeJapanese;
	Image				img_maximumBakeNomster;
	Image				img_maximumBakeBanner;
	Image				bg_maximumBake;
	Image				obj_max_bake_cake_01;
	Image				obj_max_bake_cake_02;
	Image				obj_max_bake_cake_03;
	Image				obj_cake_battenburg;
	Image				obj_cake_battenburg_golden;
	Image				obj_cake_cheesecake;
	Image				obj_cake_chocolatecake;
	Image				obj_cake_cupcake;
	Image				obj_cake_cupcake_golden;
	Image				obj_cake_plate;
	/**
	 * Current rise in pixels of the cake image drawn behind the play field. It moves toward
	 * m_maxBakeDesiredHeight, sinking 8 scaled pixels per frame and rising 2.
	 */
	public				int	m_maxBakeHeight;
	/**
	 * Which of the three cake images (0 to 2) render draws. m_maxBakeCakeToShow is the stage being
	 * built. When the two differ, the shown cake sinks to zero before it is swapped.
	 */
	public				int	m_maxBakeCakeOnShow;
	public				int	m_maxBakeDesiredHeight;
	public				int	m_maxBakeCakeToShow = 0;
	/**
	 * Birds eaten outside maximum bake since the last reset. It sets the target cake height in
	 * 25-kill stages.
	 */
	public int	m_maxBakeStreak=0;
	public int	m_maxBakeCount2;
	public int	m_maxBakeFramesLeft;
	/**
	 * Set true when maximum bake starts. While it is true, update skips all gameplay. render
	 * clears it once the 60-frame intro animation has passed.
	 */
	public 				boolean m_maximumBakeBannerShowing;
	/**
	 * Mission score goal. A value of zero or less turns this goal off.
	 */
	private	int				m_pointsToComplete;
	public  long			lastNanotime = 0;
	public	boolean		initted = false;
	
	/**
	 * Zero-based index parsed from the level's class name in setupLevel. m_levelString is the
	 * label built from it.
	 */
	public	int			m_levelIndex;
	public	String		m_levelString;
	/**
	 * Set when a type 5 or 6 enemy lands. It blocks grades 3 and 4 and achievement 4.
	 */
	private	boolean m_cakeMissed;
	/**
	 * 0 on game over, and 1 to 4 on mission completion, with 4 the best.
	 */
	public	int	m_grade;
	public	int	m_missedShots;
	/**
	 * Starts at 4, one per cake drawn along the bottom. It drops by one each time a bird lands and
	 * can go negative.
	 */
	private	int	m_lives;
	/**
	 * Only stores the game. init, called through load, must run before any other method is used.
	 */
	public	InGameState(Game game)
	{
		super(game);
		
	}
	
	public static String[] s_challengeNames = new String[]{
		"COOKIE MEADOW",
		"TREACLE HILLS",
		"MUFFIN GROVE",
		"ICE CREAM PEAKS",
		
	};
	
	public static String[] challengeDiff = new String[]{
		"NORMAL",
		"HARD",
		"INSANE",
		"MAX",
		
	};
	
	/**
	 * Takes every spawn table and goal from the GameLevel's own fields.
	 */
	synchronized void setupLevel(final GameLevel level)
	{
		setupLevel(level, 
				level.bird_frame_available, 
				
				level.bird_frame_freq,
				level.bird_frame_max_freq,
				level.bird_freq_update_value,
				level.bird_freq_update_per_birds,
				level.birds_to_kill,
				level.monsters_available,
				level.points_to_complete
				);
	}
	
	/**
	 * Resets all per-level state and installs the spawn tables. Each array must hold at least
	 * eight entries, because exactly the first eight are copied. The first monster is placed in
	 * the sling at the end.
	 */
	public synchronized void setupLevel(final GameLevel l,
			float[] birdStartTimes,
			float[] initialFrequencyValues,
			float[] maxFreqValues,
			float[] frequencyIncrement,
			int[]   changePerBirds,
			int birdsToKill, 
			int monstersAvailable,
			int pointsToComplete)
	{
		// Empties every shared pool so that no object from a previous level survives into this
		// one.
		ObjectManager.deleteAllMonsters();
		ObjectManager.deleteAllEnemies();
		ObjectManager.deleteAllAnimations();
		ObjectManager.deleteAllAnimationContainers();
		ObjectManager.deleteAllAnimationComboStrings();
		m_score = 0;
		m_reloadWait = 20;
		s_slingAngle = 0;
		m_maxBakeHeight=0;
		m_maxBakeDesiredHeight=0;
		m_maxBakeCakeOnShow = 0;
		m_maxBakeCakeToShow = 0;
		m_maxBakeStreak=0;
		m_maxBakeCount2=0;
		m_maxBakeFramesLeft=0;
		this.m_currentAccuracy = 0;
		m_lives = 4;
		this.m_timeElapsed = 0;
		m_timeMillisElapsed = 0;
		m_birdsEaten = 0;
		m_missedShots = 0;
		
		m_cakeMissed  = false;
		
		this.m_cakesNommedOnLevel = 0;
		// Mission example: the text after the last dot, minus its first five characters, is parsed
		// as a number. A simple name of five letters followed by 12 gives index 11 and "Level 12".
		// A non-numeric rest throws, because this branch has no catch.
		if(m_gameType==GameConstants.GAME_TYPE_MISSION)
		{
			this.m_levelIndex = Integer.parseInt(  ( l.getClass().getName().substring(l.getClass().getName().lastIndexOf(".")+6)  ))-1;
			this.m_levelString = "Level " + (this.m_levelIndex + 1);
		}
		else
			if(m_gameType==GameConstants.GAME_TYPE_SURVIVAL)
			{
				// Survival skips nine characters of the simple name instead. If parsing fails, the
				// class name is printed, and m_levelIndex and m_levelString keep their old values.
				try
				{
					this.m_levelIndex = Integer.parseInt(  ( l.getClass().getName().substring(l.getClass().getName().lastIndexOf(".")+10)  ))-1;
					this.m_levelString = "Challenge " + (this.m_levelIndex + 1 );
				}
				catch(Exception e)
				{
					System.err.println(l.getClass().getName());
					e.printStackTrace();
				}
			}
		
		// Countdowns start at zero, so each slot spawns on the first frame after its start time
		// passes.
		for(int i=0;i<8;i++)
		{	
			s_birdStartTimes            [i] = birdStartTimes[i];
			s_birdFrequencyInitialValue	[i] = initialFrequencyValues[i];
			s_birdFrequencyMaxValue		[i] = maxFreqValues[i];
			s_birdFrequencyIncValue		[i] = frequencyIncrement[i];
			s_birdFrequencyChangePerBirds[i]= changePerBirds[i];
			s_birdFrequencyCurrentCount	[i] = 0;
			s_birdCount					[i] = 0;
		}
		
		m_birdsToKill    = birdsToKill;
		m_monstersAvailable = monstersAvailable;
		m_pointsToComplete = pointsToComplete;
		m_monstersAvailableDialogTime = 0;
		 
		setBackground(l.background);
	
		// Loads the first monster at once: there is no reload wait, and m_monstersAvailable is not
		// decremented for it.
		addCatapultMonster();
		
	}
	
	/**
	 * Not silent, so the award banner is shown.
	 */
	public void setAchievement(final int a)
	{
		setAchievement(a, false);
	}
	
	/**
	 * Shows the award banner unless the gain is silent, marks the award unlocked in the save and
	 * writes the save. When a user is logged in, it also loads the OpenFeint achievement and
	 * unlocks it if it is still locked. Both OpenFeint callbacks are empty. Any exception, such as
	 * a bad index or a missing "awards" array, is printed and swallowed.
	 */
	public void setAchievement(final int a,final boolean silentGain)
	{
		try 
		{
			if(!silentGain)
			{
				m_game.m_awardContainer = new AwardContainer(m_game, "Award gained: " + AwardsState.s_awardStrings[a]);
			}
			m_game.m_save.getJSONArray("awards").getJSONObject(a).put("unlocked", true);
			
			m_game.save();
			if(OpenFeint.isUserLoggedIn())
			{
				final Achievement achievement = new Achievement(s_achievementIdsToOFStrings[a]);
			    achievement.load(new Achievement.LoadCB() {
			        public void onSuccess() {
			            if (!achievement.isUnlocked) {
			                achievement.unlock(new Achievement.UnlockCB() {
			                    public void onSuccess(boolean newUnlock) {
			                    }
			                    public void onFailure(String exceptionMessage) {
			                    }
			                });
			            }
			        }
			 	});
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	// Reads the saved unlock flag and syncs it with OpenFeint when online
	public boolean getAchievement(int a)
	{
		try 
		{
			// A missing award entry or key throws into the catch below, so the method reports
			// false.
			final JSONObject j = m_game.m_save.getJSONArray("awards").getJSONObject(a);
			boolean returnval = j.getBoolean("unlocked");
			// Only when online are the save and OpenFeint's cache reconciled toward unlocked. A
			// cache unlock sets the in-memory save flag, which is written on the next save. A
			// local unlock the cache lacks is pushed silently through setAchievement.
			if(OpenFeint.isUserLoggedIn() && OpenFeint.isNetworkConnected())
			{
				if(AchievementUnlockCache.isUnlocked(s_achievementIdsToOFStrings[a])&!returnval)
				{
					j.put("unlocked", true);
					returnval = true;
				}
				else if(!AchievementUnlockCache.isUnlocked(s_achievementIdsToOFStrings[a])&returnval)
				{	
					setAchievement(a, true);
				}
			}
			return returnval;
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return false;
	}

	@Override
	public void init(Context context)
	{
		// Must come first: code outside this class reads staticReference, and m_context is used by
		// every ObjectManager factory call in update.
		staticReference = this;
		m_context = context;
		m_random = new SecureRandom();
		m_levelBackgroundIndex = 0;
		
		s_landingCenterXs= new int[]
		                           {
				(int)( 40 * Game.DENSITY_SCALE),
				(int)(122 * Game.DENSITY_SCALE),
				(int)(196 * Game.DENSITY_SCALE),
				(int)(270 * Game.DENSITY_SCALE),
				
		                           };
		
		m_maximumBakeBannerShowing = false;
		
		// First load: there are no pooled objects or button images yet, so reloadImages skips
		// those reloads.
		reloadImages(true);
		m_buttonPause = new GameButton();
		m_buttonPause.setImageOff( ImageLoader.loadImage(ImageLoader.UI_BTN_PAUSE_OFF));
		m_buttonPause.setImageOn( ImageLoader.loadImage(ImageLoader.UI_BTN_PAUSE_ON));
		// A click plays the button sound and switches to the paused state, the same as
		// onBackPressed.
		m_buttonPause.setAction(new GenericListener(){

			public void run() 
			{
				SoundManager.play(m_game,R.raw.snd_button_click);
				m_game.enterState(m_game.state_game_level_paused);
			}
			
		});
		m_buttonPause.setSize(m_buttonPause.getOffImage().getWidth(),m_buttonPause.getOffImage().getHeight());
		// Pins the button to the top-right corner of the fixed-size layout.
		m_buttonPause.setLocation(Game.ORIGINAL_WIDTH - m_buttonPause.getOffImage().getWidth(),0);
		m_buttonPause.setImageIds(ImageLoader.UI_BTN_PAUSE_OFF,ImageLoader.UI_BTN_PAUSE_ON);
		
		initted = true;
		
	}
	
	/**
	 * Rebinds the fonts shared from Game, reloads the background by its saved index, and reloads
	 * every sprite table this state draws. It is used both by init and after a resume.
	 */
	@Override
	public void reloadImages(boolean firstTime)
	{

		m_font_normal = m_game.m_font_normal;
		m_font_combo = m_game.m_font_combo;
		m_font_numbers = m_game.m_font_numbers;
		
		
		setBackground(m_levelBackgroundIndex);
	
		m_monster_normal = ImageLoader.loadImage(ImageLoader.OBJ_MONSTER_ANIM_SPIN_1);
		m_monster_normal.setRotation(0);
		m_monster_normal.setSize( (int)(32*Game.DENSITY_SCALE),(int)(32*Game.DENSITY_SCALE));
		
		// render draws entries 0 to 3 as the four life cakes, indexed by life slot.
		s_cake_images = new Image[7];
		s_cake_images[0] = ImageLoader.loadImage(ImageLoader.OBJ_CAKE_BATTENBURG);
		s_cake_images[1] = ImageLoader.loadImage(ImageLoader.OBJ_CAKE_CHEESECAKE);
		s_cake_images[2] = ImageLoader.loadImage(ImageLoader.OBJ_CAKE_CHOCOLATECAKE);
		s_cake_images[3] = ImageLoader.loadImage(ImageLoader.OBJ_CAKE_CUPCAKE);
		s_cake_images[4] = ImageLoader.loadImage(ImageLoader.OBJ_CAKE_BATTENBURG_GOLDEN);
		s_cake_images[5] = ImageLoader.loadImage(ImageLoader.OBJ_CAKE_CUPCAKE_GOLDEN);
		s_cake_images[6] = ImageLoader.loadImage(ImageLoader.OBJ_CAKE_PLATE);
		
		
		// One image per spawn slot, indexed the same way as the spawn tables.
		s_bird_images = new Image[8];
		s_bird_images[0] = ImageLoader.loadImage(ImageLoader.OBJ_BLUEBIRD);
		s_bird_images[1] = ImageLoader.loadImage(ImageLoader.OBJ_HALFEGG);
		s_bird_images[2] = ImageLoader.loadImage(ImageLoader.OBJ_FULLEGG);
		s_bird_images[3] = ImageLoader.loadImage(ImageLoader.OBJ_GREENBIRD);
		s_bird_images[4] = ImageLoader.loadImage(ImageLoader.OBJ_REDBIRD);
		s_bird_images[5] = ImageLoader.loadImage(ImageLoader.OBJ_GOLDENCAKE1);
		s_bird_images[6] = ImageLoader.loadImage(ImageLoader.OBJ_GOLDENCAKE2);
		s_bird_images[7] = ImageLoader.loadImage(ImageLoader.OBJ_BOMB);
		
		
		// Entries 0 to 4 are loaded, matching the bird types (at most 4) stored in m_birdsLanded,
		// which render uses as the index.
		s_bird_landed_images = new Image[7];
		s_bird_landed_images[0] = ImageLoader.loadImage(ImageLoader.OBJ_BLUEBIRD_LANDED);
		s_bird_landed_images[1] = ImageLoader.loadImage(ImageLoader.OBJ_HALFEGG_LANDED);
		s_bird_landed_images[2] = ImageLoader.loadImage(ImageLoader.OBJ_FULLEGG_LANDED);
		s_bird_landed_images[3] = ImageLoader.loadImage(ImageLoader.OBJ_GREENBIRD_LANDED);
		s_bird_landed_images[4] = ImageLoader.loadImage(ImageLoader.OBJ_REDBIRD_LANDED);
		
		obj_max_bake_cake_01 = ImageLoader.loadImage(ImageLoader.OBJ_MAXBAKE_CAKE1);
		obj_max_bake_cake_02 = ImageLoader.loadImage(ImageLoader.OBJ_MAXBAKE_CAKE2);
		obj_max_bake_cake_03 = ImageLoader.loadImage(ImageLoader.OBJ_MAXBAKE_CAKE3);
		
		
		bg_maximumBake = ImageLoader.loadImage(ImageLoader.MAXIMUMBAKE_BG);
		img_maximumBakeJapanese= ImageLoader.loadImage(ImageLoader.MAXIMUMBAKE_KANJI);
		img_maximumBakeNomster= ImageLoader.loadImage(ImageLoader.MAXIMUMBAKE_NOMSTER);
		img_maximumBakeBanner= ImageLoader.loadImage(ImageLoader.MAXIMUMBAKE_BANNER);
		
		
		// On medium or lower density screens the banner is turned by -90 degrees, as setBackground
		// does for the floor.
		if (m_game.m_activity instanceof GameActivity)
		{
			GameActivity ga = (GameActivity)(m_game.m_activity); 
			
			if(ga.getScreenDensity() <= DisplayMetrics.DENSITY_MEDIUM )
			{
				img_maximumBakeBanner.setRotation(-90);
			}
		}
		// The results are discarded; these eating frames are loaded through ImageLoader by id, and
		// unloadImages deletes them by the same ids.
		ImageLoader.loadImage(ImageLoader.OBJ_MONSTER_ANIM_EAT_1);
		ImageLoader.loadImage(ImageLoader.OBJ_MONSTER_ANIM_EAT_2);
		ImageLoader.loadImage(ImageLoader.OBJ_MONSTER_ANIM_EAT_3);
		ImageLoader.loadImage(ImageLoader.OBJ_MONSTER_ANIM_EAT_4);
		ImageLoader.loadImage(ImageLoader.OBJ_MONSTER_ANIM_EAT_5);
		
		// After a resume, pooled objects and the pause button must reload their own images too.
		if(!firstTime)
		{
			ObjectManager.onResume(m_game);
		}
		
		if(!firstTime)
			m_buttonPause.reloadImages();
	}
	
	
	@Override
	public void onResume(Context context) 
	{
		reloadImages(false);
	}

	@Override
	public void unloadImages() 
	{
		 // Nulls the fields render draws, so render must not run until reloadImages has been
		 // called again.
		 m_monster_normal.delete();
		 m_monster_normal = null;

		s_bird_images = null;
		ImageLoader.deleteImage(ImageLoader.OBJ_BLUEBIRD);
		ImageLoader.deleteImage(ImageLoader.OBJ_HALFEGG);
		ImageLoader.deleteImage(ImageLoader.OBJ_FULLEGG);
		ImageLoader.deleteImage(ImageLoader.OBJ_GREENBIRD);
		ImageLoader.deleteImage(ImageLoader.OBJ_REDBIRD);
		ImageLoader.deleteImage(ImageLoader.OBJ_GOLDENCAKE1);
		ImageLoader.deleteImage(ImageLoader.OBJ_GOLDENCAKE2);
		ImageLoader.deleteImage(ImageLoader.OBJ_BOMB);
		
		s_bird_landed_images = null;
		ImageLoader.deleteImage(ImageLoader.OBJ_BLUEBIRD_LANDED);
		ImageLoader.deleteImage(ImageLoader.OBJ_HALFEGG_LANDED);
		ImageLoader.deleteImage(ImageLoader.OBJ_FULLEGG_LANDED);
		ImageLoader.deleteImage(ImageLoader.OBJ_GREENBIRD_LANDED);
		ImageLoader.deleteImage(ImageLoader.OBJ_REDBIRD_LANDED);
		

		obj_max_bake_cake_01.delete();
		obj_max_bake_cake_02.delete();
		obj_max_bake_cake_03.delete();
		obj_max_bake_cake_01 = null;
		obj_max_bake_cake_02 = null;
		obj_max_bake_cake_03 = null;
		
		bg_maximumBake.delete();
		img_maximumBakeJapanese.delete();
		img_maximumBakeNomster.delete();
		img_maximumBakeBanner.delete();
		bg_maximumBake = null;
		img_maximumBakeJapanese = null;
		img_maximumBakeNomster = null;
		img_maximumBakeBanner = null;
		
		ImageLoader.deleteImage(ImageLoader.OBJ_MONSTER_ANIM_EAT_1);
		ImageLoader.deleteImage(ImageLoader.OBJ_MONSTER_ANIM_EAT_2);
		ImageLoader.deleteImage(ImageLoader.OBJ_MONSTER_ANIM_EAT_3);
		ImageLoader.deleteImage(ImageLoader.OBJ_MONSTER_ANIM_EAT_4);
		ImageLoader.deleteImage(ImageLoader.OBJ_MONSTER_ANIM_EAT_5);
		
	}

	/**
	 * Passes each touch to the pause button and then to every live monster, and always reports the
	 * event as handled.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
			m_buttonPause.onTouchEvent(event);
	
			ArrayList<Monster> m_arr_monsters = ObjectManager.pool_monstersAlive;
			
			for(int i=0,monstersSize = m_arr_monsters.size();i<monstersSize;i++)
			{
				Monster m = m_arr_monsters.get(i);
				
				m.onTouchEvent(event);	
			}
	
		return true;
	}
	
	/**
	 * Takes a monster from the pool and resets its rotation, so a reused monster starts upright.
	 */
	public  void addCatapultMonster()
	{
		Monster m      = ObjectManager.newMonster(m_context);
		m.m_img_normal.setRotation(0);
	}
	
	/**
	 * Returns the live pool list itself, so changes made through it affect the game.
	 */
	public ArrayList<Monster> getMonsters()
	{
		return ObjectManager.pool_monstersAlive;
	}
	/**
	 * Runs one frame, in this order: pause button, timers, the end of maximum bake, animation
	 * cleanup, monster merges, monster movement and hits, bomb chains, reloading, spawning, enemy
	 * movement, cake height, and finally the win or lose checks that may change state.
	 */
	@Override
	public synchronized void update(int delta)
	{
		m_buttonPause.update();
		m_timeMillisElapsed += delta;
		m_timeElapsed += 1.f;
		
		// When the maximum bake countdown reaches zero, music track 0 restarts on a loop.
		if(m_maxBakeFramesLeft > 0 )
		{
			m_maxBakeFramesLeft--;
			if(m_maxBakeFramesLeft==0)// maximum bake over: back to the normal music
			{
				MusicManager.pause();
				MusicManager.start(m_game, 0, true);
			}
		}
		
		ArrayList<Monster> m_arr_monsters = ObjectManager.pool_monstersAlive;
		ArrayList<Enemy> m_arr_enemies = ObjectManager.pool_enemiesAlive;
		
		// Play continues while a monster is alive or one can still be spawned. Otherwise the else
		// branch times out to failure.
		if(m_monstersAvailable!=0 || m_arr_monsters.size() !=0)
		{
			if(m_gameType==GameConstants.GAME_TYPE_SURVIVAL)
			{
				// In survival, reaching 500000 points grants award 7.
				if(m_score>=500000)
				{
					if(!getAchievement(7))
					{
						setAchievement(7);
					}
				}
			}
			
			ArrayList<AnimationContainer> m_arr_animationContainers = ObjectManager.pool_animationContainersAlive;
			int aliveAnimationContainers = m_arr_animationContainers.size();
			// A container whose animation reaches its last frame is deleted. The i-- makes the
			// next pass read the element that shifted into this index.
			for(int i=0;i<aliveAnimationContainers;i++)
			{
				try
				{
					AnimationContainer a = m_arr_animationContainers.get(i);
					
					if(a.m_animation.getCurrentFrameNumber()==a.m_animation.getFrameCount()-1)
					{
						ObjectManager.deleteAnimationContainer(a);
						i--;
					}
					else
					{
						a.update();
					}
				}
				catch(Exception e)
				{
					// failures on a single container are ignored
				}
			}
			
			ArrayList<AnimationComboString> m_arr_animationComboStrings
			= ObjectManager.pool_animationComboStringsAlive;
			// Combo strings whose alpha has reached zero are taken out of the live list and
			// returned to the pool.
			for(int i=0;i< m_arr_animationComboStrings.size();i++)
			{
				AnimationComboString acs = m_arr_animationComboStrings.get(i);
				if(acs.m_alpha <= 0)
				{
					acs = m_arr_animationComboStrings.remove(i);
					ObjectManager.deleteAnimationComboString(acs);
				}
				acs.update(1);
			}
			
			if(!m_maximumBakeBannerShowing)// gameplay pauses while the maximum bake banner shows
			{
				if(m_arr_monsters.size() > 0)
				{
					
					// Merges flying monsters. When a live, non-touchable monster below type 4
					// comes within its own radius plus half of another's radius, it is deleted,
					// and the other takes the higher type plus one. For example, types 0 and 2
					// make type 3. The scan restarts after every merge, because the list has
					// changed, until a full pass finds none.
					boolean done = false;
					while(!done)
					{
						done = true;
						
						for(int i=0;i< m_arr_monsters.size();i++)
						{
							Monster m = m_arr_monsters.get(i);
							
							if(!m.isTouchable()  && !m.isDead() && m.getType() != 4)
							{
								for(int j=i+1;j< m_arr_monsters.size();j++)
								{
									Monster m2 = m_arr_monsters.get(j);
									if(!m2.isTouchable()  && !m2.isDead() && m2.getType() != 4)
									{
							
										GamePoint p = m2.getOrigin();
										if(m.distanceToCenter(p) <  ( m.getRadius() +m2.getRadius()/2) )
										{
											SoundManager.play(m_game,R.raw.snd_eat_yourself_ogg);
											m2.setType(m.getType()>m2.getType() ? m.getType()+1 : m2.getType()+1);
											m2.moveToXY(p.x,p.y);
											
											// A merge that reaches type 4 grants award 2. A type 4
											// monster is excluded from further merges.
											if(m2.getType()==4)
											{
												if(!getAchievement(2))
												{
													setAchievement(2);
												}
											}
											ObjectManager.deleteMonster(m);
											done = false;
											break;
										}
									}
								}
								if(!done)// a monster was eaten: start again
									break;
							}
						}
					}
				}
				
				// Stays true only if no monster is sitting touchable in the sling, and only then
				// does the reload countdown run.
				boolean createNewMonster = true;
				
				
				//Update monsters
				for(int i=0;i<m_arr_monsters.size();i++)
				{
					Monster m = m_arr_monsters.get(i);
					m.update(delta);
					if(m.isTouchable() )
					{
						createNewMonster = false;
					}
					else if(!m.isDead())
					{
						// Tests the monster against every enemy. The enemy's test point is moved
						// down 16 pixels, and the offset is undone at the end of each iteration.
						// Landed objects never collide.
						int m_arr_enemies_size = m_arr_enemies.size();
						for(int j=0;j<m_arr_enemies_size;j++)
						{
							Enemy e = m_arr_enemies.get(j);
							
							GamePoint p = e.getOrigin();
							p.y+=16;
							// Types 3 and 4 use the larger hit distance.
							int collisionDistance = GameConstants.BIRD1_COLLISION_DISTANCE;
							if(e.getType()==3||e.getType()==4)
								collisionDistance = GameConstants.BIRD2_COLLISION_DISTANCE;

							if(!e.isLanded() && !m.isLanded())
							{
								if(m.distanceToCenter(p) < (m.getRadius()+collisionDistance))
								{
									m.setHitSomething(true);
									boolean killBirdy;
									// Type 1 always plays the half-egg animation. It dies only if
									// the monster is falling (VY above zero) or is above type 0.
									// Otherwise the monster bounces off and the enemy becomes type
									// 0.
									if(e.getType()==1)
									{
										AnimationContainer ac = ObjectManager.newAnimationContainer(m_context, ObjectManager.ANIMATION_HALF_EGG);
										ac.m_x = (int)e.getOrigin().x;
										ac.m_y = (int)e.getOrigin().y;
										
										killBirdy = (m.getVY() > 0) || (m.getType() > 0);
										if(!killBirdy)
										{
											m.killAndReflectFromPoint(e.getOrigin());
											e.setType(0);
										}
									}
									else
										if(e.getType()==2)
									{
										// Type 2 dies only to a monster above type 0. Otherwise it
										// splits: the enemy is pushed away from the centre of the
										// screen by the larger hit distance, a new type 0 enemy
										// appears 32 scaled pixels on the other side and flies the
										// other way, and the original also becomes type 0.
										killBirdy = (m.getType() > 0);
										if(!killBirdy)
										{
											AnimationContainer ac = ObjectManager.newAnimationContainer(m_context, ObjectManager.ANIMATION_FULL_EGG);
											ac.m_x = (int)e.getOrigin().x;
											ac.m_y = (int)e.getOrigin().y;
											
											
											if(e.getOrigin().x < Game.ORIGINAL_WIDTH/2)
											{
												e.setX(e.getOrigin().x-GameConstants.BIRD2_COLLISION_DISTANCE);
												// When pushed past the edge, the enemy is clamped to
												// the larger hit distance from the wall and given a
												// small velocity back inward instead.
												if(e.getOrigin().x < GameConstants.BIRD2_COLLISION_DISTANCE)// keep it on screen
												{
													e.setX(GameConstants.BIRD2_COLLISION_DISTANCE);
													e.setVX(0.5f * Game.DENSITY_SCALE);
													e.setVY(-2.0f * Game.DENSITY_SCALE);
												}
												else
												{
													e.setVX(-1.0f * Game.DENSITY_SCALE);
													e.setVY(-2.0f * Game.DENSITY_SCALE);
												}
												
												Enemy e2 = ObjectManager.newEnemy(m_context, 0);//go right!
												e2.setX(e.getOrigin().x+(32f*Game.DENSITY_SCALE));
												e2.setY(e.getOrigin().y);
												e2.setVX(1.0f * Game.DENSITY_SCALE);
												e2.setVY(-2.5f* Game.DENSITY_SCALE);
												playChirp();
											}
											else
											{
												e.setX(e.getOrigin().x+GameConstants.BIRD2_COLLISION_DISTANCE);
												if(e.getOrigin().x > ( Game.ORIGINAL_WIDTH-GameConstants.BIRD2_COLLISION_DISTANCE) )// keep it on screen
												{
													e.setX( Game.ORIGINAL_WIDTH-GameConstants.BIRD2_COLLISION_DISTANCE);
													e.setVX(-0.5f * Game.DENSITY_SCALE);
													e.setVY(-2.0f * Game.DENSITY_SCALE);
												}
												else
												{
													e.setVX(1.0f * Game.DENSITY_SCALE);
													e.setVY(-2.0f * Game.DENSITY_SCALE);
												}
												
												Enemy e2 = ObjectManager.newEnemy(m_context, 0);//go left!
												e2.setX(e.getOrigin().x-(32f*Game.DENSITY_SCALE));
												e2.setY(e.getOrigin().y);
												e2.setVX(-1.0f* Game.DENSITY_SCALE);
												e2.setVY(-2.5f* Game.DENSITY_SCALE);
												playChirp();
											}
											e.setType(0);
											m.killAndReflectFromPoint(e.getOrigin());
										}
									}
									
									else
										if(e.getType()==4)
									{
										e.setHealth(e.getHealth()-(m.getType()+1));
										killBirdy = (e.getHealth()<=0);
										if(!killBirdy)
										{
											m.killAndReflectFromPoint(e.getOrigin());
										}
									}
									else
										if(e.getType()==7)
									{
										killBirdy = true;
										m.killAndReflectFromPoint(e.getOrigin());
										e.setNewExplode(true);
										
									}
									else
									{
										killBirdy = true;
									}
									if(killBirdy)
									{
										m.setEating(true);
										if(e.getType()!=7)
										{
										// Types up to 4 are birds. Outside maximum bake each one
										// raises the multiplier and the cake streak. Types 5 and 6
										// count as cakes eaten instead.
										if(e.getType()<=4)
										{
											m_birdsEaten++;
											
											if(!isInMaximumBakeMode())
											{
												
												m_currentAccuracy++;
												m_currentAccuracyScale = 0; 
												m_maxBakeStreak++;
												m_maxBakeSize1 = 0;
											}
											
										}
										else if(e.getType()==5||e.getType()==6)
										{
											this.m_cakesNommedOnLevel++;
										}
										
										// The combo counts hits made during a single monster's
										// flight.
										m.incrementEnemyHitCombo();
										
								
										if(m.getEnemyHitCombo() >= 10)
										{
											if(!getAchievement(3))
											{
												getAchievement(3);
											}
										}
										
										
										
										
										// Until award 0 is held, each monster records which bird
										// colours it has eaten. The award is granted once
										// gotMenagerieAuTrois reports true.
										if(!getAchievement(0))
										{
											if( e.getType() >=0 && e.getType()<=2)
											{
												m.setKilledBlue(true);
											}
											else
												if(e.getType()==3)
												{
													m.setKilledGreen(true);
												}
												else
													if(e.getType()==4/*Red bird */)
													{
														m.setKilledRed(true);
													}
											
											
											
											if(m.gotMenagerieAuTrois())
											{
												setAchievement(0);
											}
											
										}
										
										// Example: a base score of 10 from a type 1 monster on its
										// third hit gives 10 * 2 * 3 = 60. With a multiplier of 4,
										// the score rises by 240. The combo string receives 60 and
										// 4.
										int baseScore = e.getBaseScore(); 
										baseScore = baseScore * (m.getType()+1) * m.getEnemyHitCombo();
										m_score += m_currentAccuracy * baseScore;
										addComboAtEnemy(e,baseScore,m_currentAccuracy);
									}
										
										if(e.getType()<=4)
										{
											m_totalBirdsKilled++;
											playSquwark();
										}
										
										// Plays the death animation for the enemy's type. Bombs
										// get their explosion here as well, but stay in the list
										// for the bomb loop.
										addBombExplosionAtEnemy(e);
										
										// Every non-bomb that is killed is deleted. j and the
										// cached size are both decremented, so the enemy that
										// shifts into slot j is still tested.
										if(e.getType()!=7)
										{
											e = m_arr_enemies.get(j);
											
											ObjectManager.deleteEnemy(e);
											j--;
											m_arr_enemies_size--;
										}
									}
								}
							}
							p.y-=16;
						}
					}
					
					// A flight of ten or more hits grants award 3.
					if(m.m_enemyHitCombo >= 10)
					{
						if(!getAchievement(3))
						{
							setAchievement(3);
						}
					}

					// A plain type 0 monster, not spawned during maximum bake, that dies this
					// frame without hitting anything resets the multiplier, the cake streak and
					// the cake stage, but only outside maximum bake.
					boolean wasDead = m.isDead();
					m.moveAndApplyGravity(m_maxBakeFramesLeft > 0 ? m.isDead() : true);
					if(!wasDead && m.isDead())
					{
						if(m.getEnemyHitCombo()==0&&!m.wasSpawnedInMaxiumumBake() && m.getType()==0  )
						{
							if(m_maxBakeFramesLeft <= 0)
							{
								m_currentAccuracy = 0;
								m_maxBakeStreak=0;
								this.m_maxBakeCakeToShow = 0;
								
							}
						}
					}
					// Reflects off the left wall by mirroring the overshoot. For example, with
					// radius 16 and x 10, x becomes 22 and VX is made positive.
					if(m.getOrigin().x < m.getRadius())
					{
						m.setX(m.getRadius()+(m.getRadius()-m.getOrigin().x));
						if(m.getVX() < 0)
						{
							m.setVX(m.getVX()*-1);
						}
					}
					
					// Mirrors the same way on the right. A monster 4 pixels past the limit is
					// placed 4 pixels inside it, and VX is made negative.
					if(m.getOrigin().x > Game.ORIGINAL_WIDTH - m.getRadius())
					{
						m.setX( Game.ORIGINAL_WIDTH - m.getRadius()-(m.getOrigin().x-(Game.ORIGINAL_WIDTH-m.getRadius())));
						if(m.getVX() > 0)
						{
							m.setVX(m.getVX()*-1);
						}
					}
					
					// during maximum bake, flying monsters bounce off top and bottom
					if(m_maxBakeFramesLeft > 0)
					{
						if(! (m.isDead() || m.isTouchable()  ))
						{
							//handle top bounds
							if(m.getOrigin().y < m.getRadius())
							{
								m.setY( m.getRadius());
								if(m.getVY() < 0)
								{
									m.setVY(m.getVY()*-1);
								}
								
								if(m.getVY()<0.5f)
								{
									m.setVY(0.5f);
								}
							}

							//handle bottom bounds
							if(m.getOrigin().y > GameConstants.GROUND - m.getRadius())
							{
								m.setY( GameConstants.GROUND - m.getRadius());
								if(m.getVY() > 0)
								{
									m.setVY(m.getVY()*-1);
								}
								
								if(m.getVY()>-0.5f)
								{
									m.setVY(-0.5f);
								}
							}
						}
					}
					
					// A monster is removed when it leaves the screen or has faded out. If a plain
					// type 0 shot hit nothing outside maximum bake, it counts as a miss and resets
					// the streak.
					if(m.isOutOfBounds(Game.SCREEN_BOUNDS) || !(m.getFade() > 0))
					{
						if(!m.hasHitSomething()&&!isInMaximumBakeMode()&&m.getType()==0)
						{
							m_missedShots++;
							
							m_currentAccuracy = 0;
							m_maxBakeStreak=0;
							this.m_maxBakeCakeToShow = 0;
						}
						// Deleting the monster shifts the list down, so i-- keeps the following
						// monster from being skipped.
						Monster outOfBoundsMonster = m_arr_monsters.get(i);
						ObjectManager.deleteMonster(outOfBoundsMonster);
						i--;
						
						
					}
					
				
					
					
				}
				
				// Chains bomb blasts. An exploding bomb deletes every non-bomb inside its radius
				// and marks any bomb there as exploding. The bomb itself is then deleted, and the
				// index steps back. The scan restarts from zero when a bomb was marked, because
				// that bomb may sit earlier in the list than the current position.
				boolean recheckForBombs = false;
				
				// explode bombs, repeating while explosions set off further bombs
				int enemyToCheck = 0;
				while(enemyToCheck < m_arr_enemies.size())
				{
					Enemy bomb = m_arr_enemies.get(enemyToCheck);
					enemyToCheck++;
					if(bomb.getType() == 7 && bomb.isNewExplode())//new -> we are exploding
					{
						int birdsDoneIn = 0;
						
						for(int i=0;i< m_arr_enemies.size();i++)
						{
							Enemy e = m_arr_enemies.get(i);
							if(e != bomb)
							{
								if(e.isWithinBlastRadius(bomb.getOrigin()))
								{
									// Only types up to 4 count toward the five-bird blast needed
									// for award 1.
									if(e.getType()<=4)
									{
										birdsDoneIn++;
									}
									addBombExplosionAtEnemy(e);
									if(e.getType()==7)
									{
										e.setNewExplode(true);
										recheckForBombs = true;
									}
									else
									{
										e = m_arr_enemies.get(i);
										ObjectManager.deleteEnemy(e);
										i--;
									}
								}
							}
						}
						if(!getAchievement(1))
						{
							if(birdsDoneIn >= 5)
							{
								setAchievement(1);
							}
						}
						ObjectManager.deleteEnemy(bomb);
						enemyToCheck--;
					}
					if(enemyToCheck >= m_arr_enemies.size() && recheckForBombs )
					{
						enemyToCheck = 0;
						recheckForBombs = false;
					}
				}
				
				
				if(createNewMonster)
				{
					m_reloadWait--;
					
					if(m_reloadWait<=0)
					{
						if(m_monstersAvailable!=0)
						{
							
							Monster monster = ObjectManager.newMonster(m_context);
							
							// A monster spawned during maximum bake is flagged, so its later miss
							// does not reset the streak.
							if(m_maxBakeFramesLeft > 0)
							{
								monster.setSpawnedInMaximumBake(true);
							}
							// The sling pose is copied from the new monster, so the elastic and
							// the reload drift start where the monster sits.
							s_slingAngle = monster.getAngle();
							s_slingX = monster.getOrigin().x;
							s_slingY = monster.getOrigin().y;
							
							m_reloadWait = 20;
							
							// An unlimited count of -1 is never decremented.
							if(m_monstersAvailable!=-1)
							{
								m_monstersAvailable--;
							}
						}
					}
					else
					{
						// During the wait the sling drifts by its velocity each frame and reverses
						// direction once, when the wait reaches 5.
						if(m_reloadWait == 5)
						{
							s_slingVX = -s_slingVX;
							s_slingVY = -s_slingVY;
						}
						s_slingX+=s_slingVX;
						s_slingY+=s_slingVY;
					}
				}
				
				// No enemy spawns while more than 22 are alive, so spawn countdowns pause at that
				// cap.
				if(m_arr_enemies.size()<= 22)
				{
					boolean playChirp = false;
					for(int i=0;i<8;i++)
					{
						if(i!=6)// slot 6 is never spawned here
						{		
							if(s_birdStartTimes[i] < 0)
							{
								continue;
							}
							if(m_timeElapsed > s_birdStartTimes[i])
							{
								// During maximum bake the countdown drops by 2 per frame, which
								// doubles the spawn rate.
								if(m_maxBakeFramesLeft <= 0)
								s_birdFrequencyCurrentCount[i]--;
								else
								{ 
									s_birdFrequencyCurrentCount[i] -= 2;
								}
								
								if(s_birdFrequencyCurrentCount[i] <= 0)//time to spawn?
								{
									int enemyType = (i==5 ? (5 + Math.abs(m_random.nextInt()%2))// slot 5 spawns type 5 or 6
											: i);
									
									
									ObjectManager.newEnemy(m_context,enemyType);
									playChirp = true;
									
									// The interval only shrinks outside maximum bake. For example,
									// with initial 120, step 10, every 5 spawns and floor 60, the
									// 5th spawn sets 110 and the 10th sets 100, until it clamps at
									// 60.
									if (m_maxBakeFramesLeft <= 0)
											{
										s_birdCount[i]++;
										
										if(s_birdCount[i] % s_birdFrequencyChangePerBirds[i] == 0)
										{
											s_birdFrequencyInitialValue[i] -= s_birdFrequencyIncValue[i];
											if(s_birdFrequencyInitialValue[i] < s_birdFrequencyMaxValue[i])
											{
												s_birdFrequencyInitialValue[i] = s_birdFrequencyMaxValue[i];
											}
										}
											}
									// The countdown restarts from the current interval.
									s_birdFrequencyCurrentCount[i] = s_birdFrequencyInitialValue[i];
								}
							}
						}
					}
					
					// At most one chirp plays per frame, however many enemies spawned.
					if(playChirp)
					playChirp();
				
				}
				
				//Update enemies
				for(int i=0;i<m_arr_enemies.size();i++)
				{
					Enemy e = m_arr_enemies.get(i);
					// When move reports true, the enemy is treated as having reached the ground.
					// Otherwise the enemy is deleted once its fade reaches zero.
					if(e.move())
					{
						if(e.getType()<=4)
						{
							m_lives--;
							if(m_lives >= 0)// lives can drop below zero
							{
								// For example, lives dropping from 4 to 3 stores the bird type in
								// slot 3. render draws slots from m_lives upward as landed birds.
								m_birdsLanded[m_lives] = e.getType();
							}
							m_missedShots++;
						}
						else
						{
							if(e.getType()==5||e.getType()==6)
							{
								m_cakeMissed = true;
							}
						}
					}
					else
					{
						if(e.getFade()==0)
						{
							ObjectManager.deleteEnemy(e);
							i--;
						}
					}
				}
				
				// The cake only changes height outside maximum bake.
				if(m_maxBakeFramesLeft<= 0)
				{
					int lastHeight = m_maxBakeHeight;
					// When the stage to show differs from the one on screen, the target becomes
					// zero, so the old cake sinks fully and is swapped at height 0.
					if(m_maxBakeCakeToShow !=  m_maxBakeCakeOnShow)
					{
						m_maxBakeDesiredHeight  =  0;
					}
					else
					{
						// Each cake stage spans 25 kills. Example: the cake to show is 1 and
						// m_maxBakeStreak is 37, giving 12, so the target height is 129 scaled.
						int modMaxBakeStreak = m_maxBakeStreak - (m_maxBakeCakeToShow*25);
						if(modMaxBakeStreak < 5)
						{
							m_maxBakeDesiredHeight  =  0;
						}
						else if (modMaxBakeStreak < 10)
						{
							m_maxBakeDesiredHeight  = (int)(60 * Game.DENSITY_SCALE);
						}
						else if(modMaxBakeStreak < 15)
						{
							m_maxBakeDesiredHeight  = (int)(129 * Game.DENSITY_SCALE);
						}
						else if(modMaxBakeStreak < 20)
						{
							m_maxBakeDesiredHeight  = (int)(189 * Game.DENSITY_SCALE);
						}
						else if(modMaxBakeStreak < 25)
						{
							m_maxBakeDesiredHeight  = (int)(278 * Game.DENSITY_SCALE);
						}
						else
						{
							m_maxBakeDesiredHeight  = (int)(400 * Game.DENSITY_SCALE);
						}
					}
					
					if(m_maxBakeDesiredHeight  == 0)// sink
					{
						m_maxBakeHeight -= (int)(8 * Game.DENSITY_SCALE);
						if(m_maxBakeHeight <= 0)
						{
							m_maxBakeHeight=0;
							m_maxBakeCakeOnShow = m_maxBakeCakeToShow;
						}
					}
					else
					if(m_maxBakeDesiredHeight  > m_maxBakeHeight)// rise
					{
						m_maxBakeHeight += (int)(2 * Game.DENSITY_SCALE);
						if(m_maxBakeHeight > m_maxBakeDesiredHeight )
						{
							m_maxBakeHeight=m_maxBakeDesiredHeight;
						}
					}
					
					// Fires only on the frame the cake first reaches full height. It starts a
					// ten-second maximum bake, advances to the next cake, and after the third
					// wraps to cake 0 with the streak cleared.
					if(m_maxBakeHeight == 400 * Game.DENSITY_SCALE&& lastHeight < 400 * Game.DENSITY_SCALE)//on transition, do not repeat if image at max height.
					{
						// m_maxBakeFramesLeft is the countdown for the whole mode, decremented once
						// per update. Everything else asks isInMaximumBakeMode, which reads it.
						m_maxBakeCount2=(int)(2f*GameConstants.kRenderingFPS);
						m_maxBakeFramesLeft = (int)(10f*GameConstants.kRenderingFPS);//total length
						m_maxBakeCakeToShow++;
						if(m_maxBakeCakeToShow >= 3)
						{
							m_maxBakeCakeToShow=0;
							m_maxBakeStreak = 0;
						}
						
						m_maximumBakeBannerShowing = true;
						
						SoundManager.play(m_game, R.raw.snd_maximum_bake_ogg);
						
						MusicManager.pause();
						MusicManager.start(m_game, 1, true);
					}
				}
				
				// Grows the pop scale back toward full size, capped at 1.
				m_currentAccuracyScale+=0.1f;
				if(m_currentAccuracyScale>=1)
					m_currentAccuracyScale=1;
				
				boolean gameOver    = false;
				boolean levelComplete   = false;
				// Losing all lives gives grade 0. The total of the saved bird count and this
				// session's kills, if above 5000, grants award 8.
				if(m_lives<=0)
				{
					m_grade=0 ;
					if(m_game.m_save.optInt("total_birds_killed") + m_totalBirdsKilled > 5000)
					{
						if(!getAchievement(8))
						{
							setAchievement(8);
						}
					}
					gameOver = true;
				}
				else
				if(m_gameType==GameConstants.GAME_TYPE_MISSION)
				{
					// A mission completes when either goal is met. Grade 4 needs no misses and no
					// missed cake, grade 3 fewer than 5 misses and no missed cake, grade 2 at
					// least two cakes eaten, and otherwise grade 1. For example, 3 misses with a
					// cake missed and 2 cakes eaten gives grade 2.
					if((m_pointsToComplete > 0 && m_score >= m_pointsToComplete) || ((m_birdsToKill > 0 && m_birdsEaten >= m_birdsToKill)) )
					{
						levelComplete = true;//can't lose and win at once
						
						m_grade=1;
						if(m_missedShots==0&&!m_cakeMissed)
						{
							m_grade=4;
						}
						else
						if(m_missedShots<5&&!m_cakeMissed)
						{
							m_grade=3;
						}
						else
						if(m_cakesNommedOnLevel>=2)// 2 correct cakes
						{
							m_grade=2;
						}
						
						if(m_game.m_save.optInt("total_birds_killed") + m_totalBirdsKilled > 5000)
						{
							if(!getAchievement(8))
							{
								setAchievement(8);
								
							}
						}
						
						if(m_game.state_game_in.m_gameType == GameConstants.GAME_TYPE_MISSION)
						{
							// Completing a mission without letting any cake land grants award 4.
							if(!m_cakeMissed )
							{
								if(!getAchievement(4))
								{
									setAchievement(4);
								}
							}
						}
						
						MusicManager.start(m_game, 0, true);
					}
					else if(m_monstersAvailable == 0 && m_arr_monsters.size() == 0 )
					{
						
					}
				}
				
				// A mission game over goes to the fail state, while a survival game over goes to
				// the level-complete state.
				if(gameOver)
				{
					if(m_gameType==GameConstants.GAME_TYPE_MISSION)
					{
						m_game.enterState(m_game.state_game_fail);
					}
					else
					{
						m_game.enterState(m_game.state_game_level_complete);
					}
				}
				if(levelComplete)
				{
					m_game.enterState(m_game.state_game_level_complete);
				}
			}
			
			
			
		}
		else
		{
			// Out of monsters: after 3000 milliseconds of this state, the game enters the fail
			// state.
			m_monstersAvailableDialogTime+=delta;
			if(m_monstersAvailableDialogTime >= 3000)
			{
				m_game.enterState(m_game.state_game_fail);
			}
			
		}	
	
		
	}
	/**
	 * Spawns a combo string at the enemy. update passes the per-kill base score as sizeType and
	 * the multiplier as comboType.
	 */
	public void addComboAtEnemy(Enemy e,int sizeType,int comboType)
	{	
		AnimationComboString acs     = ObjectManager.newAnimationComboString(m_context,sizeType,comboType);
		acs.setFont(m_font_combo);
		acs.setLocation( (int)e.getOrigin().x,(int) e.getOrigin().y);
	}
	/**
	 * Types up to 2 play the blue animation, 3 green, 4 red and 7 the bomb. Cakes, types 5 and 6,
	 * play none.
	 */
	public void addBombExplosionAtEnemy(Enemy e)
	{	
		if(e.getType()<=2)
		{
			AnimationContainer a = ObjectManager.newAnimationContainer(m_context,ObjectManager.ANIMATION_BLUE_BIRD);
			
			a.m_x = (int)e.getOrigin().x;
			a.m_y = (int)e.getOrigin().y;
		}
		
		if(e.getType()==3)
		{
			AnimationContainer a = ObjectManager.newAnimationContainer(m_context,ObjectManager.ANIMATION_GREEN_BIRD);
			
			a.m_x = (int)e.getOrigin().x;
			a.m_y = (int)e.getOrigin().y;
			
		}
		else
			if(e.getType()==4)
		{
			AnimationContainer a = ObjectManager.newAnimationContainer(m_context,ObjectManager.ANIMATION_RED_BIRD);
			
			a.m_x = (int)e.getOrigin().x;
			a.m_y = (int)e.getOrigin().y;
		}
		else if(e.getType()==7)
		{
			AnimationContainer a = ObjectManager.newAnimationContainer(m_context,ObjectManager.ANIMATION_BOMB);
			
			a.m_x = (int)e.getOrigin().x;
			a.m_y = (int)e.getOrigin().y;
		}
	}
	
	/**
	 * Draws the two sling bands as grey 3-pixel lines from the left and right catapult posts,
	 * which share a Y, to points offset from the monster or the sling pose. The offsets (-15, 14)
	 * and (17, 14) are rotated by the sling angle. At 90 degrees the left offset becomes (-14,
	 * -15).
	 */
	public void drawElasticToMonster(GL10 gl,Monster m)
	{
		float[] elastic = {
				GameConstants.LEFT_CATAPULT_X,GameConstants.LEFT_CATAPULT_Y,0,
				320,0,0
		};
		
		float x,y;
		if(m != null )
		{
			x = m.getOrigin().x;
			y = m.getOrigin().y;
		}
		else
		{
			x = s_slingX;
			y = s_slingY;
		}
		
		elastic[3] = -15;
		elastic[4] = +14;
		// rotate the sling offset by the sling angle
		float tempX = (float) ( -15 * Math.cos(GameUtil.degreesToRadians(s_slingAngle)) - (+14)* Math.sin(GameUtil.degreesToRadians(s_slingAngle)) ) ;
		float tempY = (float) ( +14 * Math.cos(GameUtil.degreesToRadians(s_slingAngle)) + (-15)* Math.sin(GameUtil.degreesToRadians(s_slingAngle)) ) ;
		elastic[3] =  (x + tempX); 
		elastic[4] =  (y + tempY);
		
		// GL reads vertex data from a direct buffer in native byte order, three floats per vertex.
		ByteBuffer vbb = ByteBuffer.allocateDirect(elastic.length*4); 
		vbb.order(ByteOrder.nativeOrder()); 
		FloatBuffer vertexBuffer = vbb.asFloatBuffer();
		vertexBuffer.put(elastic);
		vertexBuffer.position(0);
		// Texturing is turned off to draw flat lines. The line width, colour and texturing are
		// restored at the end for the sprites that follow.
		gl.glDisable(GL10.GL_TEXTURE_2D);
		gl.glLineWidth(3);
		gl.glColor4f(0.3f,0.3f,0.3f,1.0f);
		
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBuffer);
        gl.glDrawArrays(GL10.GL_LINES, 0, 2);
         tempX = (float) ( 17 * Math.cos(GameUtil.degreesToRadians(s_slingAngle)) - (+14)* Math.sin(GameUtil.degreesToRadians(s_slingAngle)) ) ;
         tempY = (float) ( +14 * Math.cos(GameUtil.degreesToRadians(s_slingAngle)) + (17)* Math.sin(GameUtil.degreesToRadians(s_slingAngle)) ) ;
        
        elastic[0] = GameConstants.RIGHT_CATAPULT_X;
        elastic[3] =  (x + tempX);
        elastic[4] =  (y + tempY);
        
		vertexBuffer.clear();
        
		vbb = ByteBuffer.allocateDirect(elastic.length*4); 
		vbb.order(ByteOrder.nativeOrder()); 
		vertexBuffer = vbb.asFloatBuffer();
		vertexBuffer.put(elastic);
		vertexBuffer.position(0);
		
		gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBuffer);
        gl.glDrawArrays(GL10.GL_LINES, 0, 2);
        
        
		gl.glLineWidth(1);
		gl.glColor4f(1,1,1,1);
		gl.glEnable(GL10.GL_TEXTURE_2D);

	}
	
	
	/**
	 * Draws back to front: background, bonus cake, multiplier, floor, lives, animations, combo
	 * strings, monsters, enemies, HUD, then the maximum bake intro and the pause button.
	 */
	@Override
	public synchronized void render(GL10 gl)
	{
		// During maximum bake the normal background is hidden, except in the first second and in
		// the last 60 frames, where bit 4 of the frame count makes it flicker with the bonus
		// background. For example, 50 frames left shows the normal background and 52 shows the
		// bonus one.
		if((this.m_maxBakeFramesLeft <= 0 || ( this.m_maxBakeFramesLeft < 60 && ((this.m_maxBakeFramesLeft&4) == 0) ) || (this.m_maxBakeFramesLeft >= GameConstants.kRenderingFPS*9) ) && m_background!=null )
			m_background.draw(gl);
	
		if((this.m_maxBakeFramesLeft > 0)  && ( this.m_maxBakeFramesLeft >= 60 || ((this.m_maxBakeFramesLeft&4) != 0) ) )
			bg_maximumBake.draw(gl,0,0);
				
		if(m_maxBakeHeight > 0 )
		{
			if(this.m_maxBakeCakeOnShow == 0)
			{
				int drawx = (Game.ORIGINAL_WIDTH - obj_max_bake_cake_01.getWidth())/2;
				
				obj_max_bake_cake_01.draw(gl,drawx + 0, Game.ORIGINAL_HEIGHT - 80f*Game.DENSITY_SCALE-m_maxBakeHeight);
			}
			else
			if(this.m_maxBakeCakeOnShow == 1)
			{
				int drawx = (Game.ORIGINAL_WIDTH - obj_max_bake_cake_02.getWidth())/2;
				
				obj_max_bake_cake_02.draw(gl,drawx + 0,Game.ORIGINAL_HEIGHT - 80f*Game.DENSITY_SCALE-m_maxBakeHeight);
			}
			else
			if(this.m_maxBakeCakeOnShow == 2)
			{
				int drawx = (Game.ORIGINAL_WIDTH - obj_max_bake_cake_03.getWidth())/2;
				
				obj_max_bake_cake_03.draw(gl,drawx + 0, Game.ORIGINAL_HEIGHT - 80f*Game.DENSITY_SCALE-m_maxBakeHeight);
			}
		}
		
		// Draws the multiplier at the centre of the screen at half alpha. The translate and scale
		// are undone by hand in reverse order, so the two pairs must stay matched.
		if(this.m_maxBakeStreak > 0 && this.m_maxBakeFramesLeft <= 0 && this.m_maxBakeStreak < 1000 )
		{
			gl.glColor4f(1,1,1,0.5f);
			
			gl.glTranslatef(  Game.ORIGINAL_WIDTH /2 , Game.ORIGINAL_HEIGHT /2, 0 );
			
			gl.glScalef(m_currentAccuracyScale,m_currentAccuracyScale,1);
			this.m_font_numbers.drawStringCenteredAtPoint(0, 0, ""+this.m_currentAccuracy);
			
			gl.glScalef(1.f/m_currentAccuracyScale,1.f/m_currentAccuracyScale,1);
			
			gl.glTranslatef(  Game.ORIGINAL_WIDTH /2 * -1, Game.ORIGINAL_HEIGHT /2 * -1, 0 );
			
			gl.glColor4f(1,1,1,1);
		}
		// Low-density screens have the floor rotated by -90 degrees in setBackground, so its width
		// is used as its drawn height when it is placed on the bottom edge.
		if(((GameActivity)(m_game.m_activity)).getScreenDensity() > DisplayMetrics.DENSITY_MEDIUM)
		{
			m_background_floor.drawCentered(gl,Game.ORIGINAL_WIDTH /2 , Game.ORIGINAL_HEIGHT / 2 );
		}
		else
		{
			m_background_floor.drawCentered(gl,Game.ORIGINAL_WIDTH /2 , Game.ORIGINAL_HEIGHT - m_background_floor.getWidth()/2);
		}
		
		for(int i=0;i<4;i++)
		{
			if(i < m_lives)//still alive?
			{
				int w = (int)( 74 * Game.DENSITY_SCALE);
				int ls = (int)( 40 * Game.DENSITY_SCALE);
				int ms = (int)( 24 * Game.DENSITY_SCALE);
				int ho = (int)( 66 * Game.DENSITY_SCALE);
				// At scale 1, slot 2 draws its cake at x = 2 * 74 + 40 - 24 = 164, 66 pixels above
				// the bottom.
				s_cake_images[i].draw(gl,(  (i*w) + ls - ms), Game.ORIGINAL_HEIGHT - ho);
			}
			else// lost lives show the bird that landed
			{
				// A landed bird is centred on its slot and sits 6 scaled pixels above the bottom
				// edge.
				s_bird_landed_images[m_birdsLanded[i]].draw(gl,s_landingCenterXs[i] - s_bird_landed_images[m_birdsLanded[i]].getWidth()/2,
						Game.ORIGINAL_HEIGHT- 6 * Game.DENSITY_SCALE - s_bird_landed_images[m_birdsLanded[i]].getHeight());
			}
		}
		
		//Animation Containers drawn over cakes
		ArrayList<AnimationContainer> m_arr_animationContainers = ObjectManager.pool_animationContainersAlive;
		
		int aliveAnimationContainers = m_arr_animationContainers.size();
		
		for(int i=0;i<aliveAnimationContainers;i++)
		{
			AnimationContainer a = m_arr_animationContainers.get(i);
			
			a.draw(gl);
		}
		ArrayList<AnimationComboString> m_arr_animationComboStrings
		= ObjectManager.pool_animationComboStringsAlive;
		for(AnimationComboString acs : m_arr_animationComboStrings)
		{
			acs.drawCentered(gl);
		}
		
		
		ArrayList<Monster> m_arr_monsters = ObjectManager.pool_monstersAlive;
		for(int i=0,monstersSize = m_arr_monsters.size();i<monstersSize;i++)
		{
			Monster m = m_arr_monsters.get(i);
			if(m!=null)
			{
				
				// The elastic is drawn before the monster, so the bands appear beneath it.
				if(m.isTouchable())//has to be drawn underneath
				{
					drawElasticToMonster(gl,m);
				}
				
				m.render(gl);
			}
		}

		ArrayList<Enemy> m_arr_enemies = ObjectManager.pool_enemiesAlive;
		for(int i=0,amountEnemies = m_arr_enemies.size();i<amountEnemies;i++)
		{
			Enemy e = m_arr_enemies.get(i);
			// Enemies are drawn as one batch: the first enemy's image opens the batch and the last
			// one's closes it, and each enemy's fade sets its alpha.
			if(i==0)//first in
			{
				e.current_image.drawAsCollection_pre(gl);//do ONCE.
			}
			
			gl.glColor4f(1.0f,1.0f,1.0f,e.m_fade);
			e.current_image.drawAsCollectionCentered(gl,e.getOrigin().x,e.getOrigin().y);
			gl.glColor4f(1.0f,1.0f,1.0f,1.0f);
			
			if(i==amountEnemies-1)//last out
			{
				e.current_image.drawAsCollection_post(gl);
			}
		}

		m_font_normal.drawString(10 * Game.DENSITY_SCALE, 10 * Game.DENSITY_SCALE, "" + m_score);//draw score

		// The remaining monster count is only shown when the supply is limited.
		if(m_monstersAvailable != -1)
		{
			m_monster_normal.draw(gl,10,36 * Game.DENSITY_SCALE);
			m_font_normal.drawString(45 * Game.DENSITY_SCALE, 40 * Game.DENSITY_SCALE, "" + m_monstersAvailable);
		}
		// The same condition that starts the failure timeout in update shows this banner.
		if(m_monstersAvailable == 0 && m_arr_monsters.size() == 0 )
		{
			gl.glColor4f(0,0,0,0.5f);
			Graphics.fillRect(gl,0,(int)(65 * Game.DENSITY_SCALE), Game.ORIGINAL_WIDTH, (int)(93 * Game.DENSITY_SCALE));
			gl.glColor4f(1,1,1,1);
		
			gl.glColor4f(1.0f,0.95f,0.25f,1.0f);
			m_font_normal.drawStringCentered(100 * Game.DENSITY_SCALE,"OUT OF NOMSTERS", 0,Game.ORIGINAL_WIDTH);
			gl.glColor4f(1,1,1,1);
	
		}
		
		if(m_maxBakeFramesLeft > (int)(GameConstants.kRenderingFPS*10f)-60)
		{
			// Example with 60 frames per second: total is 600, so m_maxBakeFramesLeft runs 599 down to
			// 541 here and progress runs -61 up to -119.
			int progress =	(int)(-60+(-((int)(GameConstants.kRenderingFPS*10f))+m_maxBakeFramesLeft));
			// Folds the countdown into a rising progress. Over the intro, progress + 120 runs from
			// 59 down to 1, so the result runs from 1 up to 59.
			progress = Math.abs(Math.abs(progress + 2*60) - 60);
		

			// One full eased turn of the kanji over 60 steps, while a black veil fades in to 0.3
			// alpha.
			img_maximumBakeJapanese.setRotation(Easing.CubicInOut.ease(progress,0,360,60));
			
			gl.glColor4f(0, 0, 0,Easing.SineInOut.ease(progress,0,0.3f,60));
			Graphics.fillRect(gl,0,0,Game.ORIGINAL_WIDTH,Game.ORIGINAL_HEIGHT);
			
			gl.glColor4f(1, 1, 1,Easing.SineInOut.ease(progress,0,1,30));
			img_maximumBakeJapanese.drawCentered(gl,Game.ORIGINAL_WIDTH/2,Game.ORIGINAL_HEIGHT/2);
			
			gl.glColor4f(1, 1, 1,1);
		
			
			img_maximumBakeNomster.draw(gl,10,Easing.QuarticIn.ease(progress,Game.ORIGINAL_HEIGHT,10-Game.ORIGINAL_HEIGHT,30));
			
			gl.glColor4f(1, 1, 1,Easing.SineInOut.ease(progress,0,1,30));
			
			img_maximumBakeBanner.drawCentered(gl, Game.ORIGINAL_WIDTH/2,   Game.ORIGINAL_HEIGHT/2);
			
			gl.glColor4f(1, 1, 1,1);
			
		}

		else
		{
			// Clearing the flag here is what lets update resume gameplay once the intro has
			// played.
			this.m_maximumBakeBannerShowing = false;
		}
		
		if(m_game.getCurrentState()==this)
		{
			m_buttonPause.draw(gl);
		}
	}

	public Context getContext()
	{
		return m_context;
	}

	/**
	 * Empties every shared pool, as setupLevel does, without touching the score or images.
	 */
	public synchronized void cleanup()
	{
		ObjectManager.deleteAllMonsters();
		ObjectManager.deleteAllEnemies();
		ObjectManager.deleteAllAnimations();
		ObjectManager.deleteAllAnimationContainers();
		ObjectManager.deleteAllAnimationComboStrings();
	}
	
	/**
	 * Picks one of three chirps. A negative remainder from nextInt falls to the default case and
	 * plays nothing.
	 */
	public void playChirp()
	{
		int i = m_random.nextInt()%3;
		switch (i)
		{
			case 0:
				SoundManager.play(m_game,R.raw.snd_chirp_1);
			break;
			
			case 1:
				SoundManager.play(m_game,R.raw.snd_chirp_2);
			break;
			
			case 2:
				SoundManager.play(m_game,R.raw.snd_chirp_3);
			break;
			
			default:
			break;
		}
	}
	
	public void playSquwark()
	{
		int i = m_random.nextInt()%3;
		switch (i)
		{
			case 0:
				SoundManager.play(m_game,R.raw.snd_squwark_1);
			break;
			
			case 1:
				SoundManager.play(m_game,R.raw.snd_squwark_2);
			break;
			
			case 2:
				SoundManager.play(m_game,R.raw.snd_squwark_3);
			break;
			
			default:
			break;
		}
	}
	
	/**
	 * Deletes the previous background image, then loads the background and floor pair for index 0
	 * to 5. Any other index leaves m_background null, which render checks, and keeps the old
	 * floor. The index is recorded so reloadImages can restore it.
	 */
	public void setBackground(int i)
	{
		if(this.m_background!=null)
		{
		m_background.delete();
		m_background = null;
		}
		
		if(i == 0)
		{
			m_background = ImageLoader.loadImage(ImageLoader.INGAME_BG_ICECREAM);
			m_background_floor = ImageLoader.loadImage(ImageLoader.INGAME_FG_ICECREAM);
		}
		else if(i == 1)
		{
			m_background = ImageLoader.loadImage(ImageLoader.INGAME_BG_RAINBOW);
			m_background_floor = ImageLoader.loadImage(ImageLoader.INGAME_FG_RAINBOW);
		}
		else if (i == 2)
		{
			m_background = ImageLoader.loadImage(ImageLoader.INGAME_BG_SWEETIE);
			m_background_floor = ImageLoader.loadImage(ImageLoader.INGAME_FG_SWEETIE);
		}
		else if (i == 3)
		{
			m_background = ImageLoader.loadImage(ImageLoader.INGAME_BG_MUSHROOM);
			m_background_floor = ImageLoader.loadImage(ImageLoader.INGAME_FG_MUSHROOM);
		}
		else if (i == 4)
		{
			m_background = ImageLoader.loadImage(ImageLoader.INGAME_BG_CHOC);
			m_background_floor = ImageLoader.loadImage(ImageLoader.INGAME_FG_CHOC);
		}
		else if (i == 5)
		{
			m_background = ImageLoader.loadImage(ImageLoader.INGAME_BG_SLUSHIE);
			m_background_floor = ImageLoader.loadImage(ImageLoader.INGAME_FG_SLUSHIE);
		}
		
		
		
		// Low-density screens get the floor rotated by -90 degrees, which render allows for when
		// placing it.
		int density = ((GameActivity)m_game.getContext()).getScreenDensity();
		if(density<=DisplayMetrics.DENSITY_MEDIUM )
		{
			m_background_floor.setRotation(-90);
		}

		m_levelBackgroundIndex = i;
		
	}

	
	/**
	 * Back behaves like the pause button: a click sound, then the paused state.
	 */
	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
		
		
		
		SoundManager.play(m_game,R.raw.snd_button_click);
		m_game.enterState(m_game.state_game_level_paused);
	}

	/**
	 * Initialises the state with the activity as its context and registers it with the game.
	 */
	@Override
	public void load() 
	{
		init(m_game.m_activity);
		m_game.addState(this);
	}

	@Override
	public String string() 
	{
		return "Game";
	}

	/**
	 * Maximum bake lasts exactly as long as its frame countdown is positive.
	 */
	public boolean isInMaximumBakeMode()
	{
		return (m_maxBakeFramesLeft > 0);
	}
	
}
