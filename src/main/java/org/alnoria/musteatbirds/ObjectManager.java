/*
 * Keeps game objects in static alive/dead pool pairs and loads the shared explosion frame images
 * that the animations play. init builds the pools, pre-fills each dead list and then calls
 * reloadImages. Every newX call pops the last object from a dead list, building one first if that
 * list is empty, appends it to the matching alive list and prepares it; deleteX and deleteAllX
 * move objects back. newAnimationContainer draws its Animation from the animation pool and
 * attaches the static offset arrays for the chosen type, so all containers of that type share
 * them. All state is static, so init must run before any other call, and onResume reloads the
 * images before refreshing every pooled object.
 */
package org.alnoria.musteatbirds;

import android.content.Context;
import android.util.DisplayMetrics;

import java.util.ArrayList;
import java.util.Arrays;

import org.alnoria.musteatbirds.objects.Enemy;
import org.alnoria.musteatbirds.objects.Monster;

/**
 * Holds only static members, so one set of pools and images serves the whole process.
 */
public class ObjectManager 
{
	// pools
	public static ArrayList<Monster> pool_monstersAlive = null, pool_monstersDead = null;
	/**
	 * Enemies are pooled the same way as monsters, but Enemy is built without a Context.
	 */
	public static ArrayList<Enemy> pool_enemiesAlive =null, pool_enemiesDead = null;
	/**
	 * Container pool; each container taken from it also pulls one Animation out of the animation
	 * pool below.
	 */
	public static ArrayList<AnimationContainer> pool_animationContainersAlive = null, pool_animationContainersDead = null;
	/**
	 * Animation pool, drawn from directly by newAnimation and indirectly by newAnimationContainer.
	 */
	public static ArrayList<Animation> pool_animationsAlive = null, pool_animationsDead = null;
	/**
	 * Combo-string pool; newAnimationComboString configures each object it hands out with
	 * set(size, combo).
	 */
	public static ArrayList<AnimationComboString> pool_animationComboStringsAlive = null, pool_animationComboStringsDead = null;
	
	// animation loads
	public static Image s_halfEggExplode = null, s_fullEggExplode = null, s_bombExplode = null;
	/**
	 * These single fx images are assigned only on the lower-density path of reloadImages. The
	 * high-density path returns before reaching them, so there they keep earlier values or stay
	 * null.
	 */
	public static Image s_blueBirdExplode_fx1 = null, s_blueBirdExplode_fx2 = null, s_blueBirdExplode_fx3 = null, s_blueBirdExplode_fx4 = null;
	public static Image s_greenBirdExplode_fx1 = null, s_greenBirdExplode_fx2 = null, s_greenBirdExplode_fx3 = null, s_greenBirdExplode_fx4 = null;
	public static Image s_redBirdExplode_fx1 = null, s_redBirdExplode_fx2 = null, s_redBirdExplode_fx3 = null;
	/**
	 * Index i of the matching X and Y offset arrays belongs to frame i of this array, and the list
	 * built from it is what Animation.setAnimation receives.
	 */
	public static Image[] s_halfEggExplodeFrames = null;
	public static int[] s_halfEggExplodeFramesXOffsets = null, s_halfEggExplodeFramesYOffsets = null;
	public static ArrayList<Image> s_halfEggExplodeFramesList = null;
	public static Image[] s_fullEggExplodeFrames = null;
	public static int[] s_fullEggExplodeFramesXOffsets = null, s_fullEggExplodeFramesYOffsets = null;
	public static ArrayList<Image> s_fullEggExplodeFramesList = null;
	/**
	 * Neither loading path computes bomb offsets, so bomb containers get none from
	 * newAnimationContainer.
	 */
	public static Image[] s_bombExplodeFrames = null;
	public static ArrayList<Image> s_bombExplodeFramesList = null;
	public static Image[] s_blueBirdExplodeFrames = null;
	public static int[] s_blueBirdExplodeXOffsets = null, s_blueBirdExplodeYOffsets = null;
	public static ArrayList<Image> s_blueBirdExplodeFramesList = null;
	public static Image[] s_greenBirdExplodeFrames = null;
	public static int[] s_greenBirdExplodeXOffsets = null, s_greenBirdExplodeYOffsets = null;
	public static ArrayList<Image> s_greenBirdExplodeFramesList = null;
	public static Image[] s_redBirdExplodeFrames = null;
	public static int[] s_redBirdExplodeXOffsets = null, s_redBirdExplodeYOffsets = null;
	public static ArrayList<Image> s_redBirdExplodeFramesList = null;
	
	/**
	 * Assigned only on the high-density path.
	 */
	public static Image s_blueBirdExplodeAll=null;
	
	/**
	 * Type codes switched on by newAnimation and newAnimationContainer; a value outside 0 to 5
	 * matches no case in either method.
	 */
	public static final int ANIMATION_HALF_EGG = 0;
	public static final int ANIMATION_FULL_EGG = 1;
	public static final int ANIMATION_BOMB = 2;
	public static final int ANIMATION_BLUE_BIRD = 3;
	public static final int ANIMATION_GREEN_BIRD = 4;
	public static final int ANIMATION_RED_BIRD = 5;
	
	/**
	 * Set true by init before the images load and false by deinit; nothing in this class reads it.
	 */
	public static boolean initted = false;
	
	
	//---------------------------------------------------
	// INIT AND DEINIT
	//---------------------------------------------------
	public static void init(Context c)
	{
		// Fresh lists replace any left by an earlier init, so objects held only by the old lists
		// are no longer pooled.
		pool_monstersAlive = new ArrayList<Monster>();
		pool_monstersDead = new ArrayList<Monster>();
		pool_enemiesAlive = new ArrayList<Enemy>();
		pool_enemiesDead = new ArrayList<Enemy>();
		pool_animationContainersAlive = new ArrayList<AnimationContainer>();
		pool_animationContainersDead = new ArrayList<AnimationContainer>();
		pool_animationsAlive = new ArrayList<Animation>();
		pool_animationsDead = new ArrayList<Animation>();
		pool_animationComboStringsAlive = new ArrayList<AnimationComboString>();
		pool_animationComboStringsDead = new ArrayList<AnimationComboString>();
		
		//fill defaults
		int i=0;
		
		// Pre-filling the dead lists lets the first 20 monsters, 22 enemies and 20 of each other
		// type be handed out without allocating during play; further objects are built on demand
		// by the newX methods. Monster is the only pooled type whose constructor takes the
		// Context.
		for (i=0;i<20;i++)pool_monstersDead.add(new Monster(c));
		for (i=0;i<22;i++)pool_enemiesDead.add(new Enemy());
		for (i=0;i<20;i++)pool_animationContainersDead.add(new AnimationContainer());
		for (i=0;i<20;i++){
			Animation a=new Animation();
			pool_animationsDead.add(a);
		}
		for (i=0;i<20;i++)pool_animationComboStringsDead.add(new AnimationComboString());
		
		// Marked as initialised before the images load, so an exception thrown inside reloadImages
		// still leaves initted true.
		initted = true;
		
		// The same loader that onResume calls, so init and resume fill the static image fields the
		// same way.
		reloadImages(c);
	
	}
	
