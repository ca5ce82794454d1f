/*
 * Collects the game's numeric tuning values as static fields: type and objective codes, level
 * count, render rate, start positions, descent limits, gravity, collision distances and fade
 * values. Only the fields declared final are true constants. The others are public static and can
 * be reassigned by any code, and the new value is then seen everywhere.
 */
package org.alnoria.musteatbirds;

public class GameConstants {
	
	public final static boolean SHOW_BIG_NUMBER = true;
	/**
	 * The GAME_TYPE_ and GAME_OBJECTIVE_ codes reuse the values 0 and 1, so a value only has
	 * meaning next to the field it is compared with.
	 */
	public final static int		GAME_TYPE_MISSION			= 0;
	public final static int 	GAME_TYPE_SURVIVAL 			= 1;
	public final static int 	GAME_OBJECTIVE_KILL_N_BIRDS = 0;
	public final static int 	GAME_OBJECTIVE_GET_N_SCORE	= 1;
	
	public final static int 	MAX_LEVELS					= 18;
	public final static int		FAILING_COUNT 				= 200;
	public final static int 	RELOAD_PER_FRAME 			= 20;
	
	/** BASIC GAME CONSTANTS */
	public static float kRenderingFPS = 50;

	public static int MONSTER_X_ORIGIN = 166;
	public static int MONSTER_Y_ORIGIN = 336;
	
	public static int MONSTER_VELOCITY_DIVISOR = 9;

	//the less the faster is the bird
	public static float BIRD_MAX_DESENT1 = 1.0f;		//bird1 - fastest
	public static float BIRD_MAX_DESENT2 = 1.0F;		//bird2
	public static float BIRD_MAX_DESENT3 = 1.5F;		//bird3
	public static float BIRD_MAX_DESENT4 = 4.2F;		//bird4 - slowest
	public static float BIRD_MAX_DESENT5 = 2.0F;		//bird5
	
	public static float CAKE_MAX_DESENT			= 4.5F;
	public static float BOMB_MAX_DESENT1 		= 1.5F;
	public static float GRAVITY 				= 0.13F;
	public static float ENEMY_GRAVITY 			= 0.05F;
	public static int 	GROUND 					= 440;
	
	
	public static float	LEFT_CATAPULT_X			= 110;
	public static float LEFT_CATAPULT_Y			= 316;
	public static float	RIGHT_CATAPULT_X		= 222;
	public static float RIGHT_CATAPULT_Y		= 0;
	
	/** Collision distances */
	public static int BIRD1_COLLISION_DISTANCE	= 8;
	public static int BIRD2_COLLISION_DISTANCE	= 16;
	
	public static int MONSTER_COLLISION_DISTANCE= 22;
	
	public static int BLAST_RADIUS				= 150;
	
	/**
	 * Subtracted from an alpha of 1 once per step, this value reaches 0 after 40 steps.
	 */
	public static final double	BIRD_FADE_SPEED		= .025;
	
	public static final int MAX_BAKE_SIZE1		= 1;
	public static final float MAX_BAKE_FADE		= .4F;
	public static final double MAX_BAKE_INC1	= .125;
	
	public static final int MAX_BAKE_EVERY		= 5;
	
	/** Max birds that can land on catapillar before touching monster kills him */
	public static final int MAX_BIRDS_LANDED = 4;
}