	/**
	 * Picks one of two image sets. If c is a GameActivity whose screen density is above
	 * DisplayMetrics.DENSITY_DEFAULT (160 dpi), the high-density frames load and the method
	 * returns early. Otherwise, for any other Context or for a default or lower density, the
	 * lower-density set loads. Each branch builds new frame arrays, offset arrays and a new
	 * ArrayList per animation, replacing the previous objects rather than updating them.
	 */
	public static void reloadImages(Context c)
	{
		
		
		// A plain Context offers no getScreenDensity, so any Context that is not a GameActivity
		// falls through to the lower-density set.
		if(c instanceof GameActivity)
		{
			GameActivity ca=(GameActivity)c;
			if(ca.getScreenDensity()>DisplayMetrics.DENSITY_DEFAULT)
			{
				int i;
				// This strip image is loaded, but none of the frames below is cut from it.
				s_blueBirdExplodeAll = new Image(c, R.drawable.hdpi_blue_explode_stripped_png);
				// Fifteen frames, each loaded on its own through ImageLoader; their order in the
				// array is the index that the offset arrays follow.
				s_blueBirdExplodeFrames = new Image[]
					{ ImageLoader.loadImage(ImageLoader.ANIM_HDPI_BLUEBIRD_1) ,ImageLoader.loadImage(ImageLoader.ANIM_HDPI_BLUEBIRD_2)
					,ImageLoader.loadImage(ImageLoader.ANIM_HDPI_BLUEBIRD_3),ImageLoader.loadImage(ImageLoader.ANIM_HDPI_BLUEBIRD_4)
					,ImageLoader.loadImage(ImageLoader.ANIM_HDPI_BLUEBIRD_5),ImageLoader.loadImage(ImageLoader.ANIM_HDPI_BLUEBIRD_6)
					,ImageLoader.loadImage(ImageLoader.ANIM_HDPI_BLUEBIRD_7),ImageLoader.loadImage(ImageLoader.ANIM_HDPI_BLUEBIRD_8)
					,ImageLoader.loadImage(ImageLoader.ANIM_HDPI_BLUEBIRD_9),ImageLoader.loadImage(ImageLoader.ANIM_HDPI_BLUEBIRD_10)
					,ImageLoader.loadImage(ImageLoader.ANIM_HDPI_BLUEBIRD_11),ImageLoader.loadImage(ImageLoader.ANIM_HDPI_BLUEBIRD_12)
					,ImageLoader.loadImage(ImageLoader.ANIM_HDPI_BLUEBIRD_13),ImageLoader.loadImage(ImageLoader.ANIM_HDPI_BLUEBIRD_14)
					,ImageLoader.loadImage(ImageLoader.ANIM_HDPI_BLUEBIRD_15)
					  };
				
				
				// These offsets start as positive values and are shifted by the loops below.
				s_blueBirdExplodeXOffsets = new int[]{140,108,98,89,82,75,63,51,40,30,21,13,6, 37, 30};
				s_blueBirdExplodeYOffsets = new int[] {65,41,12,4,8,5,18,25,31,38,44,50,55, 59, 63};
				// Each offset has half of a fixed number subtracted. Because -= on an int computes
				// in float and then truncates toward zero, the first X entry becomes (int)(140 -
				// 174.5) = -34 and the 13th becomes (int)(6 - 174.5) = -168.
				for(i=0;i<s_blueBirdExplodeXOffsets.length;i++)
					s_blueBirdExplodeXOffsets[i]-=349/2f;
				// The same shift applies to Y: the first entry becomes (int)(65 - 118.5) = -53.
				for(i=0;i<s_blueBirdExplodeYOffsets.length;i++)
					s_blueBirdExplodeYOffsets[i]-=237/2f;
				
				// Arrays.asList alone gives a fixed-size view; wrapping it in a new ArrayList
				// gives a growable list holding the same Image references.
				s_blueBirdExplodeFramesList = new ArrayList<Image>(Arrays.asList(s_blueBirdExplodeFrames));
				
				//--------------------------------//
				
				s_greenBirdExplodeFrames = new Image[]
						{ ImageLoader.loadImage(ImageLoader.ANIM_HDPI_GREENBIRD_1) ,ImageLoader.loadImage(ImageLoader.ANIM_HDPI_GREENBIRD_2)
						,ImageLoader.loadImage(ImageLoader.ANIM_HDPI_GREENBIRD_3),ImageLoader.loadImage(ImageLoader.ANIM_HDPI_GREENBIRD_4)
						,ImageLoader.loadImage(ImageLoader.ANIM_HDPI_GREENBIRD_5),ImageLoader.loadImage(ImageLoader.ANIM_HDPI_GREENBIRD_6)
						,ImageLoader.loadImage(ImageLoader.ANIM_HDPI_GREENBIRD_7),ImageLoader.loadImage(ImageLoader.ANIM_HDPI_GREENBIRD_8)
						,ImageLoader.loadImage(ImageLoader.ANIM_HDPI_GREENBIRD_9),ImageLoader.loadImage(ImageLoader.ANIM_HDPI_GREENBIRD_10)
						,ImageLoader.loadImage(ImageLoader.ANIM_HDPI_GREENBIRD_11),ImageLoader.loadImage(ImageLoader.ANIM_HDPI_GREENBIRD_12)
						,ImageLoader.loadImage(ImageLoader.ANIM_HDPI_GREENBIRD_13),ImageLoader.loadImage(ImageLoader.ANIM_HDPI_GREENBIRD_14)
						,ImageLoader.loadImage(ImageLoader.ANIM_HDPI_GREENBIRD_15)
						  };
				
				
				// Same scheme as the blue bird with its own constants: the first X entry becomes
				// 141 - 176 = -35 and the first Y entry 65 - 119 = -54.
				s_greenBirdExplodeXOffsets = new int[]{141,109,98,90,82,76,64,52,41,31,22,14, 7, 38, 31};
				s_greenBirdExplodeYOffsets = new int[] {65,41,12,5,9,6,18,26,32,38,45,51,56, 60, 64};
				for(i=0;i<s_greenBirdExplodeXOffsets.length;i++)
					s_greenBirdExplodeXOffsets[i]-=352/2f;
				for(i=0;i<s_greenBirdExplodeYOffsets.length;i++)
					s_greenBirdExplodeYOffsets[i]-=238/2f;
					
				s_greenBirdExplodeFramesList = new ArrayList<Image>(Arrays.asList(s_greenBirdExplodeFrames));
				
				//--------------------------------//
				
				s_redBirdExplodeFrames = new Image[]
						{ ImageLoader.loadImage(ImageLoader.ANIM_HDPI_REDBIRD_1) ,ImageLoader.loadImage(ImageLoader.ANIM_HDPI_REDBIRD_2)
						,ImageLoader.loadImage(ImageLoader.ANIM_HDPI_REDBIRD_3),ImageLoader.loadImage(ImageLoader.ANIM_HDPI_REDBIRD_4)
						,ImageLoader.loadImage(ImageLoader.ANIM_HDPI_REDBIRD_5),ImageLoader.loadImage(ImageLoader.ANIM_HDPI_REDBIRD_6)
						,ImageLoader.loadImage(ImageLoader.ANIM_HDPI_REDBIRD_7),ImageLoader.loadImage(ImageLoader.ANIM_HDPI_REDBIRD_8)
						,ImageLoader.loadImage(ImageLoader.ANIM_HDPI_REDBIRD_9),ImageLoader.loadImage(ImageLoader.ANIM_HDPI_REDBIRD_10)
						,ImageLoader.loadImage(ImageLoader.ANIM_HDPI_REDBIRD_11),ImageLoader.loadImage(ImageLoader.ANIM_HDPI_REDBIRD_12)
						,ImageLoader.loadImage(ImageLoader.ANIM_HDPI_REDBIRD_13),ImageLoader.loadImage(ImageLoader.ANIM_HDPI_REDBIRD_14)
						,ImageLoader.loadImage(ImageLoader.ANIM_HDPI_REDBIRD_15)
						  };
				
				
				// Red uses half-values 178.5 and 122, so the first X entry becomes (int)(141 -
				// 178.5) = -37 and the first Y entry 64 - 122 = -58.
				s_redBirdExplodeXOffsets = new int[]{141,109,99,90,83,76,65,53,42,32,23, 15,8, 39, 33};
				s_redBirdExplodeYOffsets = new int[] {64,39,12,5,8,5,17,24,31,38,44,51,57, 51, 53};
				for(i=0;i<s_redBirdExplodeXOffsets.length;i++)
					s_redBirdExplodeXOffsets[i]-=357/2f;
				for(i=0;i<s_redBirdExplodeYOffsets.length;i++)
					s_redBirdExplodeYOffsets[i]-=244/2f;
					
				s_redBirdExplodeFramesList = new ArrayList<Image>(Arrays.asList(s_redBirdExplodeFrames));
				
				//--------------------------------//
				
				s_bombExplodeFrames = new Image[]{ ImageLoader.loadImage(ImageLoader.ANIM_HDPI_BOMB_1) , ImageLoader.loadImage(ImageLoader.ANIM_HDPI_BOMB_2)
						, ImageLoader.loadImage(ImageLoader.ANIM_HDPI_BOMB_3), ImageLoader.loadImage(ImageLoader.ANIM_HDPI_BOMB_4)
						, ImageLoader.loadImage(ImageLoader.ANIM_HDPI_BOMB_5), ImageLoader.loadImage(ImageLoader.ANIM_HDPI_BOMB_6)
						, ImageLoader.loadImage(ImageLoader.ANIM_HDPI_BOMB_7), ImageLoader.loadImage(ImageLoader.ANIM_HDPI_BOMB_8)
						, ImageLoader.loadImage(ImageLoader.ANIM_HDPI_BOMB_9)
		 				};
				
				
				// Bomb frames get only the list here; no offsets are built for them.
				s_bombExplodeFramesList = new ArrayList<Image>(Arrays.asList(s_bombExplodeFrames));
				
				//---------------------------------//
				

				s_fullEggExplodeFrames = new Image[]{ ImageLoader.loadImage(ImageLoader.ANIM_HDPI_FULLEGG_1) , ImageLoader.loadImage(ImageLoader.ANIM_HDPI_FULLEGG_2)
		                , ImageLoader.loadImage(ImageLoader.ANIM_HDPI_FULLEGG_3), ImageLoader.loadImage(ImageLoader.ANIM_HDPI_FULLEGG_4)
		                , ImageLoader.loadImage(ImageLoader.ANIM_HDPI_FULLEGG_5), ImageLoader.loadImage(ImageLoader.ANIM_HDPI_FULLEGG_6)
		                , ImageLoader.loadImage(ImageLoader.ANIM_HDPI_FULLEGG_7), ImageLoader.loadImage(ImageLoader.ANIM_HDPI_FULLEGG_8)
		                , ImageLoader.loadImage(ImageLoader.ANIM_HDPI_FULLEGG_9), ImageLoader.loadImage(ImageLoader.ANIM_HDPI_FULLEGG_10)
		                , ImageLoader.loadImage(ImageLoader.ANIM_HDPI_FULLEGG_11), ImageLoader.loadImage(ImageLoader.ANIM_HDPI_FULLEGG_12)
		                , ImageLoader.loadImage(ImageLoader.ANIM_HDPI_FULLEGG_13), ImageLoader.loadImage(ImageLoader.ANIM_HDPI_FULLEGG_14)
		                , ImageLoader.loadImage(ImageLoader.ANIM_HDPI_FULLEGG_15), ImageLoader.loadImage(ImageLoader.ANIM_HDPI_FULLEGG_16)
		                , ImageLoader.loadImage(ImageLoader.ANIM_HDPI_FULLEGG_17), ImageLoader.loadImage(ImageLoader.ANIM_HDPI_FULLEGG_18)
		                , ImageLoader.loadImage(ImageLoader.ANIM_HDPI_FULLEGG_19), ImageLoader.loadImage(ImageLoader.ANIM_HDPI_FULLEGG_20)
		                , ImageLoader.loadImage(ImageLoader.ANIM_HDPI_FULLEGG_21), ImageLoader.loadImage(ImageLoader.ANIM_HDPI_FULLEGG_22)
		                , ImageLoader.loadImage(ImageLoader.ANIM_HDPI_FULLEGG_23), ImageLoader.loadImage(ImageLoader.ANIM_HDPI_FULLEGG_24)
		        };
		        


				 // 24 entries per axis, one for each of the 24 frames above.
				 s_fullEggExplodeFramesXOffsets = new int[]{ 56 ,49 ,44 ,39 ,37 ,35 ,31 ,29 ,24 ,20 ,17 ,16 ,15 ,10 ,7 ,4 ,4 ,4 ,11 ,8 ,46 ,41 ,40 ,37 };
				 s_fullEggExplodeFramesYOffsets = new int[]{ 16 ,17 ,19 ,22 ,17 ,10 ,6 ,2 ,8 ,14 ,19 ,25 ,32 ,30 ,37 ,40 ,43 ,44 ,46 ,48 ,71 ,77 ,81 ,85 };
				
				
				// The first X entry becomes (int)(56 - 78.5) = -22 and the first Y entry 16 - 60 =
				// -44.
				for(i=0;i<s_fullEggExplodeFramesXOffsets.length;i++)
					s_fullEggExplodeFramesXOffsets[i]-=157/2f;
				for(i=0;i<s_fullEggExplodeFramesYOffsets.length;i++)
					s_fullEggExplodeFramesYOffsets[i]-=120/2f;
				
				s_fullEggExplodeFramesList = new ArrayList<Image>(Arrays.asList(s_fullEggExplodeFrames));
				
				//------------------------------------//
				
				s_halfEggExplodeFrames=new Image[]{ImageLoader.loadImage(ImageLoader.ANIM_HDPI_HALFEGG_1) ,ImageLoader.loadImage(ImageLoader.ANIM_HDPI_HALFEGG_2)
						,ImageLoader.loadImage(ImageLoader.ANIM_HDPI_HALFEGG_3),ImageLoader.loadImage(ImageLoader.ANIM_HDPI_HALFEGG_4)
						,ImageLoader.loadImage(ImageLoader.ANIM_HDPI_HALFEGG_5),ImageLoader.loadImage(ImageLoader.ANIM_HDPI_HALFEGG_6)
						,ImageLoader.loadImage(ImageLoader.ANIM_HDPI_HALFEGG_7),ImageLoader.loadImage(ImageLoader.ANIM_HDPI_HALFEGG_8)
						,ImageLoader.loadImage(ImageLoader.ANIM_HDPI_HALFEGG_9),ImageLoader.loadImage(ImageLoader.ANIM_HDPI_HALFEGG_10)
						,ImageLoader.loadImage(ImageLoader.ANIM_HDPI_HALFEGG_11),ImageLoader.loadImage(ImageLoader.ANIM_HDPI_HALFEGG_12)
						,ImageLoader.loadImage(ImageLoader.ANIM_HDPI_HALFEGG_13),ImageLoader.loadImage(ImageLoader.ANIM_HDPI_HALFEGG_14)
						,ImageLoader.loadImage(ImageLoader.ANIM_HDPI_HALFEGG_15),ImageLoader.loadImage(ImageLoader.ANIM_HDPI_HALFEGG_16)
						,ImageLoader.loadImage(ImageLoader.ANIM_HDPI_HALFEGG_17),ImageLoader.loadImage(ImageLoader.ANIM_HDPI_HALFEGG_18)
						,ImageLoader.loadImage(ImageLoader.ANIM_HDPI_HALFEGG_19),ImageLoader.loadImage(ImageLoader.ANIM_HDPI_HALFEGG_20)
						,ImageLoader.loadImage(ImageLoader.ANIM_HDPI_HALFEGG_21),ImageLoader.loadImage(ImageLoader.ANIM_HDPI_HALFEGG_22)
						,ImageLoader.loadImage(ImageLoader.ANIM_HDPI_HALFEGG_23),ImageLoader.loadImage(ImageLoader.ANIM_HDPI_HALFEGG_24)
						  };
				
				
				// 24 entries per axis, matching the 24 half-egg frames above.
				s_halfEggExplodeFramesXOffsets=new int[]{ 57 ,51 ,45 ,40 ,38 ,37 ,36 ,31 ,25 ,21 ,18 ,18 ,16 ,12 ,8 ,6 ,5 ,4 ,46 ,48 ,47 ,43 ,41 ,38 };
				s_halfEggExplodeFramesYOffsets=new int[]{ 40 ,37 ,30 ,24 ,16 ,10 ,5 ,2 ,8 ,14 ,19 ,25 ,32 ,40 ,46 ,49 ,53 ,57 ,60 ,64 ,70 ,76 ,80 ,84 };
				
				
				// The first X entry becomes (int)(57 - 79.5) = -22 and the first Y entry (int)(40
				// - 60.5) = -20.
				for(i=0;i<s_halfEggExplodeFramesXOffsets.length;i++)
					s_halfEggExplodeFramesXOffsets[i]-=159/2f;
				for(i=0;i<s_halfEggExplodeFramesYOffsets.length;i++)
					s_halfEggExplodeFramesYOffsets[i]-=121/2f;
				
				s_halfEggExplodeFramesList = new ArrayList<Image>(Arrays.asList(s_halfEggExplodeFrames));
				// Returning here skips the whole lower-density block, including the fx images, the
				// bomb image and the egg frames cut from sheets.
				return;
			}
		}
		
		// From here on the lower-density set loads; besides each animation's frames, this path
		// also loads the separate fx images for each bird colour.
		s_blueBirdExplode_fx1 = new Image(c, R.drawable.mdpi_fx_blue_1);
		s_blueBirdExplode_fx2 = new Image(c, R.drawable.mdpi_fx_blue_2);
		s_blueBirdExplode_fx3 = new Image(c, R.drawable.mdpi_fx_blue_3);
		s_blueBirdExplode_fx4 = new Image(c, R.drawable.mdpi_fx_blue_4);
		
		s_blueBirdExplodeFrames = new Image[]
				{ ImageLoader.loadImage(ImageLoader.ANIM_MDPI_BLUEBIRD_1) ,ImageLoader.loadImage(ImageLoader.ANIM_MDPI_BLUEBIRD_2)
				,ImageLoader.loadImage(ImageLoader.ANIM_MDPI_BLUEBIRD_3),ImageLoader.loadImage(ImageLoader.ANIM_MDPI_BLUEBIRD_4)
				,ImageLoader.loadImage(ImageLoader.ANIM_MDPI_BLUEBIRD_5),ImageLoader.loadImage(ImageLoader.ANIM_MDPI_BLUEBIRD_6)
				,ImageLoader.loadImage(ImageLoader.ANIM_MDPI_BLUEBIRD_7),ImageLoader.loadImage(ImageLoader.ANIM_MDPI_BLUEBIRD_8)
				,ImageLoader.loadImage(ImageLoader.ANIM_MDPI_BLUEBIRD_9),ImageLoader.loadImage(ImageLoader.ANIM_MDPI_BLUEBIRD_10)
				,ImageLoader.loadImage(ImageLoader.ANIM_MDPI_BLUEBIRD_11),ImageLoader.loadImage(ImageLoader.ANIM_MDPI_BLUEBIRD_12)
				,ImageLoader.loadImage(ImageLoader.ANIM_MDPI_BLUEBIRD_13),ImageLoader.loadImage(ImageLoader.ANIM_MDPI_BLUEBIRD_14)
				,ImageLoader.loadImage(ImageLoader.ANIM_MDPI_BLUEBIRD_15),ImageLoader.loadImage(ImageLoader.ANIM_MDPI_BLUEBIRD_16)
				,ImageLoader.loadImage(ImageLoader.ANIM_MDPI_BLUEBIRD_17),ImageLoader.loadImage(ImageLoader.ANIM_MDPI_BLUEBIRD_18)
				,ImageLoader.loadImage(ImageLoader.ANIM_MDPI_BLUEBIRD_19),ImageLoader.loadImage(ImageLoader.ANIM_MDPI_BLUEBIRD_20)
				,ImageLoader.loadImage(ImageLoader.ANIM_MDPI_BLUEBIRD_21),ImageLoader.loadImage(ImageLoader.ANIM_MDPI_BLUEBIRD_22)
				,ImageLoader.loadImage(ImageLoader.ANIM_MDPI_BLUEBIRD_23),ImageLoader.loadImage(ImageLoader.ANIM_MDPI_BLUEBIRD_24)
				,ImageLoader.loadImage(ImageLoader.ANIM_MDPI_BLUEBIRD_25),ImageLoader.loadImage(ImageLoader.ANIM_MDPI_BLUEBIRD_26)
				,ImageLoader.loadImage(ImageLoader.ANIM_MDPI_BLUEBIRD_27)
		  };
		
		//offsets
		s_blueBirdExplodeXOffsets = new int[] {-17, -32, -32, -32, -48, -48, -48, -48, -44, -42, -64, -64, -64, -64, -60, -58, -60, -79, -80, -80, -76, -125, -125, -126, -126, -118, -118};
		// These offsets are written already negative, so no shift loop follows; the 27 entries per
		// axis pair with the 27 frames above.
		s_blueBirdExplodeYOffsets = new int[] {-15, -32, -32, -32, -48, -48, -48, -48, -48, -48, -43, -39, -39, -39, -33, -32, -30, -24, -24, -24, -18, -36, -35, -35, -35, -34, -34};
		
		s_blueBirdExplodeFramesList = new ArrayList<Image>(Arrays.asList(s_blueBirdExplodeFrames));
		
		//-------------------------------------------------------------------//
		
		s_greenBirdExplode_fx1 = new Image(c, R.drawable.mdpi_fx_green_1);
		s_greenBirdExplode_fx2 = new Image(c, R.drawable.mdpi_fx_green_2);
		s_greenBirdExplode_fx3 = new Image(c, R.drawable.mdpi_fx_green_3);
		s_greenBirdExplode_fx4 = new Image(c, R.drawable.mdpi_fx_green_4);
		
		s_greenBirdExplodeFrames = new Image[]
				{ ImageLoader.loadImage(ImageLoader.ANIM_MDPI_GREENBIRD_1) ,ImageLoader.loadImage(ImageLoader.ANIM_MDPI_GREENBIRD_2)
				,ImageLoader.loadImage(ImageLoader.ANIM_MDPI_GREENBIRD_3),ImageLoader.loadImage(ImageLoader.ANIM_MDPI_GREENBIRD_4)
				,ImageLoader.loadImage(ImageLoader.ANIM_MDPI_GREENBIRD_5),ImageLoader.loadImage(ImageLoader.ANIM_MDPI_GREENBIRD_6)
				,ImageLoader.loadImage(ImageLoader.ANIM_MDPI_GREENBIRD_7),ImageLoader.loadImage(ImageLoader.ANIM_MDPI_GREENBIRD_8)
				,ImageLoader.loadImage(ImageLoader.ANIM_MDPI_GREENBIRD_9),ImageLoader.loadImage(ImageLoader.ANIM_MDPI_GREENBIRD_10)
				,ImageLoader.loadImage(ImageLoader.ANIM_MDPI_GREENBIRD_11),ImageLoader.loadImage(ImageLoader.ANIM_MDPI_GREENBIRD_12)
				,ImageLoader.loadImage(ImageLoader.ANIM_MDPI_GREENBIRD_13),ImageLoader.loadImage(ImageLoader.ANIM_MDPI_GREENBIRD_14)
				,ImageLoader.loadImage(ImageLoader.ANIM_MDPI_GREENBIRD_15),ImageLoader.loadImage(ImageLoader.ANIM_MDPI_GREENBIRD_16)
				,ImageLoader.loadImage(ImageLoader.ANIM_MDPI_GREENBIRD_17),ImageLoader.loadImage(ImageLoader.ANIM_MDPI_GREENBIRD_18)
				,ImageLoader.loadImage(ImageLoader.ANIM_MDPI_GREENBIRD_19),ImageLoader.loadImage(ImageLoader.ANIM_MDPI_GREENBIRD_20)
				,ImageLoader.loadImage(ImageLoader.ANIM_MDPI_GREENBIRD_21),ImageLoader.loadImage(ImageLoader.ANIM_MDPI_GREENBIRD_22)
				,ImageLoader.loadImage(ImageLoader.ANIM_MDPI_GREENBIRD_23),ImageLoader.loadImage(ImageLoader.ANIM_MDPI_GREENBIRD_24)
				,ImageLoader.loadImage(ImageLoader.ANIM_MDPI_GREENBIRD_25),ImageLoader.loadImage(ImageLoader.ANIM_MDPI_GREENBIRD_26)
				,ImageLoader.loadImage(ImageLoader.ANIM_MDPI_GREENBIRD_27),ImageLoader.loadImage(ImageLoader.ANIM_MDPI_GREENBIRD_28)
		  };
		//offsets
		s_greenBirdExplodeXOffsets = new int[] {-16, -32, -35, -48, -48, -48, -60, -60, -60, -60, -60, -75, -75, -75, -75, -75, -75, -96, -96, -96, -96, -96, -96, -96, -128, -128, -128, -128};
		// 28 entries per axis, paired index by index with the 28 green frames.
		s_greenBirdExplodeYOffsets = new int[] {-14, -30, -30, -51, -51, -51, -64, -64, -64, -64, -64, -48, -48, -48, -48, -48, -32, -32, -32, -32, -32, -32, -32, -32, -32, -32, -32, -32};
		
		s_greenBirdExplodeFramesList = new ArrayList<Image>(Arrays.asList(s_greenBirdExplodeFrames));

		//-------------------------------------------------------------------//
		
		s_redBirdExplode_fx1 = new Image(c, R.drawable.mdpi_fx_red_1);
		s_redBirdExplode_fx2 = new Image(c, R.drawable.mdpi_fx_red_2);
		s_redBirdExplode_fx3 = new Image(c, R.drawable.mdpi_fx_red_3);
		
		s_redBirdExplodeFrames = new Image[]
				{ ImageLoader.loadImage(ImageLoader.ANIM_MDPI_REDBIRD_1) ,ImageLoader.loadImage(ImageLoader.ANIM_MDPI_REDBIRD_2)
				,ImageLoader.loadImage(ImageLoader.ANIM_MDPI_REDBIRD_3),ImageLoader.loadImage(ImageLoader.ANIM_MDPI_REDBIRD_4)
				,ImageLoader.loadImage(ImageLoader.ANIM_MDPI_REDBIRD_5),ImageLoader.loadImage(ImageLoader.ANIM_MDPI_REDBIRD_6)
				,ImageLoader.loadImage(ImageLoader.ANIM_MDPI_REDBIRD_7),ImageLoader.loadImage(ImageLoader.ANIM_MDPI_REDBIRD_8)
				,ImageLoader.loadImage(ImageLoader.ANIM_MDPI_REDBIRD_9),ImageLoader.loadImage(ImageLoader.ANIM_MDPI_REDBIRD_10)
				,ImageLoader.loadImage(ImageLoader.ANIM_MDPI_REDBIRD_11),ImageLoader.loadImage(ImageLoader.ANIM_MDPI_REDBIRD_12)
				,ImageLoader.loadImage(ImageLoader.ANIM_MDPI_REDBIRD_13),ImageLoader.loadImage(ImageLoader.ANIM_MDPI_REDBIRD_14)
				,ImageLoader.loadImage(ImageLoader.ANIM_MDPI_REDBIRD_15),ImageLoader.loadImage(ImageLoader.ANIM_MDPI_REDBIRD_16)
				,ImageLoader.loadImage(ImageLoader.ANIM_MDPI_REDBIRD_17),ImageLoader.loadImage(ImageLoader.ANIM_MDPI_REDBIRD_18)
				,ImageLoader.loadImage(ImageLoader.ANIM_MDPI_REDBIRD_19),ImageLoader.loadImage(ImageLoader.ANIM_MDPI_REDBIRD_20)
				,ImageLoader.loadImage(ImageLoader.ANIM_MDPI_REDBIRD_21),ImageLoader.loadImage(ImageLoader.ANIM_MDPI_REDBIRD_22)
				,ImageLoader.loadImage(ImageLoader.ANIM_MDPI_REDBIRD_23),ImageLoader.loadImage(ImageLoader.ANIM_MDPI_REDBIRD_24)
				,ImageLoader.loadImage(ImageLoader.ANIM_MDPI_REDBIRD_25),ImageLoader.loadImage(ImageLoader.ANIM_MDPI_REDBIRD_26)
				,ImageLoader.loadImage(ImageLoader.ANIM_MDPI_REDBIRD_27),ImageLoader.loadImage(ImageLoader.ANIM_MDPI_REDBIRD_28)
		  };
		//offsets
		s_redBirdExplodeXOffsets = new int[] { -32, -34, -52, -52, -53, -56, -64, -61, -80, -75, -75, -75, -96, -96, -96, -96, -96, -92, -96, -112, -128, -128, -128, -128, -128, -128, -128, -128};
		// 28 entries per axis, paired index by index with the 28 red frames.
		s_redBirdExplodeYOffsets = new int[] { -32, -31, -49, -49, -64, -64, -64, -64, -60, -64, -64, -64, -53, -46, -41, -64, -64, -32, -32, -33, -21, -21, -24, -24, -21, -21, -19, -19};
		
		s_redBirdExplodeFramesList = new ArrayList<Image>(Arrays.asList(s_redBirdExplodeFrames));
		
		//-----------------------------------------------------------------------//
		
		s_bombExplode = new Image(c, R.drawable.mdpi_combo_bombexplode);
		
		// The bomb frames come from ImageLoader; the s_bombExplode image loaded just above is not
		// cut into them.
		s_bombExplodeFrames = new Image[]
				{ ImageLoader.loadImage(ImageLoader.ANIM_MDPI_BOMB_1) ,ImageLoader.loadImage(ImageLoader.ANIM_MDPI_BOMB_2)
				, ImageLoader.loadImage(ImageLoader.ANIM_MDPI_BOMB_3),ImageLoader.loadImage(ImageLoader.ANIM_MDPI_BOMB_4)
				, ImageLoader.loadImage(ImageLoader.ANIM_MDPI_BOMB_5),ImageLoader.loadImage(ImageLoader.ANIM_MDPI_BOMB_6)
				, ImageLoader.loadImage(ImageLoader.ANIM_MDPI_BOMB_7),ImageLoader.loadImage(ImageLoader.ANIM_MDPI_BOMB_8)
				, ImageLoader.loadImage(ImageLoader.ANIM_MDPI_BOMB_9)
		  };
		
		s_bombExplodeFramesList = new ArrayList<Image>(Arrays.asList(s_bombExplodeFrames));

		//-----------------------------------------------------------------------//
		
		int curx=0, cury=0, w=106, h=81;
		// Sheet-cutting parameters: w and h are the frame size, s the gap added after each frame
		// and row, and ts the x position at which the cursor wraps to the next row.
		int ts=1024, i=0, s=2;
		
		// Unlike the other animations, the egg frames on this path are cut from one sheet image
		// with getSubImage.
		s_halfEggExplode = new Image(c, R.drawable.mdpi_combo_shellcrack_png);
		// 25 frames here against 24 on the high-density path, so the frame count depends on which
		// path ran.
		s_halfEggExplodeFrames = new Image[25];
		s_halfEggExplodeFramesXOffsets = new int[25];
		s_halfEggExplodeFramesYOffsets = new int[25];
		
		// The cursor advances w + s = 108 per frame. Frame 9 is cut at x = 972, after which the
		// cursor reaches 1080 >= 1024 and wraps to x = 0, y = 83. Ten frames per row puts the 25
		// frames on rows y = 0, 83 and 166.
		for(i=0;i<25;i++){
					s_halfEggExplodeFrames[i] = s_halfEggExplode.getSubImage(curx, cury, w, h);
					curx += w + s;
					if(curx >= ts)
					{
						curx=0;
						cury += h + s;
					}
					
					// Every frame gets the same offset. Integer division truncates toward zero, so
					// -106/2 = -53 and -81/2 = -40.
					s_halfEggExplodeFramesXOffsets[i] = -w/2;
					s_halfEggExplodeFramesYOffsets[i] = -h/2;
		}
		
		s_halfEggExplodeFramesList = new ArrayList<Image>(Arrays.asList(s_halfEggExplodeFrames));
		
		// Only the cursor and the frame size are reset before the second sheet; s and ts carry
		// over.
		curx=0; cury=0; w=105; h=80;
		s_fullEggExplode = new Image(c, R.drawable.mdpi_combo_eggsmash_png);
		s_fullEggExplodeFrames = new Image[30];
		s_fullEggExplodeFramesXOffsets = new int[30];
		s_fullEggExplodeFramesYOffsets = new int[30];
		
		// The step is now 107. Frame 9 is cut at x = 963, the cursor then reaches 1070 and wraps,
		// so again ten frames fit per row and the 30 frames fill rows y = 0, 82 and 164. The
		// offsets become -105/2 = -52 and -80/2 = -40.
		for(i=0;i<30;i++){
					s_fullEggExplodeFrames[i] = s_fullEggExplode.getSubImage(curx, cury, w, h);
					curx += w + s;
					if(curx >= ts)
					{
						curx=0;
						cury += h + s;
					}
					
					s_fullEggExplodeFramesXOffsets[i] = -w/2;
					s_fullEggExplodeFramesYOffsets[i] = -h/2;
		}
		
		s_fullEggExplodeFramesList = new ArrayList<Image>(Arrays.asList(s_fullEggExplodeFrames));
		
	}
	
	/**
	 * Empties and drops the monster, enemy and container pool lists and resets initted; the static
	 * images are left in place. It calls clear on each list, so it throws NullPointerException if
	 * init has not run, and afterwards the newX methods for these pools throw the same way until
	 * init runs again.
	 */
	public static void deinit(Context c)
	{
		
		
		pool_monstersAlive.clear();
		pool_monstersAlive=null;
		pool_monstersDead.clear();
		pool_monstersDead=null;
		
		pool_enemiesAlive.clear();
		pool_enemiesAlive=null;
		pool_enemiesDead.clear();
		pool_enemiesDead=null;
		
		pool_animationContainersAlive.clear();
		pool_animationContainersAlive=null;
		pool_animationContainersDead.clear();
		pool_animationContainersDead=null;
		
		initted=false;
		
	}
	//---------------------------------------------------
	// Monster NEW and DELETE
	//---------------------------------------------------
	public static Monster newMonster(Context c)
	{
		// Grows the dead list by one when it is empty, so a request never fails for lack of pooled
		// objects; an extra monster stays pooled once it is deleted.
		if(pool_monstersDead.size()==0)
			pool_monstersDead.add(new Monster(c));
		// Taking from the end costs O(1) on an ArrayList and means the monster deleted most
		// recently is the next one handed out.
		Monster m = pool_monstersDead.remove(pool_monstersDead.size()-1);
		pool_monstersAlive.add(m);
		// reinit runs after the monster is already in the alive list, so it is listed as alive
		// even if reinit throws.
		m.reinit(c);
		return m;
	}
	
	public static void deleteMonster(Monster m)
	{
		// remove(Object) drops the first equal entry, and the monster is appended to the dead list
		// whether or not it was found. A monster must therefore be deleted only once per use, or
		// it would sit in the dead list twice and could be handed out twice.
		pool_monstersAlive.remove(m);
		pool_monstersDead.add(m);
	}
	
	public static void deleteAllMonsters()
	{
		Monster m;
		int i;
		// The update i--,i++ leaves i at 0, so each pass removes the head of the alive list until
		// it is empty, and the monsters reach the dead list in their alive order.
		for(i=0; pool_monstersAlive.size()>0; i--,i++){
			m = pool_monstersAlive.remove(i);
			pool_monstersDead.add(m);
		}
	}
	
	//---------------------------------------------------
	// Enemy NEW and DELETE
	//---------------------------------------------------
	public static Enemy newEnemy(Context c, int type)
	{
		// Same grow-on-empty and take-from-the-end rule as newMonster; the Context parameter is
		// not used here.
		if(pool_enemiesDead.size()==0)
			pool_enemiesDead.add(new Enemy());
		Enemy e = pool_enemiesDead.remove(pool_enemiesDead.size()-1);
		pool_enemiesAlive.add(e);
		// The type is passed straight to the reused enemy, which prepares itself for it.
		e.updateRandomlyPositionedWithType(type);
		return e;
	}
	
	public static void deleteEnemy(Enemy m)
	{
		// Same single-delete rule as deleteMonster applies.
		pool_enemiesAlive.remove(m);
		pool_enemiesDead.add(m);
	}
	
	public static void deleteAllEnemies()
	{
		Enemy m;
		int i;
		// Same head-removal loop as deleteAllMonsters.
		for(i=0; pool_enemiesAlive.size()>0; i--,i++){
			m = pool_enemiesAlive.remove(i);
			pool_enemiesDead.add(m);
		}
	}

	//---------------------------------------------------
	// AnimationContainer NEW and DELETE
	//---------------------------------------------------
	public static AnimationContainer newAnimationContainer(Context c, int type)
	{
		// Same grow-on-empty rule as the other pools.
		if(pool_animationContainersDead.size()==0)
			pool_animationContainersDead.add(new AnimationContainer());
		AnimationContainer ac = pool_animationContainersDead.remove(pool_animationContainersDead.size()-1);
		pool_animationContainersAlive.add(ac);
		
		
		
		// Each known type pulls one Animation from its pool and resets the position to 0,0. The
		// offset arrays are assigned by reference, so every container of a type shares one array
		// and a change to an entry affects them all. A type outside 0 to 5 matches no case, and
		// the container keeps the fields from its previous use.
		switch(type)
		{
			case ANIMATION_HALF_EGG:
				ac.m_animation = newAnimation(c, type);
				ac.m_xOffsets = s_halfEggExplodeFramesXOffsets;
				ac.m_yOffsets = s_halfEggExplodeFramesYOffsets;
				ac.m_x = 0;
				ac.m_y = 0;
				break;
				
			case ANIMATION_FULL_EGG:
				ac.m_animation = newAnimation(c, type);
				ac.m_xOffsets = s_fullEggExplodeFramesXOffsets;
				ac.m_yOffsets = s_fullEggExplodeFramesYOffsets;
				ac.m_x = 0;
				ac.m_y = 0;
				break;
			
			// No bomb offsets exist, so this case assigns none.
			case ANIMATION_BOMB:
				ac.m_animation = newAnimation(c, type);
				ac.m_x = 0;
				ac.m_y = 0;
				break;
				
			case ANIMATION_BLUE_BIRD:
				ac.m_animation = newAnimation(c, type);
				ac.m_xOffsets = s_blueBirdExplodeXOffsets;
				ac.m_yOffsets = s_blueBirdExplodeYOffsets;
				ac.m_x = 0;
				ac.m_y = 0;
				break;
				
			case ANIMATION_GREEN_BIRD:
				ac.m_animation = newAnimation(c, type);
				ac.m_xOffsets = s_greenBirdExplodeXOffsets;
				ac.m_yOffsets = s_greenBirdExplodeYOffsets;
				ac.m_x = 0;
				ac.m_y = 0;
				break;
				
			case ANIMATION_RED_BIRD:
				ac.m_animation = newAnimation(c, type);
				ac.m_xOffsets = s_redBirdExplodeXOffsets;
				ac.m_yOffsets = s_redBirdExplodeYOffsets;
				ac.m_x = 0;
				ac.m_y = 0;
				break;	
		}
		
		return ac;
	}
	
	/**
	 * Only the container moves; the Animation it holds stays in the animation pool's alive list
	 * until deleteAnimation is called on it.
	 */
	public static void deleteAnimationContainer(AnimationContainer ac)
	{
		pool_animationContainersAlive.remove(ac);
		pool_animationContainersDead.add(ac);
	}
	
	public static void deleteAllAnimationContainers()
	{
		AnimationContainer ac = null;
		int i=0;
		// Same head-removal loop as deleteAllMonsters; the animations held by these containers are
		// not moved.
		for(i=0; pool_animationContainersAlive.size()>0; i--,i++){
			ac = pool_animationContainersAlive.remove(i);
			pool_animationContainersDead.add(ac);
		}
	}
	
	//---------------------------------------------------
	//Animations NEW and DELETE
	//---------------------------------------------------
	public static Animation newAnimation(Context c,int type)
	{
		// Same grow-on-empty rule as the other pools.
		if(pool_animationsDead.size()==0)
			pool_animationsDead.add(new Animation());
		Animation a = pool_animationsDead.remove(pool_animationsDead.size()-1);
		pool_animationsAlive.add(a);
		
		// second argument: 0 for the egg and bomb animations, 1 for the bird animations
		switch(type)
		{
			case ANIMATION_FULL_EGG:
				a.setAnimation(s_fullEggExplodeFramesList, 0);
				break;
			case ANIMATION_HALF_EGG:
				a.setAnimation(s_halfEggExplodeFramesList, 0);
				break;
				
			case ANIMATION_BOMB:
				a.setAnimation(s_bombExplodeFramesList, 0);
				break;
				
			case ANIMATION_BLUE_BIRD:
				a.setAnimation(s_blueBirdExplodeFramesList, 1);
				break;
			
			case ANIMATION_GREEN_BIRD:
				a.setAnimation(s_greenBirdExplodeFramesList, 1);
				break;
				
			case ANIMATION_RED_BIRD:
				a.setAnimation(s_redBirdExplodeFramesList, 1);
				break;
		}
		
		// m_type is stored even when type matches no case; then setAnimation is not called and the
		// animation keeps the frames from its previous use.
		a.m_type=type;
		
		return a;
	}
	
	
	public static void deleteAnimation(Animation a)
	{
		
		// Same single-delete rule as deleteMonster applies.
		pool_animationsAlive.remove(a);
		pool_animationsDead.add(a);
	}
	
	public static void deleteAllAnimations()
	{
		Animation a = null;
		int i=0;
		// Same head-removal loop as deleteAllMonsters.
		for(i=0; pool_animationsAlive.size()>0; i--,i++){
			a = pool_animationsAlive.remove(i);
			pool_animationsDead.add(a);
		}
	}
	
	/**
	 * Images are reloaded first, replacing the static arrays and lists, and only then are the
	 * pooled objects refreshed. Dead objects are refreshed too because the newX methods hand them
	 * out again later. The density path chosen depends on g.m_context, and the pool lists must
	 * exist, so init must have run. Combo strings are not visited.
	 */
	public static void onResume(Game g)
	{
		reloadImages(g.m_context);
		for(Monster m: pool_monstersAlive)
			m.onResume(g);
		for(Monster m : pool_monstersDead)
			m.onResume(g);
		for(Enemy e : pool_enemiesAlive)
			e.onResume(g);
		for(Enemy e : pool_enemiesDead)
			e.onResume(g);
		
		for(AnimationContainer ac : pool_animationContainersAlive)
			ac.onResume(g);
		for(AnimationContainer ac : pool_animationContainersDead)
			ac.onResume(g);
		
		// Animations are refreshed through reloadImages, which takes no Game, rather than through
		// onResume.
		for(Animation a : pool_animationsAlive)
			a.reloadImages();
		for(Animation x : pool_animationsDead)
			x.reloadImages();
		
	}
	
	//---------------------------------------------------
	//AnimationComboStrings NEW and DELETE
	//---------------------------------------------------
	
	public static AnimationComboString newAnimationComboString(Context c, int size, int combo)
	{
		// Grows on demand like the other pools; set(size, combo) then configures the reused
		// object.
		if(pool_animationComboStringsDead.size() == 0)
			pool_animationComboStringsDead.add(new AnimationComboString());
		
		AnimationComboString acs = pool_animationComboStringsDead.remove(pool_animationComboStringsDead.size()-1);
		pool_animationComboStringsAlive.add(acs);
		
		acs.set(size, combo);
		
		return acs;
	}
	
	public static void deleteAnimationComboString(AnimationComboString a)
	{
		// Same single-delete rule as deleteMonster applies.
		pool_animationComboStringsAlive.remove(a);
		pool_animationComboStringsDead.add(a);
	}
	
	public static void deleteAllAnimationComboStrings()
	{
		AnimationComboString ac;
		int i = 0;
		// Same head-removal loop as deleteAllMonsters.
		for(i=0; pool_animationComboStringsAlive.size()>0; i--, i++)
		{
			ac = pool_animationComboStringsAlive.remove(i);
			pool_animationComboStringsDead.add(ac);
		}
	}
	

}
