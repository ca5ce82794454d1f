/*
 * Maps integer sprite ids to rectangles inside drawable resources and turns them into Image
 * objects. All state is static and shared: the activity used to build images, and one HashMap from
 * id to ImageDescriptor. init must run before loadImage or deleteImage. It reads the screen
 * density and fills the map from one of two hand-written tables: one for densities up to 160 and
 * one for anything higher. loadImage and deleteImage only look ids up in that map. The two tables
 * do not hold the same ids, so an id mapped in one table can reach loadImage's placeholder path on
 * a device that uses the other.
 */
package org.alnoria.musteatbirds;

import java.util.HashMap;

/**
 * Every field and method is static, so all callers share one map and one activity. Whichever init
 * call ran last decides the density table for everyone.
 */
public class ImageLoader 
{
 	/**
 	 * Keyed by the int constants below, which Java autoboxes to Integer. It is null until init
 	 * runs. loadImage and deleteImage call get on it without a null check, so calling either
 	 * before init throws NullPointerException.
 	 */
 	static HashMap<Integer, ImageDescriptor> s_images = null;
	/**
	 * Every descriptor's getImage receives this activity, and so does the placeholder Image in
	 * loadImage. init replaces it on each call, so images built afterwards use the newest
	 * activity.
	 */
	static GameActivity s_activity = null;

	/**
	 * Full-screen and menu background ids take 0 to 9. The id values have gaps: 12, 13, 120 and
	 * 130 are never declared. They serve only as map keys, never as array indexes, so new ids can
	 * go in any unused value.
	 */
	public static final int UI_BG_PRELOADER								= 0;
	public static final int UI_BG_START									= 1;
	public static final int UI_BG_AWARDS								= 2;
	public static final int UI_BG_MAINMENU								= 3;
	public static final int UI_BG_HELP									= 4;
	public static final int UI_BG_GAMEOVER								= 5;
	public static final int UI_BG_CREDITS								= 6;
	public static final int UI_BG_CHALLENGE								= 7;
	public static final int UI_BG_MISSIONMENU							= 8;
	public static final int UI_BG_OPTIONS								= 9;
	/**
	 * In every OFF/ON button pair declared here, the ON id is the OFF id plus one, for example
	 * BACK 14/15 or PAUSE 91/92. The declaration order does not always follow that: YES/NO and the
	 * lite upgrade pair list ON or NO first. Code that steps from OFF to ON by adding one depends
	 * on keeping this numbering when new pairs are added.
	 */
	public static final int UI_BTN_STARTMISSION_OFF						= 10;
	public static final int UI_BTN_STARTMISSION_ON						= 11;
	public static final int UI_BTN_BACK_OFF								= 14;
	public static final int UI_BTN_BACK_ON								= 15;
	public static final int UI_BTN_MORELEVELSLEFT_OFF					= 16;
	public static final int UI_BTN_MORELEVELSLEFT_ON					= 17;
	public static final int UI_BTN_MORELEVELSRIGHT_OFF					= 18;
	public static final int UI_BTN_MORELEVELSRIGHT_ON					= 19;
	/**
	 * The four difficulty buttons and LOCKED take 20 to 28. In both tables they are cells of one
	 * shared sheet, so changing these ids does not move any pixels. Only the put calls in init
	 * decide which cell an id shows.
	 */
	public static final int UI_BTN_CHALLENGE_NORMAL_OFF					= 20;
	public static final int UI_BTN_CHALLENGE_NORMAL_ON					= 21;
	public static final int UI_BTN_CHALLENGE_HARD_OFF					= 22;
	public static final int UI_BTN_CHALLENGE_HARD_ON					= 23;
	public static final int UI_BTN_CHALLENGE_INSANE_OFF					= 24;
	public static final int UI_BTN_CHALLENGE_INSANE_ON					= 25;
	public static final int UI_BTN_CHALLENGE_MAX_OFF					= 26;	
	public static final int UI_BTN_CHALLENGE_MAX_ON						= 27;
	public static final int UI_BTN_CHALLENGE_LOCKED						= 28;
	/**
	 * Mission buttons take 29 to 36, with BROWN_OFF_2 and BROWN_ON_2 placed far away at 63 and 64.
	 * The two LOCKED ids have no OFF/ON pairing, but the hdpi table maps both to the same cell.
	 */
	public static final int UI_BTN_MISSION_PINK_OFF						= 29;
	public static final int UI_BTN_MISSION_PINK_ON						= 30;
	public static final int UI_BTN_MISSION_YELLOW_OFF					= 31;
	public static final int UI_BTN_MISSION_YELLOW_ON					= 32;
	public static final int UI_BTN_MISSION_BROWN_OFF					= 33;
	public static final int UI_BTN_MISSION_BROWN_ON						= 34;
	public static final int UI_BTN_MISSION_LOCKED_1						= 35;
	public static final int UI_BTN_MISSION_LOCKED_2						= 36;
	public static final int UI_BTN_NEXT_LEVEL_OFF						= 37;
	public static final int UI_BTN_NEXT_LEVEL_ON						= 38;
	public static final int UI_BTN_START_GAME_OFF						= 39;
	public static final int UI_BTN_START_GAME_ON						= 40;
	public static final int UI_BTN_TRYAGAIN_OFF							= 41;
	public static final int UI_BTN_TRYAGAIN_ON							= 42;
	public static final int UI_BTN_QUIT_OFF								= 43;
	public static final int UI_BTN_QUIT_ON								= 44;
	public static final int UI_BTN_MISSIONS_OFF							= 45;
	public static final int UI_BTN_MISSIONS_ON							= 46;
	public static final int UI_BTN_CHALLENGES_OFF						= 47;
	public static final int UI_BTN_CHALLENGES_ON						= 48;
	public static final int UI_BTN_AWARDS_OFF							= 49;
	public static final int UI_BTN_AWARDS_ON							= 50;
	public static final int UI_BTN_ONLINEHIGHSCORES_OFF					= 51;
	public static final int UI_BTN_ONLINEHIGHSCORES_ON					= 52;
	public static final int UI_BTN_OPTIONS_OFF							= 53;
	public static final int UI_BTN_OPTIONS_ON							= 54;
	public static final int UI_BTN_CREDITS_OFF							= 55;
	public static final int UI_BTN_CREDITS_ON							= 56;
	public static final int UI_BTN_CHALLENGE_FRIEND_OFF					= 57;
	/**
	 * Grades A to D are consecutive, 67 to 70, so a grade index 0 to 3 plus UI_GRADE_A gives the
	 * id, for example C = 67 + 2 = 69. The small versions further down keep the same order.
	 */
	public static final int UI_BTN_CHALLENGE_FRIEND_ON					= 58;
	public static final int UI_BTN_PROGRESS_RESET_OFF					= 59;
	public static final int UI_BTN_PROGRESS_RESET_ON					= 60;
	public static final int UI_BTN_START_CHALLENGE_OFF					= 61;
	public static final int UI_BTN_START_CHALLENGE_ON					= 62;
	public static final int UI_BTN_MISSION_BROWN_OFF_2					= 63;
	public static final int UI_BTN_MISSION_BROWN_ON_2					= 64;
	public static final int UI_BTN_RESUME_OFF							= 65;
	public static final int UI_BTN_RESUME_ON							= 66;
	public static final int UI_GRADE_A									= 67;
	public static final int UI_GRADE_B									= 68;
	public static final int UI_GRADE_C									= 69;
	public static final int UI_GRADE_D									= 70;
	/**
	 * RIGHT is 71 and LEFT is 72. The mdpi table gives them two separate drawables, while the hdpi
	 * table points both at one identical 474x120 region.
	 */
	public static final int UI_NEWHIGHSCORE_RIGHT						= 71;
	public static final int UI_NEWHIGHSCORE_LEFT						= 72;
	/**
	 * The two result-screen backgrounds are declared after the grade ids but stay in the 0 to 74
	 * UI range. Both tables map them to whole 256x256 (mdpi) or 512x512 (hdpi) drawables.
	 */
	public static final int UI_BG_LEVELCOMPLETE							= 73;
	public static final int UI_BG_CHALLENGECOMPLETE						= 74;
	/**
	 * Flying object ids take 75 to 82. Each LANDED id is its flying id plus 8, for example
	 * BLUEBIRD 75 becomes 83 and REDBIRD 79 becomes 87. Bomb and golden cakes have no landed
	 * version.
	 */
	public static final int OBJ_BLUEBIRD								= 75;
	public static final int OBJ_HALFEGG									= 76;
	public static final int OBJ_FULLEGG									= 77;
	public static final int OBJ_GREENBIRD								= 78;
	public static final int OBJ_REDBIRD									= 79;
	public static final int OBJ_GOLDENCAKE1								= 80;
	public static final int OBJ_GOLDENCAKE2								= 81;
	public static final int OBJ_BOMB									= 82;
	public static final int OBJ_BLUEBIRD_LANDED							= 83;
	public static final int OBJ_HALFEGG_LANDED							= 84;
	public static final int OBJ_FULLEGG_LANDED							= 85;
	public static final int OBJ_GREENBIRD_LANDED						= 86;
	public static final int OBJ_REDBIRD_LANDED							= 87;

	public static final int OBJ_MAXBAKE_CAKE1							= 88;//316x426
	/**
	 * The three maximum-bake cake ids are consecutive, 88 to 90. In the mdpi table, CAKE2 loads
	 * the drawable ending _03 and CAKE3 the one ending _02; the hdpi table pairs CAKE2 with _02.
	 * Keep these pairings when renaming resources.
	 */
	public static final int OBJ_MAXBAKE_CAKE2							= 89;
	public static final int OBJ_MAXBAKE_CAKE3							= 90;
	
	public static final int UI_BTN_PAUSE_OFF							= 91;
	public static final int UI_BTN_PAUSE_ON								= 92;
	/**
	 * The four pieces of the maximum-bake screen take 93 to 96. Their extra background,
	 * MAXIMUMBAKE_BG2, is declared far below at 184.
	 */
	public static final int MAXIMUMBAKE_BG								= 93;
	public static final int MAXIMUMBAKE_KANJI							= 94;
	public static final int MAXIMUMBAKE_NOMSTER							= 95;
	public static final int MAXIMUMBAKE_BANNER							= 96;	
	/**
	 * Eight spin frames take 97 to 104, so frame n is 96 + n. Five eat frames follow at 105 to 109
	 * (frame n is 104 + n), then DEAD at 110. An animation can step through consecutive ids
	 * without a lookup table.
	 */
	public static final int OBJ_MONSTER_ANIM_SPIN_1						= 97; 
	public static final int OBJ_MONSTER_ANIM_SPIN_2						= 98;
	public static final int OBJ_MONSTER_ANIM_SPIN_3						= 99;
	public static final int OBJ_MONSTER_ANIM_SPIN_4						= 100;
	public static final int OBJ_MONSTER_ANIM_SPIN_5						= 101;
	public static final int OBJ_MONSTER_ANIM_SPIN_6						= 102;
	public static final int OBJ_MONSTER_ANIM_SPIN_7						= 103;
	public static final int OBJ_MONSTER_ANIM_SPIN_8						= 104;
	public static final int OBJ_MONSTER_ANIM_EAT_1						= 105;
	public static final int OBJ_MONSTER_ANIM_EAT_2						= 106;
	public static final int OBJ_MONSTER_ANIM_EAT_3						= 107;
	public static final int OBJ_MONSTER_ANIM_EAT_4						= 108;
	public static final int OBJ_MONSTER_ANIM_EAT_5						= 109;
	public static final int OBJ_MONSTER_DEAD							= 110;	
	/**
	 * Award cakes come in three blocks of nine, indexed by cake number n: LOCKED is 110 + n,
	 * UNLOCKED is 120 + n, SELECTED is 130 + n. For example, cake 4 is 114, 124 and 134. The
	 * unlocked block is declared after the fonts, but its values still sit between the other two.
	 */
	public static final int UI_AWARDCAKE_1_LOCKED						= 111;
	public static final int UI_AWARDCAKE_2_LOCKED						= 112;
	public static final int UI_AWARDCAKE_3_LOCKED						= 113;
	public static final int UI_AWARDCAKE_4_LOCKED						= 114;
	public static final int UI_AWARDCAKE_5_LOCKED						= 115;
	public static final int UI_AWARDCAKE_6_LOCKED						= 116;
	public static final int UI_AWARDCAKE_7_LOCKED						= 117;
	public static final int UI_AWARDCAKE_8_LOCKED						= 118;
	public static final int UI_AWARDCAKE_9_LOCKED						= 119;
	public static final int UI_AWARDCAKE_1_SELECTED						= 131;	
	public static final int UI_AWARDCAKE_2_SELECTED						= 132;
	public static final int UI_AWARDCAKE_3_SELECTED						= 133;
	public static final int UI_AWARDCAKE_4_SELECTED						= 134;
	public static final int UI_AWARDCAKE_5_SELECTED						= 135;
	public static final int UI_AWARDCAKE_6_SELECTED						= 136;
	public static final int UI_AWARDCAKE_7_SELECTED						= 137;
	public static final int UI_AWARDCAKE_8_SELECTED						= 138;
	public static final int UI_AWARDCAKE_9_SELECTED						= 139;
	/**
	 * The font sheets take 140 to 142. Both tables map each one to a whole sheet at the origin:
	 * 256x256 for TOONISH and COMBO, 512x512 for NUMBERS. Any glyph cutting must happen outside
	 * this class.
	 */
	public static final int FONT_TOONISH								= 140;
	public static final int FONT_NUMBERS								= 141;
	public static final int FONT_COMBO									= 142;
	
	/**
	 * UNLOCKED ids 121 to 129 fill the range between LOCKED (111 to 119) and SELECTED (131 to
	 * 139), even though they are declared here.
	 */
	public static final int UI_AWARDCAKE_1_UNLOCKED						= 121;
	public static final int UI_AWARDCAKE_2_UNLOCKED						= 122;
	public static final int UI_AWARDCAKE_3_UNLOCKED						= 123;
	public static final int UI_AWARDCAKE_4_UNLOCKED						= 124;
	public static final int UI_AWARDCAKE_5_UNLOCKED						= 125;
	public static final int UI_AWARDCAKE_6_UNLOCKED						= 126;
	public static final int UI_AWARDCAKE_7_UNLOCKED						= 127;
	public static final int UI_AWARDCAKE_8_UNLOCKED						= 128;
	public static final int UI_AWARDCAKE_9_UNLOCKED						= 129;

	/**
	 * In-game scenery comes in six themes. Each BG id is even, from 150 to 160, and its FG id is
	 * the BG id plus one; for example, CHOC is 152 and 153. Both tables map all twelve.
	 */
	public static final int INGAME_BG_ICECREAM								= 150;
	public static final int INGAME_FG_ICECREAM								= 151;
	public static final int INGAME_BG_CHOC									= 152;
	public static final int INGAME_FG_CHOC									= 153;
	public static final int INGAME_BG_MUSHROOM								= 154;
	public static final int INGAME_FG_MUSHROOM								= 155;
	public static final int INGAME_BG_RAINBOW								= 156;
	public static final int INGAME_FG_RAINBOW								= 157;
	public static final int INGAME_BG_SLUSHIE								= 158;
	public static final int INGAME_FG_SLUSHIE								= 159;
	public static final int INGAME_BG_SWEETIE								= 160;
	public static final int INGAME_FG_SWEETIE								= 161;
	/**
	 * Only the hdpi table maps 184. On an mdpi device, loadImage returns the 10x10 placeholder for
	 * this id.
	 */
	public static final int MAXIMUMBAKE_BG2									= 184;
	
	/**
	 * Slider track, slider nub and help button take 185 to 187. Both tables map them.
	 */
	public static final int UI_SLIDER_BG									= 185;
	public static final int UI_SLIDER_NUB									= 186;
	public static final int UI_BTN_HELP										= 187;
	
	/**
	 * The three loading-screen layers take 188 to 190. In both tables, BG and FG come from one
	 * drawable and MG from a separate 1024x1024 one.
	 */
	public static final int UI_BG_LOADING									= 188;
	public static final int UI_MG_LOADING									= 189;
	public static final int UI_FG_LOADING									= 190;
	
	/**
	 * NO is 193/194 and YES is 191/192, so YES has the lower ids even though NO is declared first.
	 */
	public static final int UI_BTN_NO_OFF									= 193;
	public static final int UI_BTN_NO_ON									= 194;
	public static final int UI_BTN_YES_OFF									= 191;
	public static final int UI_BTN_YES_ON									= 192;
	
	/* SMALL UI */
	public static final int UI_GRADE_A_SMALL								= 180;
	/**
	 * The small grades take 180 to 183, each being its large grade id plus 113 (A: 67 + 113 =
	 * 180). They are 32x32 in mdpi and 37x37 in hdpi.
	 */
	public static final int UI_GRADE_B_SMALL								= 181;
	public static final int UI_GRADE_C_SMALL								= 182;
	public static final int UI_GRADE_D_SMALL								= 183;
	
	/* LITE UI */
	public static final int LITE_UI_BG_START								= 200;
	/**
	 * The lite ids take 200, 201, 205 and 206. The upgrade pair is declared ON first, but OFF 205
	 * is still one below ON 206.
	 */
	public static final int LITE_UI_BG_UPSELL								= 201;
	public static final int LITE_UI_BTN_UPGRADE_ON							= 206;
	public static final int LITE_UI_BTN_UPGRADE_OFF							= 205;
	
	
	/* MISC SPRITES */
	public static final int OBJ_CAKE_BATTENBURG								= 170;
	/**
	 * The ground cakes and plate take 170 to 176. The hdpi table maps only the four plain cakes,
	 * so the golden cakes and the plate reach the placeholder on hdpi devices.
	 */
	public static final int OBJ_CAKE_CHEESECAKE								= 171;
	public static final int OBJ_CAKE_CHOCOLATECAKE							= 172;
	public static final int OBJ_CAKE_CUPCAKE								= 173;
	public static final int OBJ_CAKE_BATTENBURG_GOLDEN						= 174;
	public static final int OBJ_CAKE_CUPCAKE_GOLDEN							= 175;
	public static final int OBJ_CAKE_PLATE									= 176;
	
	/**
	 * The mdpi effect frames follow one formula per sprite: BLUEBIRD frame n is 299 + n for n from
	 * 1 to 27 (300 to 326). Each sequence starts on a round base (300, 350, 400, 440), so the next
	 * sequence's ids never collide with it. Only the mdpi table maps these ids.
	 */
	public static final int ANIM_MDPI_BLUEBIRD_1							= 300;
	public static final int ANIM_MDPI_BLUEBIRD_2							= 301;
	public static final int ANIM_MDPI_BLUEBIRD_3							= 302;
	public static final int ANIM_MDPI_BLUEBIRD_4							= 303;
	public static final int ANIM_MDPI_BLUEBIRD_5							= 304;
	public static final int ANIM_MDPI_BLUEBIRD_6							= 305;
	public static final int ANIM_MDPI_BLUEBIRD_7							= 306;
	public static final int ANIM_MDPI_BLUEBIRD_8							= 307;
	public static final int ANIM_MDPI_BLUEBIRD_9							= 308;
	public static final int ANIM_MDPI_BLUEBIRD_10							= 309;
	public static final int ANIM_MDPI_BLUEBIRD_11							= 310;
	public static final int ANIM_MDPI_BLUEBIRD_12							= 311;
	public static final int ANIM_MDPI_BLUEBIRD_13							= 312;
	public static final int ANIM_MDPI_BLUEBIRD_14							= 313;
	public static final int ANIM_MDPI_BLUEBIRD_15							= 314;
	public static final int ANIM_MDPI_BLUEBIRD_16							= 315;
	public static final int ANIM_MDPI_BLUEBIRD_17							= 316;
	public static final int ANIM_MDPI_BLUEBIRD_18							= 317;
	public static final int ANIM_MDPI_BLUEBIRD_19							= 318;
	public static final int ANIM_MDPI_BLUEBIRD_20							= 319;
	public static final int ANIM_MDPI_BLUEBIRD_21							= 320;
	public static final int ANIM_MDPI_BLUEBIRD_22							= 321;
	public static final int ANIM_MDPI_BLUEBIRD_23							= 322;
	public static final int ANIM_MDPI_BLUEBIRD_24							= 323;
	public static final int ANIM_MDPI_BLUEBIRD_25							= 324;
	public static final int ANIM_MDPI_BLUEBIRD_26							= 325;
	public static final int ANIM_MDPI_BLUEBIRD_27							= 326;
	/**
	 * GREENBIRD frame n is 349 + n, for n from 1 to 28 (350 to 377).
	 */
	public static final int ANIM_MDPI_GREENBIRD_1							= 350;
	public static final int ANIM_MDPI_GREENBIRD_2							= 351;
	public static final int ANIM_MDPI_GREENBIRD_3							= 352;
	public static final int ANIM_MDPI_GREENBIRD_4							= 353;
	public static final int ANIM_MDPI_GREENBIRD_5							= 354;
	public static final int ANIM_MDPI_GREENBIRD_6							= 355;
	public static final int ANIM_MDPI_GREENBIRD_7							= 356;
	public static final int ANIM_MDPI_GREENBIRD_8							= 357;
	public static final int ANIM_MDPI_GREENBIRD_9							= 358;
	public static final int ANIM_MDPI_GREENBIRD_10							= 359;
	public static final int ANIM_MDPI_GREENBIRD_11							= 360;
	public static final int ANIM_MDPI_GREENBIRD_12							= 361;
	public static final int ANIM_MDPI_GREENBIRD_13							= 362;
	public static final int ANIM_MDPI_GREENBIRD_14							= 363;
	public static final int ANIM_MDPI_GREENBIRD_15							= 364;
	public static final int ANIM_MDPI_GREENBIRD_16							= 365;
	public static final int ANIM_MDPI_GREENBIRD_17							= 366;
	public static final int ANIM_MDPI_GREENBIRD_18							= 367;
	public static final int ANIM_MDPI_GREENBIRD_19							= 368;
	public static final int ANIM_MDPI_GREENBIRD_20							= 369;
	public static final int ANIM_MDPI_GREENBIRD_21							= 370;
	public static final int ANIM_MDPI_GREENBIRD_22							= 371;
	public static final int ANIM_MDPI_GREENBIRD_23							= 372;
	public static final int ANIM_MDPI_GREENBIRD_24							= 373;
	public static final int ANIM_MDPI_GREENBIRD_25							= 374;
	public static final int ANIM_MDPI_GREENBIRD_26							= 375;
	public static final int ANIM_MDPI_GREENBIRD_27							= 376;
	public static final int ANIM_MDPI_GREENBIRD_28							= 377;
	/**
	 * REDBIRD frame n is 399 + n, for n from 1 to 28 (400 to 427).
	 */
	public static final int ANIM_MDPI_REDBIRD_1								= 400;
	public static final int ANIM_MDPI_REDBIRD_2								= 401;
	public static final int ANIM_MDPI_REDBIRD_3								= 402;
	public static final int ANIM_MDPI_REDBIRD_4								= 403;
	public static final int ANIM_MDPI_REDBIRD_5								= 404;
	public static final int ANIM_MDPI_REDBIRD_6								= 405;
	public static final int ANIM_MDPI_REDBIRD_7								= 406;
	public static final int ANIM_MDPI_REDBIRD_8								= 407;
	public static final int ANIM_MDPI_REDBIRD_9								= 408;
	public static final int ANIM_MDPI_REDBIRD_10							= 409;
	public static final int ANIM_MDPI_REDBIRD_11							= 410;
	public static final int ANIM_MDPI_REDBIRD_12							= 411;
	public static final int ANIM_MDPI_REDBIRD_13							= 412;
	public static final int ANIM_MDPI_REDBIRD_14							= 413;
	public static final int ANIM_MDPI_REDBIRD_15							= 414;
	public static final int ANIM_MDPI_REDBIRD_16							= 415;
	public static final int ANIM_MDPI_REDBIRD_17							= 416;
	public static final int ANIM_MDPI_REDBIRD_18							= 417;
	public static final int ANIM_MDPI_REDBIRD_19							= 418;
	public static final int ANIM_MDPI_REDBIRD_20							= 419;
	public static final int ANIM_MDPI_REDBIRD_21							= 420;
	public static final int ANIM_MDPI_REDBIRD_22							= 421;
	public static final int ANIM_MDPI_REDBIRD_23							= 422;
	public static final int ANIM_MDPI_REDBIRD_24							= 423;
	public static final int ANIM_MDPI_REDBIRD_25							= 424;
	public static final int ANIM_MDPI_REDBIRD_26							= 425;
	public static final int ANIM_MDPI_REDBIRD_27							= 426;
	public static final int ANIM_MDPI_REDBIRD_28							= 427;
	
	/**
	 * The mdpi bomb frames are 439 + n, for n from 1 to 9 (440 to 448). They end just below the
	 * first hdpi id, 450.
	 */
	public static final int ANIM_MDPI_BOMB_1								= 440;
	public static final int ANIM_MDPI_BOMB_2								= 441;
	public static final int ANIM_MDPI_BOMB_3								= 442;
	public static final int ANIM_MDPI_BOMB_4								= 443;
	public static final int ANIM_MDPI_BOMB_5								= 444;
	public static final int ANIM_MDPI_BOMB_6								= 445;
	public static final int ANIM_MDPI_BOMB_7								= 446;
	public static final int ANIM_MDPI_BOMB_8								= 447;
	public static final int ANIM_MDPI_BOMB_9								= 448;
	
	/**
	 * The hdpi effect frames use bases 450, 470, 490, 510, 520 and 550. BLUEBIRD, GREENBIRD and
	 * REDBIRD each have 15 frames (base - 1 + n); for example, red frame 15 is 504. Only the hdpi
	 * table maps these ids.
	 */
	public static final int ANIM_HDPI_BLUEBIRD_1							= 450;
	public static final int ANIM_HDPI_BLUEBIRD_2							= 451;
	public static final int ANIM_HDPI_BLUEBIRD_3							= 452;
	public static final int ANIM_HDPI_BLUEBIRD_4							= 453;
	public static final int ANIM_HDPI_BLUEBIRD_5							= 454;
	public static final int ANIM_HDPI_BLUEBIRD_6							= 455;
	public static final int ANIM_HDPI_BLUEBIRD_7							= 456;
	public static final int ANIM_HDPI_BLUEBIRD_8							= 457;
	public static final int ANIM_HDPI_BLUEBIRD_9							= 458;
	public static final int ANIM_HDPI_BLUEBIRD_10							= 459;
	public static final int ANIM_HDPI_BLUEBIRD_11							= 460;
	public static final int ANIM_HDPI_BLUEBIRD_12							= 461;
	public static final int ANIM_HDPI_BLUEBIRD_13							= 462;
	public static final int ANIM_HDPI_BLUEBIRD_14							= 463;
	public static final int ANIM_HDPI_BLUEBIRD_15							= 464;
	
	public static final int ANIM_HDPI_GREENBIRD_1							= 470;
	public static final int ANIM_HDPI_GREENBIRD_2							= 471;
	public static final int ANIM_HDPI_GREENBIRD_3							= 472;
	public static final int ANIM_HDPI_GREENBIRD_4							= 473;
	public static final int ANIM_HDPI_GREENBIRD_5							= 474;
	public static final int ANIM_HDPI_GREENBIRD_6							= 475;
	public static final int ANIM_HDPI_GREENBIRD_7							= 476;
	public static final int ANIM_HDPI_GREENBIRD_8							= 477;
	public static final int ANIM_HDPI_GREENBIRD_9							= 478;
	public static final int ANIM_HDPI_GREENBIRD_10							= 479;
	public static final int ANIM_HDPI_GREENBIRD_11							= 480;
	public static final int ANIM_HDPI_GREENBIRD_12							= 481;
	public static final int ANIM_HDPI_GREENBIRD_13							= 482;
	public static final int ANIM_HDPI_GREENBIRD_14							= 483;
	public static final int ANIM_HDPI_GREENBIRD_15							= 484;
	
	public static final int ANIM_HDPI_REDBIRD_1								= 490;
	public static final int ANIM_HDPI_REDBIRD_2								= 491;
	public static final int ANIM_HDPI_REDBIRD_3								= 492;
	public static final int ANIM_HDPI_REDBIRD_4								= 493;
	public static final int ANIM_HDPI_REDBIRD_5								= 494;
	public static final int ANIM_HDPI_REDBIRD_6								= 495;
	public static final int ANIM_HDPI_REDBIRD_7								= 496;
	public static final int ANIM_HDPI_REDBIRD_8								= 497;
	public static final int ANIM_HDPI_REDBIRD_9								= 498;
	public static final int ANIM_HDPI_REDBIRD_10							= 499;
	public static final int ANIM_HDPI_REDBIRD_11							= 500;
	public static final int ANIM_HDPI_REDBIRD_12							= 501;
	public static final int ANIM_HDPI_REDBIRD_13							= 502;
	public static final int ANIM_HDPI_REDBIRD_14							= 503;
	public static final int ANIM_HDPI_REDBIRD_15							= 504;	
	
	/**
	 * The hdpi bomb frames are 509 + n, for n from 1 to 9 (510 to 518), the same count as the mdpi
	 * bomb.
	 */
	public static final int ANIM_HDPI_BOMB_1								= 510;
	public static final int ANIM_HDPI_BOMB_2								= 511;
	public static final int ANIM_HDPI_BOMB_3								= 512;
	public static final int ANIM_HDPI_BOMB_4								= 513;
	public static final int ANIM_HDPI_BOMB_5								= 514;
	public static final int ANIM_HDPI_BOMB_6								= 515;
	public static final int ANIM_HDPI_BOMB_7								= 516;
	public static final int ANIM_HDPI_BOMB_8								= 517;
	public static final int ANIM_HDPI_BOMB_9								= 518;
	
	/**
	 * FULLEGG frame n is 519 + n. Ids exist up to frame 27 (546), but the hdpi table maps only
	 * frames 1 to 24 (520 to 543). Frames 25 to 27 therefore reach the placeholder.
	 */
	public static final int ANIM_HDPI_FULLEGG_1								= 520;
	public static final int ANIM_HDPI_FULLEGG_2								= 521;
	public static final int ANIM_HDPI_FULLEGG_3								= 522;
	public static final int ANIM_HDPI_FULLEGG_4								= 523;
	public static final int ANIM_HDPI_FULLEGG_5								= 524;
	public static final int ANIM_HDPI_FULLEGG_6								= 525;
	public static final int ANIM_HDPI_FULLEGG_7								= 526;
	public static final int ANIM_HDPI_FULLEGG_8								= 527;
	public static final int ANIM_HDPI_FULLEGG_9								= 528;
	public static final int ANIM_HDPI_FULLEGG_10							= 529;
	public static final int ANIM_HDPI_FULLEGG_11							= 530;
	public static final int ANIM_HDPI_FULLEGG_12							= 531;
	public static final int ANIM_HDPI_FULLEGG_13							= 532;
	public static final int ANIM_HDPI_FULLEGG_14							= 533;
	public static final int ANIM_HDPI_FULLEGG_15							= 534;
	public static final int ANIM_HDPI_FULLEGG_16							= 535;
	public static final int ANIM_HDPI_FULLEGG_17							= 536;
	public static final int ANIM_HDPI_FULLEGG_18							= 537;
	public static final int ANIM_HDPI_FULLEGG_19							= 538;
	public static final int ANIM_HDPI_FULLEGG_20							= 539;
	public static final int ANIM_HDPI_FULLEGG_21							= 540;
	public static final int ANIM_HDPI_FULLEGG_22							= 541;
	public static final int ANIM_HDPI_FULLEGG_23							= 542;
	public static final int ANIM_HDPI_FULLEGG_24							= 543;
	public static final int ANIM_HDPI_FULLEGG_25							= 544;
	public static final int ANIM_HDPI_FULLEGG_26							= 545;
	public static final int ANIM_HDPI_FULLEGG_27							= 546;
	
	/**
	 * HALFEGG frame n is 549 + n, for n from 1 to 24 (550 to 573). All 24 are mapped in the hdpi
	 * table.
	 */
	public static final int ANIM_HDPI_HALFEGG_1								= 550;
	public static final int ANIM_HDPI_HALFEGG_2								= 551;
	public static final int ANIM_HDPI_HALFEGG_3								= 552;
	public static final int ANIM_HDPI_HALFEGG_4								= 553;
	public static final int ANIM_HDPI_HALFEGG_5								= 554;
	public static final int ANIM_HDPI_HALFEGG_6								= 555;
	public static final int ANIM_HDPI_HALFEGG_7								= 556;
	public static final int ANIM_HDPI_HALFEGG_8								= 557;
	public static final int ANIM_HDPI_HALFEGG_9								= 558;
	public static final int ANIM_HDPI_HALFEGG_10							= 559;
	public static final int ANIM_HDPI_HALFEGG_11							= 560;
	public static final int ANIM_HDPI_HALFEGG_12							= 561;
	public static final int ANIM_HDPI_HALFEGG_13							= 562;
	public static final int ANIM_HDPI_HALFEGG_14							= 563;
	public static final int ANIM_HDPI_HALFEGG_15							= 564;
	public static final int ANIM_HDPI_HALFEGG_16							= 565;
	public static final int ANIM_HDPI_HALFEGG_17							= 566;
	public static final int ANIM_HDPI_HALFEGG_18							= 567;
	public static final int ANIM_HDPI_HALFEGG_19							= 568;
	public static final int ANIM_HDPI_HALFEGG_20							= 569;
	public static final int ANIM_HDPI_HALFEGG_21							= 570;
	public static final int ANIM_HDPI_HALFEGG_22							= 571;
	public static final int ANIM_HDPI_HALFEGG_23							= 572;
	public static final int ANIM_HDPI_HALFEGG_24							= 573;	
	
	/**
	 * 600 is above every other id declared here, the highest being 573. Both tables map it to a
	 * 1x1 region at the origin of the help-button drawable.
	 */
	public static final int SPACER											= 600;
	
	
	/**
	 * Rebuilds the whole id table for the given activity. It stores the activity, replaces the
	 * map, reads the density once and runs exactly one of two long blocks of put calls. It can be
	 * called again, for example with a new activity. Each call starts from an empty map, so the
	 * result depends only on the latest activity. init never calls delete on any Image, so images
	 * loaded before a re-init are left as they are.
	 */
	public static void init(GameActivity activity)
	{
		s_activity = null;
		s_activity = activity;

		// Dropping the old map and starting fresh means no entry from an earlier density survives.
		// Otherwise, a switch from mdpi to hdpi would keep the ANIM_MDPI and golden-cake entries
		// that the hdpi block never puts.
		if (s_images != null)
		{
			s_images.clear();
			s_images = null;
		}
		
		s_images = new HashMap<Integer,ImageDescriptor>();
		
		// The density is read once per init and used only for the branch below. Changing density
		// without calling init again keeps the old table.
		int dpi = s_activity.getScreenDensity();
		
		// Writes the density to standard output on every init, so the chosen branch can be checked
		// in the output.
		System.out.println(dpi);
		
		// At or below 160, the first table is used; for example, 120 or 160 choose mdpi and 240 or
		// 320 choose hdpi. Full-screen sizes differ by a factor of 1.5 between the tables: 320x480
		// here, 480x720 in the else branch. HashMap.put replaces any earlier entry, so if an id
		// were put twice, only its last descriptor would count.
		if(dpi <= 160)
		{
			// Each full-screen background is its own 320x480 drawable cut from the origin. The
			// first four numbers of every descriptor give a position and a size inside the
			// drawable; for example, the 316x426 size of OBJ_MAXBAKE_CAKE1 below appears as the
			// third and fourth numbers.
			s_images.put(UI_BG_PRELOADER, 			new ImageDescriptor(0, 0, 320, 480, 		R.drawable.mdpi_ui_bg_preloader));
			s_images.put(UI_BG_START, 				new ImageDescriptor(0, 0, 320, 480, 		R.drawable.mdpi_ui_bg_start));
			s_images.put(UI_BG_AWARDS, 				new ImageDescriptor(0, 0, 320, 480, 		R.drawable.mdpi_ui_bg_awards));
			s_images.put(UI_BG_MAINMENU, 			new ImageDescriptor(0, 0, 320, 480, 		R.drawable.mdpi_ui_bg_mainmenu));
			s_images.put(UI_BG_HELP, 				new ImageDescriptor(0, 0, 320, 480, 		R.drawable.mdpi_ui_bg_help));
			s_images.put(UI_BG_GAMEOVER, 			new ImageDescriptor(0, 0, 320, 480, 		R.drawable.mdpi_ui_bg_gameover));
			s_images.put(UI_BG_CREDITS,	 			new ImageDescriptor(0, 0, 320, 480, 		R.drawable.mdpi_ui_bg_credits));
			// These five screens use 256x256 drawables instead of 320x480, so the code that draws
			// them must scale or position them itself.
			s_images.put(UI_BG_CHALLENGE,			new ImageDescriptor(0, 0, 256, 256, 		R.drawable.mdpi_ui_bg_challenge));
			s_images.put(UI_BG_MISSIONMENU, 		new ImageDescriptor(0, 0, 256, 256, 		R.drawable.mdpi_ui_bg_missionmenu));
			s_images.put(UI_BG_OPTIONS,				new ImageDescriptor(0, 0, 256, 256, 		R.drawable.mdpi_ui_bg_options));
			s_images.put(UI_BG_LEVELCOMPLETE,		new ImageDescriptor(0, 0, 256, 256, 		R.drawable.mdpi_ui_level_complete)); 
			s_images.put(UI_BG_CHALLENGECOMPLETE,	new ImageDescriptor(0, 0, 256, 256, 		R.drawable.mdpi_ui_challenge_complete)); 
			// STARTMISSION and START_GAME point at the same regions of this atlas. Changing one
			// pair's coordinates leaves the other unchanged.
			s_images.put(UI_BTN_STARTMISSION_OFF,	new ImageDescriptor(256, 0, 256, 128, 		R.drawable.mdpi_combo_ui_buttons_smaller));
			s_images.put(UI_BTN_STARTMISSION_ON,	new ImageDescriptor(256, 128, 256, 128, 	R.drawable.mdpi_combo_ui_buttons_smaller));
			// The back button states sit stacked in the first column of the buttons_smaller sheet
			// at y 384 and 448; 448 + 64 = 512 is the bottom edge of that column.
			s_images.put(UI_BTN_BACK_OFF,			new ImageDescriptor(0, 384, 64, 64, 		R.drawable.mdpi_combo_ui_buttons_smaller));
			s_images.put(UI_BTN_BACK_ON,			new ImageDescriptor(0, 448, 64, 64, 		R.drawable.mdpi_combo_ui_buttons_smaller));
			// Four 64x256 strips sit side by side at x 0, 64, 128 and 192. The right-arrow states
			// are swapped compared with the left: RIGHT_ON is at 128 and RIGHT_OFF at 192.
			s_images.put(UI_BTN_MORELEVELSLEFT_OFF,	new ImageDescriptor(0, 0, 64, 256, 			R.drawable.mdpi_combo_ui_buttons_more));
			s_images.put(UI_BTN_MORELEVELSLEFT_ON,	new ImageDescriptor(64, 0, 64, 256, 			R.drawable.mdpi_combo_ui_buttons_more));
			s_images.put(UI_BTN_MORELEVELSRIGHT_OFF,new ImageDescriptor(192, 0, 64, 256, 		R.drawable.mdpi_combo_ui_buttons_more));
			s_images.put(UI_BTN_MORELEVELSRIGHT_ON,	new ImageDescriptor(128, 0, 64, 256, 		R.drawable.mdpi_combo_ui_buttons_more));
			// The challenge sheet is a 3x3 grid of 128x128 cells with a 130 step, so cells start
			// at 0, 130 and 260 on each axis. The cells are not in constant order: LOCKED is at
			// (0,0), MAX_OFF at (130,0), and NORMAL_OFF at the centre (130,130).
			s_images.put(UI_BTN_CHALLENGE_NORMAL_OFF,new ImageDescriptor(130,130,128, 128, 		R.drawable.mdpi_combo_ui_buttons_challenge_png));
			s_images.put(UI_BTN_CHALLENGE_NORMAL_ON,new ImageDescriptor(260, 130, 128, 128,		R.drawable.mdpi_combo_ui_buttons_challenge_png));
			s_images.put(UI_BTN_CHALLENGE_HARD_OFF,	new ImageDescriptor(0, 130, 128, 128, 		R.drawable.mdpi_combo_ui_buttons_challenge_png));
			s_images.put(UI_BTN_CHALLENGE_HARD_ON,	new ImageDescriptor(0, 260, 128, 128, 		R.drawable.mdpi_combo_ui_buttons_challenge_png));
			s_images.put(UI_BTN_CHALLENGE_INSANE_OFF,new ImageDescriptor(260, 0, 128, 128, 		R.drawable.mdpi_combo_ui_buttons_challenge_png));
			s_images.put(UI_BTN_CHALLENGE_INSANE_ON,new ImageDescriptor(130, 260, 128, 128, 	R.drawable.mdpi_combo_ui_buttons_challenge_png));
			s_images.put(UI_BTN_CHALLENGE_MAX_OFF,	new ImageDescriptor(130, 0, 128, 128, 		R.drawable.mdpi_combo_ui_buttons_challenge_png));
			s_images.put(UI_BTN_CHALLENGE_MAX_ON,	new ImageDescriptor(260, 260, 128, 128,		R.drawable.mdpi_combo_ui_buttons_challenge_png));
			s_images.put(UI_BTN_CHALLENGE_LOCKED,	new ImageDescriptor(0, 0, 128, 128, 		R.drawable.mdpi_combo_ui_buttons_challenge_png));
			// Each mission button is 78x78, placed on a 128-pixel grid: x is 0, 128, 256 or 384
			// and y is 0, 128 or 256. For example, BROWN_ON_2 is the fourth cell of the second
			// row, at (384,128).
			s_images.put(UI_BTN_MISSION_PINK_OFF,	new ImageDescriptor(0, 0, 78, 78, 			R.drawable.mdpi_combo_ui_buttons_colours));
			s_images.put(UI_BTN_MISSION_PINK_ON,	new ImageDescriptor(128, 0, 78, 78, 		R.drawable.mdpi_combo_ui_buttons_colours));
			s_images.put(UI_BTN_MISSION_YELLOW_OFF,	new ImageDescriptor(256, 0, 78, 78, 		R.drawable.mdpi_combo_ui_buttons_colours));
			s_images.put(UI_BTN_MISSION_YELLOW_ON,	new ImageDescriptor(384, 0, 78, 78, 		R.drawable.mdpi_combo_ui_buttons_colours));
			s_images.put(UI_BTN_MISSION_BROWN_OFF,	new ImageDescriptor(0, 128, 78, 78, 		R.drawable.mdpi_combo_ui_buttons_colours));
			s_images.put(UI_BTN_MISSION_BROWN_ON,	new ImageDescriptor(128, 128, 78, 78, 		R.drawable.mdpi_combo_ui_buttons_colours));
			s_images.put(UI_BTN_MISSION_BROWN_OFF_2,new ImageDescriptor(256, 128, 78, 78, 		R.drawable.mdpi_combo_ui_buttons_colours));
			s_images.put(UI_BTN_MISSION_BROWN_ON_2,	new ImageDescriptor(384, 128, 78, 78, 		R.drawable.mdpi_combo_ui_buttons_colours));
			s_images.put(UI_BTN_MISSION_LOCKED_1,	new ImageDescriptor(0, 256, 78, 78, 		R.drawable.mdpi_combo_ui_buttons_colours));
			s_images.put(UI_BTN_MISSION_LOCKED_2,	new ImageDescriptor(128, 256, 78, 78, 		R.drawable.mdpi_combo_ui_buttons_colours));
			// These entries share the buttons_smaller sheet with STARTMISSION and BACK. NEXT_LEVEL
			// takes the two 128-pixel cells of the top-left row, START_GAME the 256x128 regions on
			// the right, and TRYAGAIN and QUIT 128-pixel cells in the bottom-right quarter. Moving
			// one region can overlap another entry's pixels, so check the whole sheet.
			s_images.put(UI_BTN_NEXT_LEVEL_OFF,		new ImageDescriptor(0, 0, 128, 128, 		R.drawable.mdpi_combo_ui_buttons_smaller));
			s_images.put(UI_BTN_NEXT_LEVEL_ON,		new ImageDescriptor(128, 0, 128, 128, 		R.drawable.mdpi_combo_ui_buttons_smaller));
			s_images.put(UI_BTN_START_GAME_OFF,		new ImageDescriptor(256, 0, 256, 128, 		R.drawable.mdpi_combo_ui_buttons_smaller));
			s_images.put(UI_BTN_START_GAME_ON,		new ImageDescriptor(256, 128, 256, 128, 	R.drawable.mdpi_combo_ui_buttons_smaller));
			s_images.put(UI_BTN_TRYAGAIN_OFF,		new ImageDescriptor(256, 256, 128, 128, 	R.drawable.mdpi_combo_ui_buttons_smaller));
			s_images.put(UI_BTN_TRYAGAIN_ON,		new ImageDescriptor(384, 256, 128, 128, 	R.drawable.mdpi_combo_ui_buttons_smaller));
			s_images.put(UI_BTN_QUIT_OFF,			new ImageDescriptor(256, 384, 128, 128, 	R.drawable.mdpi_combo_ui_buttons_smaller));
			s_images.put(UI_BTN_QUIT_ON,			new ImageDescriptor(384, 384, 128, 128, 	R.drawable.mdpi_combo_ui_buttons_smaller));
			// The main-menu sheet has three columns of 256x128 buttons at x 0, 256 and 512, with
			// each ON directly below its OFF. The rows run 0/128, 256/384 and 512/640. For
			// example, CREDITS is at (512,256) and (512,384).
			s_images.put(UI_BTN_MISSIONS_OFF,		new ImageDescriptor(0, 0, 256, 128, 		R.drawable.mdpi_combo_ui_buttons_mainmenu));
			s_images.put(UI_BTN_MISSIONS_ON,		new ImageDescriptor(0, 128, 256, 128, 		R.drawable.mdpi_combo_ui_buttons_mainmenu));
			s_images.put(UI_BTN_CHALLENGES_OFF,		new ImageDescriptor(256, 0, 256, 128, 		R.drawable.mdpi_combo_ui_buttons_mainmenu));
			s_images.put(UI_BTN_CHALLENGES_ON,		new ImageDescriptor(256, 128, 256, 128, 	R.drawable.mdpi_combo_ui_buttons_mainmenu));
			s_images.put(UI_BTN_AWARDS_OFF,			new ImageDescriptor(512, 0, 256, 128, 		R.drawable.mdpi_combo_ui_buttons_mainmenu));
			s_images.put(UI_BTN_AWARDS_ON,			new ImageDescriptor(512, 128, 256, 128, 	R.drawable.mdpi_combo_ui_buttons_mainmenu));
			s_images.put(UI_BTN_ONLINEHIGHSCORES_OFF,new ImageDescriptor(256, 256, 256, 128, 	R.drawable.mdpi_combo_ui_buttons_mainmenu));
			s_images.put(UI_BTN_ONLINEHIGHSCORES_ON,new ImageDescriptor(256, 384, 256, 128, 	R.drawable.mdpi_combo_ui_buttons_mainmenu));
			s_images.put(UI_BTN_OPTIONS_OFF,		new ImageDescriptor(0, 256, 256, 128, 		R.drawable.mdpi_combo_ui_buttons_mainmenu));
			s_images.put(UI_BTN_OPTIONS_ON,			new ImageDescriptor(0, 384, 256, 128, 		R.drawable.mdpi_combo_ui_buttons_mainmenu));
			s_images.put(UI_BTN_CREDITS_OFF,		new ImageDescriptor(512, 256, 256, 128, 	R.drawable.mdpi_combo_ui_buttons_mainmenu));
			s_images.put(UI_BTN_CREDITS_ON,			new ImageDescriptor(512, 384, 256, 128, 	R.drawable.mdpi_combo_ui_buttons_mainmenu));
			s_images.put(UI_BTN_CHALLENGE_FRIEND_OFF,new ImageDescriptor(0, 512, 256, 128, 		R.drawable.mdpi_combo_ui_buttons_mainmenu));
			s_images.put(UI_BTN_CHALLENGE_FRIEND_ON,new ImageDescriptor(0, 640, 256, 128, 		R.drawable.mdpi_combo_ui_buttons_mainmenu));
			s_images.put(UI_BTN_PROGRESS_RESET_OFF,	new ImageDescriptor(256, 512, 256, 128, 	R.drawable.mdpi_combo_ui_buttons_mainmenu));
			s_images.put(UI_BTN_PROGRESS_RESET_ON,	new ImageDescriptor(256, 640, 256, 128, 	R.drawable.mdpi_combo_ui_buttons_mainmenu));
			s_images.put(UI_BTN_START_CHALLENGE_OFF,new ImageDescriptor(512, 512, 256, 128, 	R.drawable.mdpi_combo_ui_buttons_mainmenu));
			s_images.put(UI_BTN_START_CHALLENGE_ON,	new ImageDescriptor(512, 640, 256, 128, 	R.drawable.mdpi_combo_ui_buttons_mainmenu));
			// Resume and pause keep each state in its own drawable, cut at the origin. The _over
			// drawable supplies the ON state.
			s_images.put(UI_BTN_RESUME_OFF,			new ImageDescriptor(0, 0, 128, 128, 		R.drawable.mdpi_ui_button_resume));
			s_images.put(UI_BTN_RESUME_ON,			new ImageDescriptor(0, 0, 128, 128, 		R.drawable.mdpi_ui_button_resume_over));
			// Each grade is a whole 64x64 drawable. The small versions further down are 32x32,
			// half that size.
			s_images.put(UI_GRADE_A,				new ImageDescriptor(0, 0, 64, 64, 			R.drawable.mdpi_ui_grade_a));
			s_images.put(UI_GRADE_B,				new ImageDescriptor(0, 0, 64, 64, 			R.drawable.mdpi_ui_grade_b));	
			s_images.put(UI_GRADE_C,				new ImageDescriptor(0, 0, 64, 64, 			R.drawable.mdpi_ui_grade_c));
			s_images.put(UI_GRADE_D,				new ImageDescriptor(0, 0, 64, 64, 			R.drawable.mdpi_ui_grade_d));
			s_images.put(UI_NEWHIGHSCORE_RIGHT,		new ImageDescriptor(0, 0, 128, 128, 		R.drawable.mdpi_ui_high_right)); 
			s_images.put(UI_NEWHIGHSCORE_LEFT,		new ImageDescriptor(0, 0, 128, 128, 		R.drawable.mdpi_ui_high_left));
			// The mdpi bird sheet uses a 128-pixel grid. The top row holds BLUEBIRD, HALFEGG and
			// FULLEGG at x 0, 128 and 256. The second row holds GREENBIRD and REDBIRD, then the
			// two 64x64 golden cakes at x 256 and 320, which share one 128-pixel cell.
			s_images.put(OBJ_BLUEBIRD,				new ImageDescriptor(0, 0, 128, 128, 		R.drawable.mdpi_combo_birds));
			s_images.put(OBJ_HALFEGG,				new ImageDescriptor(128, 0, 128, 128, 		R.drawable.mdpi_combo_birds));
			s_images.put(OBJ_FULLEGG,				new ImageDescriptor(256, 0, 128, 128, 		R.drawable.mdpi_combo_birds));
			s_images.put(OBJ_GREENBIRD,				new ImageDescriptor(0, 128, 128, 128, 		R.drawable.mdpi_combo_birds));		
			s_images.put(OBJ_REDBIRD,				new ImageDescriptor(128, 128, 128, 128, 	R.drawable.mdpi_combo_birds));
			s_images.put(OBJ_GOLDENCAKE1,			new ImageDescriptor(256, 128, 64, 64, 		R.drawable.mdpi_combo_birds));
			s_images.put(OBJ_GOLDENCAKE2,			new ImageDescriptor(320, 128, 64, 64, 		R.drawable.mdpi_combo_birds));

			// The bomb starts the third grid row at y 256.
			s_images.put(OBJ_BOMB,					new ImageDescriptor(0, 256, 128, 128, 		R.drawable.mdpi_combo_birds));
			// The landed sprites have irregular sizes and are packed into the combo_combos sheet,
			// which also holds the four MAXIMUMBAKE pieces below. The red landed bird starts at y
			// 355, below the banner that ends at 335 in the same columns.
			s_images.put(OBJ_BLUEBIRD_LANDED,		new ImageDescriptor(961, 454, 61, 43, 		R.drawable.mdpi_combo_combos)); //blue
			s_images.put(OBJ_HALFEGG_LANDED,		new ImageDescriptor(961, 499, 61, 44, 		R.drawable.mdpi_combo_combos));
			s_images.put(OBJ_FULLEGG_LANDED,		new ImageDescriptor(961, 548, 61, 46, 		R.drawable.mdpi_combo_combos));
			s_images.put(OBJ_GREENBIRD_LANDED,		new ImageDescriptor(920, 365, 61, 75, 		R.drawable.mdpi_combo_combos)); //green
			s_images.put(OBJ_REDBIRD_LANDED,		new ImageDescriptor(835, 355, 75, 85, 		R.drawable.mdpi_combo_combos)); //red	
			
			// Every ground cake and the plate is a whole 64x64 drawable, so each id here loads a
			// separate resource.
			s_images.put(OBJ_CAKE_BATTENBURG,				new ImageDescriptor(0,0,64,64,					R.drawable.mdpi_obj_cake_battenburg)); 
			s_images.put(OBJ_CAKE_CHEESECAKE,				new ImageDescriptor(0,0,64,64,					R.drawable.mdpi_obj_cake_cheesecake)); 
			s_images.put(OBJ_CAKE_CHOCOLATECAKE,			new ImageDescriptor(0,0,64,64,					R.drawable.mdpi_obj_cake_chocolatecake)); 
			s_images.put(OBJ_CAKE_CUPCAKE,					new ImageDescriptor(0,0,64,64,					R.drawable.mdpi_obj_cake_cupcake)); 
			s_images.put(OBJ_CAKE_BATTENBURG_GOLDEN,		new ImageDescriptor(0,0,64,64,					R.drawable.mdpi_obj_cake_battenburg_golden)); 
			s_images.put(OBJ_CAKE_CUPCAKE_GOLDEN,			new ImageDescriptor(0,0,64,64,					R.drawable.mdpi_obj_cake_cupcake_golden)); 
			s_images.put(OBJ_CAKE_PLATE,					new ImageDescriptor(0,0,64,64,					R.drawable.mdpi_obj_cake_plate)); 
			// The three maximum-bake cakes use whole drawables of different sizes (316x426,
			// 359x438, 331x438). Drawing code must read the size from the Image rather than assume
			// one.
			s_images.put(OBJ_MAXBAKE_CAKE1,					new ImageDescriptor(0,0,316,426,				R.drawable.mdpi_obj_max_bake_cake_01)); 
			s_images.put(OBJ_MAXBAKE_CAKE2,					new ImageDescriptor(0,0,359,438,				R.drawable.mdpi_obj_max_bake_cake_03)); 
			s_images.put(OBJ_MAXBAKE_CAKE3,					new ImageDescriptor(0,0,331,438,				R.drawable.mdpi_obj_max_bake_cake_02));
			s_images.put(UI_BTN_PAUSE_OFF,					new ImageDescriptor(0,0,64,64,					R.drawable.mdpi_ui_button_pause)); 
			s_images.put(UI_BTN_PAUSE_ON,					new ImageDescriptor(0,0,64,64,					R.drawable.mdpi_ui_button_pause_over)); 
			// This background is cut at (320,512) inside combo_combos, so that sheet is at least
			// 640 pixels wide and 992 pixels tall. It is the same 320x480 size as the other
			// full-screen backgrounds.
			s_images.put(MAXIMUMBAKE_BG, 					new ImageDescriptor(320,512,320,480,  			R.drawable.mdpi_combo_combos));
			// KANJI (314x315), NOMSTER (185x190) and BANNER (95x335) are odd-sized cut-outs of the
			// same sheet. Their positions are irregular, so each one has to be checked against the
			// sheet when it changes.
			s_images.put(MAXIMUMBAKE_KANJI, 				new ImageDescriptor(515, 192,314,315,  			R.drawable.mdpi_combo_combos));
			s_images.put(MAXIMUMBAKE_NOMSTER,				new ImageDescriptor(525, 0, 185, 190,  			R.drawable.mdpi_combo_combos));
			s_images.put(MAXIMUMBAKE_BANNER,				new ImageDescriptor(835, 0, 95, 335,  			R.drawable.mdpi_combo_combos));
			// The spin frames fill a 3-wide grid of 128x128 cells with a 130 step, in reading
			// order. For example, frame 5 is the second cell of the second row at (130,130), and
			// frame 8 is (130,260).
			s_images.put(OBJ_MONSTER_ANIM_SPIN_1,			new ImageDescriptor(0,0,128,128,				R.drawable.mdpi_obj_monster_spin_png));
			s_images.put(OBJ_MONSTER_ANIM_SPIN_2,			new ImageDescriptor(130,0,128,128,				R.drawable.mdpi_obj_monster_spin_png));
			s_images.put(OBJ_MONSTER_ANIM_SPIN_3,			new ImageDescriptor(260,0,128,128,				R.drawable.mdpi_obj_monster_spin_png));
			s_images.put(OBJ_MONSTER_ANIM_SPIN_4,			new ImageDescriptor(0, 130,128,128,				R.drawable.mdpi_obj_monster_spin_png));
			s_images.put(OBJ_MONSTER_ANIM_SPIN_5,			new ImageDescriptor(130,130,128,128,			R.drawable.mdpi_obj_monster_spin_png));
			s_images.put(OBJ_MONSTER_ANIM_SPIN_6,			new ImageDescriptor(260,130,128,128,			R.drawable.mdpi_obj_monster_spin_png));
			s_images.put(OBJ_MONSTER_ANIM_SPIN_7,			new ImageDescriptor(0,260,128,128,				R.drawable.mdpi_obj_monster_spin_png));
			s_images.put(OBJ_MONSTER_ANIM_SPIN_8,			new ImageDescriptor(130,260,128,128,			R.drawable.mdpi_obj_monster_spin_png));
			// On this sheet, DEAD takes the first cell at (0,0), so eat frame n sits in cell n in
			// reading order on a 3-wide, 130-step grid. For example, frame 3 is cell 3 at (0,130).
			s_images.put(OBJ_MONSTER_ANIM_EAT_1,			new ImageDescriptor(130,0,128,128,   			R.drawable.mdpi_obj_monster_eat_death_png));
			s_images.put(OBJ_MONSTER_ANIM_EAT_2,			new ImageDescriptor(260,0,128,128,   			R.drawable.mdpi_obj_monster_eat_death_png));
			s_images.put(OBJ_MONSTER_ANIM_EAT_3,			new ImageDescriptor(0,130,128,128,   			R.drawable.mdpi_obj_monster_eat_death_png));
			s_images.put(OBJ_MONSTER_ANIM_EAT_4,			new ImageDescriptor(130,130,128,128,			R.drawable.mdpi_obj_monster_eat_death_png));
			s_images.put(OBJ_MONSTER_ANIM_EAT_5,			new ImageDescriptor(260,130,128,128,			R.drawable.mdpi_obj_monster_eat_death_png));
			s_images.put(OBJ_MONSTER_DEAD,					new ImageDescriptor(0,0,128,128,				R.drawable.mdpi_obj_monster_eat_death_png));
																		 
			// The locked cakes use 96x96 cells with a 98 step, five per row. The cake numbers are
			// not in order: odd cake n is in cell (9 - n) / 2 and even cake n in cell 4 + n / 2.
			// For example, cake 1 is cell 4 at (392,0) and cake 8 is cell 8 at (294,98).
			s_images.put(UI_AWARDCAKE_1_LOCKED,				new ImageDescriptor(392, 0, 96, 96, R.drawable.mdpi_cakes_locked_png));
			s_images.put(UI_AWARDCAKE_2_LOCKED,				new ImageDescriptor(0, 98, 96, 96, R.drawable.mdpi_cakes_locked_png));
			s_images.put(UI_AWARDCAKE_3_LOCKED,				new ImageDescriptor(294, 0, 96, 96, R.drawable.mdpi_cakes_locked_png));
			s_images.put(UI_AWARDCAKE_4_LOCKED,				new ImageDescriptor(98, 98, 96, 96, R.drawable.mdpi_cakes_locked_png));	
			s_images.put(UI_AWARDCAKE_5_LOCKED,				new ImageDescriptor(196, 0, 96, 96, R.drawable.mdpi_cakes_locked_png));
			s_images.put(UI_AWARDCAKE_6_LOCKED,				new ImageDescriptor(196, 98, 96, 96, R.drawable.mdpi_cakes_locked_png));
			s_images.put(UI_AWARDCAKE_7_LOCKED,				new ImageDescriptor(98, 0, 96, 96, R.drawable.mdpi_cakes_locked_png));
			s_images.put(UI_AWARDCAKE_8_LOCKED,				new ImageDescriptor(294, 98, 96, 96, R.drawable.mdpi_cakes_locked_png));
			s_images.put(UI_AWARDCAKE_9_LOCKED,				new ImageDescriptor(0, 0, 96, 96, R.drawable.mdpi_cakes_locked_png));
			// Unlocked and selected cakes share one sheet on the same 98-step, five-wide grid.
			// Unlocked cake n is in cell 9 - n (cake 1 is cell 8 at (294,98)), and selected cake n
			// is in cell n + 8 (cake 7 is cell 15 at (0,294)).
			s_images.put(UI_AWARDCAKE_1_UNLOCKED,			new ImageDescriptor(294, 98, 96, 96, R.drawable.mdpi_cakes_png));
			s_images.put(UI_AWARDCAKE_2_UNLOCKED,			new ImageDescriptor(196, 98, 96, 96, R.drawable.mdpi_cakes_png));
			s_images.put(UI_AWARDCAKE_3_UNLOCKED,			new ImageDescriptor(98, 98, 96, 96, R.drawable.mdpi_cakes_png));	
			s_images.put(UI_AWARDCAKE_4_UNLOCKED,			new ImageDescriptor(0, 98, 96, 96, R.drawable.mdpi_cakes_png));
			s_images.put(UI_AWARDCAKE_5_UNLOCKED,			new ImageDescriptor(392, 0, 96, 96, R.drawable.mdpi_cakes_png));
			s_images.put(UI_AWARDCAKE_6_UNLOCKED,			new ImageDescriptor(294, 0, 96, 96, R.drawable.mdpi_cakes_png));
			s_images.put(UI_AWARDCAKE_7_UNLOCKED,			new ImageDescriptor(196, 0, 96, 96, R.drawable.mdpi_cakes_png));
			s_images.put(UI_AWARDCAKE_8_UNLOCKED,			new ImageDescriptor(98, 0, 96, 96, R.drawable.mdpi_cakes_png));
			s_images.put(UI_AWARDCAKE_9_UNLOCKED,			new ImageDescriptor(0, 0, 96, 96, R.drawable.mdpi_cakes_png));
			s_images.put(UI_AWARDCAKE_1_SELECTED,			new ImageDescriptor(392, 98, 96, 96, R.drawable.mdpi_cakes_png));
			s_images.put(UI_AWARDCAKE_2_SELECTED,			new ImageDescriptor(0, 196, 96, 96, R.drawable.mdpi_cakes_png));
			s_images.put(UI_AWARDCAKE_3_SELECTED,			new ImageDescriptor(98, 196, 96, 96, R.drawable.mdpi_cakes_png));
			s_images.put(UI_AWARDCAKE_4_SELECTED,			new ImageDescriptor(196, 196, 96, 96, R.drawable.mdpi_cakes_png));	
			s_images.put(UI_AWARDCAKE_5_SELECTED,			new ImageDescriptor(294, 196, 96, 96, R.drawable.mdpi_cakes_png));
			s_images.put(UI_AWARDCAKE_6_SELECTED,			new ImageDescriptor(392, 196, 96, 96, R.drawable.mdpi_cakes_png));
			s_images.put(UI_AWARDCAKE_7_SELECTED,			new ImageDescriptor(0, 294, 96, 96, R.drawable.mdpi_cakes_png));
			s_images.put(UI_AWARDCAKE_8_SELECTED,			new ImageDescriptor(98, 294, 96, 96, R.drawable.mdpi_cakes_png));
			s_images.put(UI_AWARDCAKE_9_SELECTED,			new ImageDescriptor(196, 294, 96, 96, R.drawable.mdpi_cakes_png));
			
			// Same ids, sizes and origins as the hdpi fonts. Only the drawable differs by density.
			s_images.put(FONT_TOONISH,						new ImageDescriptor(  0,   0, 256, 256,	R.drawable.mdpi_font_toonish));
			s_images.put(FONT_NUMBERS,						new ImageDescriptor(  0,   0, 512, 512,	R.drawable.mdpi_font_numbers));
			s_images.put(FONT_COMBO,						new ImageDescriptor(  0,   0, 256, 256,	R.drawable.mdpi_font_combo));
			
			// Each theme's drawable holds both layers: the 320x480 background at x 0 and a 192x320
			// foreground at x 320, so 320 + 192 = 512 is the sheet width.
			s_images.put(INGAME_BG_ICECREAM,				new ImageDescriptor(  0,   0, 320, 480, R.drawable.mdpi_bg_icecream));
			s_images.put(INGAME_FG_ICECREAM,				new ImageDescriptor(320,   0, 192, 320, R.drawable.mdpi_bg_icecream));
			s_images.put(INGAME_BG_CHOC,					new ImageDescriptor(  0,   0, 320, 480, R.drawable.mdpi_bg_choc));
			s_images.put(INGAME_FG_CHOC,					new ImageDescriptor(320,   0, 192, 320, R.drawable.mdpi_bg_choc));
			s_images.put(INGAME_BG_MUSHROOM,				new ImageDescriptor(  0,   0, 320, 480, R.drawable.mdpi_bg_mushroom));
			s_images.put(INGAME_FG_MUSHROOM,				new ImageDescriptor(320,   0, 192, 320, R.drawable.mdpi_bg_mushroom));
			s_images.put(INGAME_BG_RAINBOW,					new ImageDescriptor(  0,   0, 320, 480, R.drawable.mdpi_bg_rainbow));
			s_images.put(INGAME_FG_RAINBOW,					new ImageDescriptor(320,   0, 192, 320, R.drawable.mdpi_bg_rainbow));
			s_images.put(INGAME_BG_SLUSHIE,					new ImageDescriptor(  0,   0, 320, 480, R.drawable.mdpi_bg_slushie));
			s_images.put(INGAME_FG_SLUSHIE,					new ImageDescriptor(320,   0, 192, 320, R.drawable.mdpi_bg_slushie));
			s_images.put(INGAME_BG_SWEETIE,					new ImageDescriptor(  0,   0, 320, 480, R.drawable.mdpi_bg_sweetie));
			s_images.put(INGAME_FG_SWEETIE,					new ImageDescriptor(320,   0, 192, 320, R.drawable.mdpi_bg_sweetie));		
			
			// Each small grade is its own 32x32 drawable. In hdpi they become cells of the shared
			// grades sheet.
			s_images.put(UI_GRADE_A_SMALL,					new ImageDescriptor(  0,   0, 32, 32,	R.drawable.mdpi_ui_small_a));
			s_images.put(UI_GRADE_B_SMALL,					new ImageDescriptor(  0,   0, 32, 32,	R.drawable.mdpi_ui_small_b));
			s_images.put(UI_GRADE_C_SMALL,					new ImageDescriptor(  0,   0, 32, 32,	R.drawable.mdpi_ui_small_c));
			s_images.put(UI_GRADE_D_SMALL,					new ImageDescriptor(  0,   0, 32, 32,	R.drawable.mdpi_ui_small_d));
			
			s_images.put(UI_BTN_HELP,						new ImageDescriptor(  0,   0, 64, 64,	R.drawable.mdpi_ui_button_help));
			
			// The track is 240x12 at the origin. The 43x43 nub starts at x 242, which is the track
			// width plus a 2-pixel gap.
			s_images.put(UI_SLIDER_BG,						new ImageDescriptor(  0,   0, 240, 12,	R.drawable.mdpi_slider_png));
			s_images.put(UI_SLIDER_NUB,						new ImageDescriptor(242,   0, 43, 43,	R.drawable.mdpi_slider_png));
			
			// BG and FG come from one drawable: the 320x480 screen, then a 153x57 piece at x 322
			// (320 + 2). MG is a full 1024x1024 second drawable.
			s_images.put(UI_BG_LOADING,						new ImageDescriptor(  0,   0, 320, 480,	R.drawable.mdpi_ui_bg_loading));
			s_images.put(UI_FG_LOADING,						new ImageDescriptor(322,   0, 153, 57,	R.drawable.mdpi_ui_bg_loading));

			s_images.put(UI_MG_LOADING,						new ImageDescriptor(  0,   0, 1024, 1024,R.drawable.mdpi_ui_bg_loading_2));
			
			// NO_OFF and NO_ON are 73x48, at x 0 and 75 (73 + 2). YES_OFF is 80 wide at x 150 (75
			// + 73 + 2), and YES_ON wraps to a second row at y 50 (48 + 2).
			s_images.put(UI_BTN_NO_OFF,						new ImageDescriptor(  0,   0, 73, 48,	R.drawable.mdpi_btn_yesno_png));
			s_images.put(UI_BTN_NO_ON,						new ImageDescriptor( 75,   0, 73, 48,	R.drawable.mdpi_btn_yesno_png));
			s_images.put(UI_BTN_YES_OFF,					new ImageDescriptor(150,   0, 80, 48,	R.drawable.mdpi_btn_yesno_png));
			s_images.put(UI_BTN_YES_ON,						new ImageDescriptor(  0,  50, 80, 48,	R.drawable.mdpi_btn_yesno_png));		
			
			// Both lite backgrounds are whole 320x480 drawables, like the other mdpi screens.
			s_images.put(LITE_UI_BG_START,					new ImageDescriptor(  0,   0, 320, 480,	R.drawable.mdpi_lite_ui_bg_start));
			s_images.put(LITE_UI_BG_UPSELL,					new ImageDescriptor(  0,   0, 320, 480,	R.drawable.mdpi_lite_ui_bg_upsell));
			
			// Here the ON state is on top and OFF starts at y 125 (123 + 2). The hdpi table puts
			// OFF on top instead, so the two densities differ in which half is pressed.
			s_images.put(LITE_UI_BTN_UPGRADE_ON,					new ImageDescriptor(  0,   0, 216, 123,	R.drawable.mdpi_lite_ui_btn_upgrade_png));
			s_images.put(LITE_UI_BTN_UPGRADE_OFF,					new ImageDescriptor(0,   125, 216, 123,	R.drawable.mdpi_lite_ui_btn_upgrade_png));
		
			
			// The mdpi blue effect spans four drawables. Frames 1 to 21 are packed into fx_blue_1
			// with sizes that grow from 32x32 to 160x96, and frames 22 to 27 are 256x128 halves of
			// fx_blue_2 to fx_blue_4, two per sheet at y 0 and 128. Frame n uses id 299 + n.
			s_images.put(ANIM_MDPI_BLUEBIRD_1,				new ImageDescriptor(  0,   0, 32, 32, 		R.drawable.mdpi_fx_blue_1));
			s_images.put(ANIM_MDPI_BLUEBIRD_2,				new ImageDescriptor( 32,   0, 64, 64, 		R.drawable.mdpi_fx_blue_1));
			s_images.put(ANIM_MDPI_BLUEBIRD_3,				new ImageDescriptor( 96,   0, 64, 64, 		R.drawable.mdpi_fx_blue_1));
			s_images.put(ANIM_MDPI_BLUEBIRD_4,				new ImageDescriptor(160,   0, 64, 64, 		R.drawable.mdpi_fx_blue_1));
			s_images.put(ANIM_MDPI_BLUEBIRD_5,				new ImageDescriptor(224,   0, 96, 96, 		R.drawable.mdpi_fx_blue_1));
			s_images.put(ANIM_MDPI_BLUEBIRD_6,				new ImageDescriptor(320,   0, 96, 96, 		R.drawable.mdpi_fx_blue_1));
			s_images.put(ANIM_MDPI_BLUEBIRD_7,				new ImageDescriptor(416,   0, 96, 96, 		R.drawable.mdpi_fx_blue_1));
			s_images.put(ANIM_MDPI_BLUEBIRD_8,				new ImageDescriptor(0,    64, 96, 96, 		R.drawable.mdpi_fx_blue_1));
			s_images.put(ANIM_MDPI_BLUEBIRD_9,				new ImageDescriptor(96,   64, 96, 96, 		R.drawable.mdpi_fx_blue_1));
			s_images.put(ANIM_MDPI_BLUEBIRD_10,				new ImageDescriptor(192,  96, 96, 96, 		R.drawable.mdpi_fx_blue_1));
			s_images.put(ANIM_MDPI_BLUEBIRD_11,				new ImageDescriptor(288,  96, 128, 96, 		R.drawable.mdpi_fx_blue_1));
			s_images.put(ANIM_MDPI_BLUEBIRD_12,				new ImageDescriptor( 0,  160, 128, 96, 		R.drawable.mdpi_fx_blue_1));
			s_images.put(ANIM_MDPI_BLUEBIRD_13,				new ImageDescriptor(128, 192, 128, 96, 		R.drawable.mdpi_fx_blue_1));
			s_images.put(ANIM_MDPI_BLUEBIRD_14,				new ImageDescriptor(256, 192, 128, 96, 		R.drawable.mdpi_fx_blue_1));
			s_images.put(ANIM_MDPI_BLUEBIRD_15,				new ImageDescriptor(384, 192, 128, 96, 		R.drawable.mdpi_fx_blue_1));
			s_images.put(ANIM_MDPI_BLUEBIRD_16,				new ImageDescriptor( 0,  256, 128, 96, 		R.drawable.mdpi_fx_blue_1));
			s_images.put(ANIM_MDPI_BLUEBIRD_17,				new ImageDescriptor(128, 288, 128, 96, 		R.drawable.mdpi_fx_blue_1));
			s_images.put(ANIM_MDPI_BLUEBIRD_18,				new ImageDescriptor(256, 288, 160, 96, 		R.drawable.mdpi_fx_blue_1));
			s_images.put(ANIM_MDPI_BLUEBIRD_19,				new ImageDescriptor(  0, 384, 160, 96, 		R.drawable.mdpi_fx_blue_1));
			s_images.put(ANIM_MDPI_BLUEBIRD_20,				new ImageDescriptor(160, 384, 160, 96, 		R.drawable.mdpi_fx_blue_1));
			s_images.put(ANIM_MDPI_BLUEBIRD_21,				new ImageDescriptor(320, 384, 160, 96, 		R.drawable.mdpi_fx_blue_1));
			s_images.put(ANIM_MDPI_BLUEBIRD_22,				new ImageDescriptor(  0,   0, 256, 128, 	R.drawable.mdpi_fx_blue_2));
			s_images.put(ANIM_MDPI_BLUEBIRD_23,				new ImageDescriptor(  0, 128, 256, 128, 	R.drawable.mdpi_fx_blue_2));
			s_images.put(ANIM_MDPI_BLUEBIRD_24,				new ImageDescriptor(  0,   0, 256, 128, 	R.drawable.mdpi_fx_blue_3));
			s_images.put(ANIM_MDPI_BLUEBIRD_25,				new ImageDescriptor(  0, 128, 256, 128, 	R.drawable.mdpi_fx_blue_3));
			s_images.put(ANIM_MDPI_BLUEBIRD_26,				new ImageDescriptor(  0,   0, 256, 128, 	R.drawable.mdpi_fx_blue_4));
			s_images.put(ANIM_MDPI_BLUEBIRD_27,				new ImageDescriptor(  0, 128, 256, 128, 	R.drawable.mdpi_fx_blue_4));
			// Green frames 1 to 16 are packed into fx_green_1 and grow from 32x32 to 160x128.
			// Frames 17 to 24 form two columns in fx_green_2 at x 0 and 192, with 128-pixel rows.
			// Frames 25 to 28 are the top and bottom halves of fx_green_3 and fx_green_4.
			s_images.put(ANIM_MDPI_GREENBIRD_1,				new ImageDescriptor(  0,   0, 32, 32, 		R.drawable.mdpi_fx_green_1));
			s_images.put(ANIM_MDPI_GREENBIRD_2,				new ImageDescriptor( 32,   0, 64, 64, 		R.drawable.mdpi_fx_green_1));
			s_images.put(ANIM_MDPI_GREENBIRD_3,				new ImageDescriptor( 96,   0, 64, 64, 		R.drawable.mdpi_fx_green_1));
			s_images.put(ANIM_MDPI_GREENBIRD_4,				new ImageDescriptor(160,   0, 96, 96, 		R.drawable.mdpi_fx_green_1));
			s_images.put(ANIM_MDPI_GREENBIRD_5,				new ImageDescriptor(256,   0, 96, 96, 		R.drawable.mdpi_fx_green_1));
			s_images.put(ANIM_MDPI_GREENBIRD_6,				new ImageDescriptor(352,   0, 96, 96, 		R.drawable.mdpi_fx_green_1));
			s_images.put(ANIM_MDPI_GREENBIRD_7,				new ImageDescriptor(  0, 96, 128, 128, 		R.drawable.mdpi_fx_green_1));
			s_images.put(ANIM_MDPI_GREENBIRD_8,				new ImageDescriptor(128, 96, 128, 128, 		R.drawable.mdpi_fx_green_1));
			s_images.put(ANIM_MDPI_GREENBIRD_9,				new ImageDescriptor(256, 96, 128, 128, 		R.drawable.mdpi_fx_green_1));
			s_images.put(ANIM_MDPI_GREENBIRD_10,			new ImageDescriptor(384, 96, 128, 128, 		R.drawable.mdpi_fx_green_1));
			s_images.put(ANIM_MDPI_GREENBIRD_11,			new ImageDescriptor(  0, 224, 128, 128, 	R.drawable.mdpi_fx_green_1));
			s_images.put(ANIM_MDPI_GREENBIRD_12,			new ImageDescriptor(128, 224, 160, 128, 	R.drawable.mdpi_fx_green_1));
			s_images.put(ANIM_MDPI_GREENBIRD_13,			new ImageDescriptor(288, 224, 160, 128, 	R.drawable.mdpi_fx_green_1));
			s_images.put(ANIM_MDPI_GREENBIRD_14,			new ImageDescriptor(  0, 352, 160, 128, 	R.drawable.mdpi_fx_green_1));
			s_images.put(ANIM_MDPI_GREENBIRD_15,			new ImageDescriptor(160, 352, 160, 128, 	R.drawable.mdpi_fx_green_1));
			s_images.put(ANIM_MDPI_GREENBIRD_16,			new ImageDescriptor(320, 352, 160, 128, 	R.drawable.mdpi_fx_green_1));
			s_images.put(ANIM_MDPI_GREENBIRD_17,			new ImageDescriptor(  0,   0, 160, 128, 	R.drawable.mdpi_fx_green_2));
			s_images.put(ANIM_MDPI_GREENBIRD_18,			new ImageDescriptor(  0, 128, 192, 128, 	R.drawable.mdpi_fx_green_2));
			s_images.put(ANIM_MDPI_GREENBIRD_19,			new ImageDescriptor(  0, 256, 192, 128, 	R.drawable.mdpi_fx_green_2));
			s_images.put(ANIM_MDPI_GREENBIRD_20,			new ImageDescriptor(  0, 384, 192, 128, 	R.drawable.mdpi_fx_green_2));
			s_images.put(ANIM_MDPI_GREENBIRD_21,			new ImageDescriptor(192, 0  , 192, 128, 	R.drawable.mdpi_fx_green_2));
			s_images.put(ANIM_MDPI_GREENBIRD_22,			new ImageDescriptor(192, 128, 192, 128, 	R.drawable.mdpi_fx_green_2));
			s_images.put(ANIM_MDPI_GREENBIRD_23,			new ImageDescriptor(192, 256, 224, 128, 	R.drawable.mdpi_fx_green_2));
			s_images.put(ANIM_MDPI_GREENBIRD_24,			new ImageDescriptor(192, 384, 224, 128, 	R.drawable.mdpi_fx_green_2));
			s_images.put(ANIM_MDPI_GREENBIRD_25,			new ImageDescriptor(  0,   0, 256, 128, 	R.drawable.mdpi_fx_green_3));
			s_images.put(ANIM_MDPI_GREENBIRD_26,			new ImageDescriptor(  0, 128, 256, 128, 	R.drawable.mdpi_fx_green_3));
			s_images.put(ANIM_MDPI_GREENBIRD_27,			new ImageDescriptor(  0,   0, 256, 128, 	R.drawable.mdpi_fx_green_4));
			s_images.put(ANIM_MDPI_GREENBIRD_28,			new ImageDescriptor(  0, 128, 256, 128, 	R.drawable.mdpi_fx_green_4));
			// The red frames in fx_red_1 are not in sheet order: frame 1 is at the bottom-left
			// (0,448) and frame 8 at the origin. Frames 15 to 20 are in fx_red_2. Frames 21 to 28
			// fill fx_red_3 as a 2x4 grid of 256x128 cells, x 0 for 21 to 24 and x 256 for 25 to
			// 28.
			s_images.put(ANIM_MDPI_REDBIRD_1, 				new ImageDescriptor(  0, 448, 64, 64, 		R.drawable.mdpi_fx_red_1));
			s_images.put(ANIM_MDPI_REDBIRD_2,				new ImageDescriptor( 64, 448, 64, 64, 		R.drawable.mdpi_fx_red_1));
			s_images.put(ANIM_MDPI_REDBIRD_3,				new ImageDescriptor(192, 416, 96, 96, 		R.drawable.mdpi_fx_red_1));
			s_images.put(ANIM_MDPI_REDBIRD_4,				new ImageDescriptor(288, 416, 96, 96, 		R.drawable.mdpi_fx_red_1));
			s_images.put(ANIM_MDPI_REDBIRD_5,				new ImageDescriptor(288,   0, 112,  128, 	R.drawable.mdpi_fx_red_1));
			s_images.put(ANIM_MDPI_REDBIRD_6,				new ImageDescriptor(400,   0, 112,  128, 	R.drawable.mdpi_fx_red_1));
			s_images.put(ANIM_MDPI_REDBIRD_7,				new ImageDescriptor(384, 288, 128,  128, 	R.drawable.mdpi_fx_red_1));
			s_images.put(ANIM_MDPI_REDBIRD_8,				new ImageDescriptor(  0,   0, 128,  128, 	R.drawable.mdpi_fx_red_1));
			s_images.put(ANIM_MDPI_REDBIRD_9,				new ImageDescriptor(128,   0, 160,  128, 	R.drawable.mdpi_fx_red_1));
			s_images.put(ANIM_MDPI_REDBIRD_10,				new ImageDescriptor(  0, 128, 160,  160, 	R.drawable.mdpi_fx_red_1));
			s_images.put(ANIM_MDPI_REDBIRD_11,				new ImageDescriptor(160, 128, 160,  160, 	R.drawable.mdpi_fx_red_1));
			s_images.put(ANIM_MDPI_REDBIRD_12,				new ImageDescriptor(320, 128, 160,  160, 	R.drawable.mdpi_fx_red_1));
			s_images.put(ANIM_MDPI_REDBIRD_13,				new ImageDescriptor(  0, 288, 192, 160, 	R.drawable.mdpi_fx_red_1));
			s_images.put(ANIM_MDPI_REDBIRD_14,				new ImageDescriptor(192, 288, 192, 128, 	R.drawable.mdpi_fx_red_1));
			s_images.put(ANIM_MDPI_REDBIRD_15,				new ImageDescriptor(  0, 0, 192, 128, 	R.drawable.mdpi_fx_red_2));
			s_images.put(ANIM_MDPI_REDBIRD_16,				new ImageDescriptor(  0, 128, 192, 160, 	R.drawable.mdpi_fx_red_2));
			s_images.put(ANIM_MDPI_REDBIRD_17,				new ImageDescriptor(192, 0  , 224, 160, 	R.drawable.mdpi_fx_red_2));
			s_images.put(ANIM_MDPI_REDBIRD_18,				new ImageDescriptor(192,  160, 192, 128, 	R.drawable.mdpi_fx_red_2));
			s_images.put(ANIM_MDPI_REDBIRD_19,				new ImageDescriptor(0, 288, 224, 160, 	R.drawable.mdpi_fx_red_2));
			s_images.put(ANIM_MDPI_REDBIRD_20,				new ImageDescriptor(224, 288, 224, 160, 	R.drawable.mdpi_fx_red_2));
			s_images.put(ANIM_MDPI_REDBIRD_21,				new ImageDescriptor(  0,   0, 256, 128, 	R.drawable.mdpi_fx_red_3));
			s_images.put(ANIM_MDPI_REDBIRD_22,				new ImageDescriptor(  0, 128, 256, 128, 	R.drawable.mdpi_fx_red_3));
			s_images.put(ANIM_MDPI_REDBIRD_23,				new ImageDescriptor(  0, 256, 256, 128, 	R.drawable.mdpi_fx_red_3));
			s_images.put(ANIM_MDPI_REDBIRD_24,				new ImageDescriptor(  0, 384, 256, 128, 	R.drawable.mdpi_fx_red_3));
			s_images.put(ANIM_MDPI_REDBIRD_25,				new ImageDescriptor(256, 0  , 256, 128, 	R.drawable.mdpi_fx_red_3));
			s_images.put(ANIM_MDPI_REDBIRD_26,				new ImageDescriptor(256, 128, 256, 128, 	R.drawable.mdpi_fx_red_3));
			s_images.put(ANIM_MDPI_REDBIRD_27,				new ImageDescriptor(256, 256, 256, 128, 	R.drawable.mdpi_fx_red_3));
			s_images.put(ANIM_MDPI_REDBIRD_28,				new ImageDescriptor(256, 384, 256, 128, 	R.drawable.mdpi_fx_red_3));
			
			// The bomb frames are a 4-wide grid of 64x64 cells with no gap. Frame n has i = n - 1,
			// x = 64 * (i % 4) and y = 64 * (i / 4); for example, frame 6 gives i = 5 and (64,64),
			// and frame 9 gives (0,128).
			s_images.put(ANIM_MDPI_BOMB_1,					new ImageDescriptor(  0,   0,  64, 64, 		R.drawable.mdpi_combo_bombexplode));
			s_images.put(ANIM_MDPI_BOMB_2,					new ImageDescriptor( 64,   0,  64, 64, 		R.drawable.mdpi_combo_bombexplode));
			s_images.put(ANIM_MDPI_BOMB_3,					new ImageDescriptor(128,   0,  64, 64, 		R.drawable.mdpi_combo_bombexplode));
			s_images.put(ANIM_MDPI_BOMB_4,					new ImageDescriptor(192,   0,  64, 64, 		R.drawable.mdpi_combo_bombexplode));
			s_images.put(ANIM_MDPI_BOMB_5,					new ImageDescriptor(  0,  64,  64, 64, 		R.drawable.mdpi_combo_bombexplode));
			s_images.put(ANIM_MDPI_BOMB_6,					new ImageDescriptor(64,	  64,  64, 64, 		R.drawable.mdpi_combo_bombexplode));
			s_images.put(ANIM_MDPI_BOMB_7,					new ImageDescriptor(128,  64,  64, 64, 		R.drawable.mdpi_combo_bombexplode));
			s_images.put(ANIM_MDPI_BOMB_8,					new ImageDescriptor(192,  64,  64, 64, 		R.drawable.mdpi_combo_bombexplode));
			s_images.put(ANIM_MDPI_BOMB_9,					new ImageDescriptor(  0, 128,  64, 64, 		R.drawable.mdpi_combo_bombexplode));
			
			// A 1x1 region at the origin of the help-button drawable, mapped in both tables so
			// this id never reaches the placeholder.
			s_images.put(SPACER,							new ImageDescriptor(  0, 0,  1, 1, 		R.drawable.mdpi_ui_button_help));

			
		}
		else
		{
			// The hdpi screens pack two 480x720 backgrounds into one drawable, at x 0 and x 512.
			// The gap is 32 pixels (480 + 32 = 512). PRELOADER and START share the start drawable,
			// and MAINMENU/HELP and AWARDS/GAMEOVER are paired the same way.
			s_images.put(UI_BG_PRELOADER, 			new ImageDescriptor(  0, 0, 	480, 720, R.drawable.hdpi_ui_bg_start));
			s_images.put(UI_BG_START, 				new ImageDescriptor(  512, 0, 	480, 720, R.drawable.hdpi_ui_bg_start));
			s_images.put(UI_BG_MAINMENU, 			new ImageDescriptor(  0, 0, 	480, 720, R.drawable.hdpi_ui_bg_mainmenu_and_help));
			s_images.put(UI_BG_HELP, 				new ImageDescriptor(  512, 0, 	480, 720, R.drawable.hdpi_ui_bg_mainmenu_and_help));
			s_images.put(UI_BG_AWARDS, 				new ImageDescriptor(  0, 0, 	480, 720, R.drawable.hdpi_ui_bg_awards_and_gameover));
			s_images.put(UI_BG_GAMEOVER, 			new ImageDescriptor(  512, 0, 	480, 720, R.drawable.hdpi_ui_bg_awards_and_gameover));
			// Credits has a drawable to itself at the origin.
			s_images.put(UI_BG_CREDITS,	 			new ImageDescriptor(  0, 0, 	480, 720, R.drawable.hdpi_ui_bg_credits));
			// The menu and result screens use 512x512 drawables, twice the mdpi 256x256.
			s_images.put(UI_BG_CHALLENGE,			new ImageDescriptor(  0, 0, 	512, 512, R.drawable.hdpi_ui_bg_challengemenu));
			s_images.put(UI_BG_MISSIONMENU, 		new ImageDescriptor(  0, 0, 	512, 512, R.drawable.hdpi_ui_bg_missionmenu));
			s_images.put(UI_BG_OPTIONS,				new ImageDescriptor(  0, 0, 	512, 512, R.drawable.hdpi_ui_bg_options));
			s_images.put(UI_BG_LEVELCOMPLETE,		new ImageDescriptor(  0, 0, 	512, 512, R.drawable.hdpi_ui_level_complete)); 
			s_images.put(UI_BG_CHALLENGECOMPLETE,	new ImageDescriptor(  0, 0, 	512, 512, R.drawable.hdpi_ui_challenge_complete)); 

			// Each back state is 97x80. ON is at the origin and OFF at x 99 (97 + 2).
			s_images.put(UI_BTN_BACK_OFF,			new ImageDescriptor(  99, 0, 97, 80, R.drawable.hdpi_ui_backbutton_png));
			s_images.put(UI_BTN_BACK_ON,			new ImageDescriptor(  0, 0, 97, 80, R.drawable.hdpi_ui_backbutton_png));
			// The 199x199 cells are in constant order with a 201 step, five per row. Entry i
			// (0-based, NORMAL_OFF first) is at x = 201 * (i % 5), y = 201 * (i / 5). For example,
			// LOCKED is i = 8 at (603,201).
			s_images.put(UI_BTN_CHALLENGE_NORMAL_OFF,new ImageDescriptor( 0, 0, 199, 199, R.drawable.hdpi_challenge_buttons_png));
			s_images.put(UI_BTN_CHALLENGE_NORMAL_ON,new ImageDescriptor( 201, 0, 199, 199, R.drawable.hdpi_challenge_buttons_png));
			s_images.put(UI_BTN_CHALLENGE_HARD_OFF,	new ImageDescriptor( 402, 0, 199, 199, R.drawable.hdpi_challenge_buttons_png));
			s_images.put(UI_BTN_CHALLENGE_HARD_ON,	new ImageDescriptor( 603, 0, 199, 199, R.drawable.hdpi_challenge_buttons_png));
			s_images.put(UI_BTN_CHALLENGE_INSANE_OFF,new ImageDescriptor( 804, 0, 199, 199, R.drawable.hdpi_challenge_buttons_png));
			s_images.put(UI_BTN_CHALLENGE_INSANE_ON,new ImageDescriptor( 0, 201, 199, 199, R.drawable.hdpi_challenge_buttons_png));
			s_images.put(UI_BTN_CHALLENGE_MAX_OFF,	new ImageDescriptor( 201, 201, 199, 199, R.drawable.hdpi_challenge_buttons_png));
			s_images.put(UI_BTN_CHALLENGE_MAX_ON,	new ImageDescriptor( 402, 201, 199, 199, R.drawable.hdpi_challenge_buttons_png));
			s_images.put(UI_BTN_CHALLENGE_LOCKED,	new ImageDescriptor( 603, 201, 199, 199, R.drawable.hdpi_challenge_buttons_png));
			// The mission cells are 123x123 on a 125-step grid, with x from 0 to 375 and y from 0
			// to 250, in no fixed order. LOCKED_1 and LOCKED_2 both point at (250,0), so the two
			// ids look the same on hdpi.
			s_images.put(UI_BTN_MISSION_PINK_OFF,	new ImageDescriptor( 375, 125, 123, 123, R.drawable.hdpi_ui_missionbuttons_png));
			s_images.put(UI_BTN_MISSION_PINK_ON,	new ImageDescriptor( 125, 0, 123, 123, R.drawable.hdpi_ui_missionbuttons_png));
			s_images.put(UI_BTN_MISSION_YELLOW_OFF,	new ImageDescriptor( 0, 250, 123, 123, R.drawable.hdpi_ui_missionbuttons_png));
			s_images.put(UI_BTN_MISSION_YELLOW_ON,	new ImageDescriptor( 0, 0, 123, 123, R.drawable.hdpi_ui_missionbuttons_png));
			s_images.put(UI_BTN_MISSION_BROWN_OFF,	new ImageDescriptor( 0, 125, 123, 123, R.drawable.hdpi_ui_missionbuttons_png));
			s_images.put(UI_BTN_MISSION_BROWN_ON,	new ImageDescriptor( 125, 125, 123, 123, R.drawable.hdpi_ui_missionbuttons_png));
			s_images.put(UI_BTN_MISSION_BROWN_OFF_2,new ImageDescriptor( 375, 0, 123, 123, R.drawable.hdpi_ui_missionbuttons_png));
			s_images.put(UI_BTN_MISSION_BROWN_ON_2,	new ImageDescriptor( 250, 125, 123, 123, R.drawable.hdpi_ui_missionbuttons_png));
			s_images.put(UI_BTN_MISSION_LOCKED_1,	new ImageDescriptor( 250, 0, 123, 123, R.drawable.hdpi_ui_missionbuttons_png));
			s_images.put(UI_BTN_MISSION_LOCKED_2,	new ImageDescriptor( 250, 0, 123, 123, R.drawable.hdpi_ui_missionbuttons_png));
			// Every row of the hdpi main-menu sheet starts at a multiple of 187: 0, 187, 374, 561
			// and 748. Most buttons are 374x185 with a second column at x 376. MISSIONS (359x170)
			// and ONLINEHIGHSCORES (370x182) are narrower, so their ON states start at 361 and
			// 372, each the width plus 2.
			s_images.put(UI_BTN_MISSIONS_OFF,		new ImageDescriptor(  0, 561, 359, 170, R.drawable.hdpi_mainmenu_png));
			s_images.put(UI_BTN_MISSIONS_ON,		new ImageDescriptor( 361, 561, 359, 170, R.drawable.hdpi_mainmenu_png));
			s_images.put(UI_BTN_CHALLENGES_OFF,		new ImageDescriptor( 0, 374, 374, 185, R.drawable.hdpi_mainmenu_png));
			s_images.put(UI_BTN_CHALLENGES_ON,		new ImageDescriptor( 376, 0, 374, 185, R.drawable.hdpi_mainmenu_png));
			s_images.put(UI_BTN_AWARDS_OFF,			new ImageDescriptor( 376, 187, 374, 185, R.drawable.hdpi_mainmenu_png));
			s_images.put(UI_BTN_AWARDS_ON,			new ImageDescriptor( 0, 187, 374, 185, R.drawable.hdpi_mainmenu_png));
			s_images.put(UI_BTN_ONLINEHIGHSCORES_OFF,new ImageDescriptor( 0, 748, 370, 182, R.drawable.hdpi_mainmenu_png));
			s_images.put(UI_BTN_ONLINEHIGHSCORES_ON,new ImageDescriptor( 372, 748, 370, 182, R.drawable.hdpi_mainmenu_png));
			s_images.put(UI_BTN_OPTIONS_OFF,		new ImageDescriptor( 376, 374, 374, 185, R.drawable.hdpi_mainmenu_png));
			s_images.put(UI_BTN_OPTIONS_ON,			new ImageDescriptor( 0, 0, 374, 185, R.drawable.hdpi_mainmenu_png));
			// Reset and credits each have their own sheet, with OFF on top and ON below at height
			// + 2 (195 + 2 = 197, 196 + 2 = 198).
			s_images.put(UI_BTN_PROGRESS_RESET_OFF,	new ImageDescriptor( 0, 0, 327, 195, R.drawable.hdpi_btn_reset_png));
			s_images.put(UI_BTN_PROGRESS_RESET_ON,	new ImageDescriptor( 0, 197, 327, 195, R.drawable.hdpi_btn_reset_png));
			s_images.put(UI_BTN_CREDITS_OFF,		new ImageDescriptor( 0, 0, 450, 196, R.drawable.hdpi_btn_credits_png));
			s_images.put(UI_BTN_CREDITS_ON,			new ImageDescriptor( 0, 198, 450, 196, R.drawable.hdpi_btn_credits_png));

			
			// Each hdpi award cake has its own size, shared by its three states. For example, cake
			// 1 is 118x71 in all three.
			s_images.put(UI_AWARDCAKE_1_LOCKED,		new ImageDescriptor( 0, 0, 118, 71, R.drawable.hdpi_cakes_locked_png));
			s_images.put(UI_AWARDCAKE_1_SELECTED,	new ImageDescriptor( 120, 0, 118, 71, R.drawable.hdpi_awardcakes_png));
			s_images.put(UI_AWARDCAKE_1_UNLOCKED,	new ImageDescriptor( 0, 0, 118, 71, R.drawable.hdpi_awardcakes_png));
			
			// In the locked sheet, each cake starts at the previous x plus width plus 2: 0, 120,
			// 217 (120 + 95 + 2), 295, 388. The second row starts at y 86, just below the tallest
			// first-row cake (84 + 2). In the award sheet, SELECTED usually sits right after
			// UNLOCKED; cake 2 is at 240, then 240 + 95 + 2 = 337.
			s_images.put(UI_AWARDCAKE_2_LOCKED,		new ImageDescriptor( 120, 0, 95, 66, R.drawable.hdpi_cakes_locked_png));
			s_images.put(UI_AWARDCAKE_2_SELECTED,	new ImageDescriptor( 337, 0, 95, 66, R.drawable.hdpi_awardcakes_png));
			s_images.put(UI_AWARDCAKE_2_UNLOCKED,	new ImageDescriptor( 240, 0, 95, 66, R.drawable.hdpi_awardcakes_png));
			
			// Cake 3's UNLOCKED region ends the first row of the award sheet at x 434, so its
			// SELECTED region wraps to the start of the next row at (0,81).
			s_images.put(UI_AWARDCAKE_3_LOCKED,		new ImageDescriptor( 217, 0, 76, 79, R.drawable.hdpi_cakes_locked_png));
			s_images.put(UI_AWARDCAKE_3_SELECTED,	new ImageDescriptor( 0, 81, 76, 79, R.drawable.hdpi_awardcakes_png));
			s_images.put(UI_AWARDCAKE_3_UNLOCKED,	new ImageDescriptor( 434, 0, 76, 79, R.drawable.hdpi_awardcakes_png));
			
			s_images.put(UI_AWARDCAKE_4_LOCKED,		new ImageDescriptor( 295, 0, 91, 61, R.drawable.hdpi_cakes_locked_png));
			s_images.put(UI_AWARDCAKE_4_SELECTED,	new ImageDescriptor( 171, 81, 91, 61, R.drawable.hdpi_awardcakes_png));
			s_images.put(UI_AWARDCAKE_4_UNLOCKED,	new ImageDescriptor( 78, 81, 91, 61, R.drawable.hdpi_awardcakes_png));
			
			s_images.put(UI_AWARDCAKE_5_LOCKED,		new ImageDescriptor( 388, 0, 98, 84, R.drawable.hdpi_cakes_locked_png));
			s_images.put(UI_AWARDCAKE_5_SELECTED,	new ImageDescriptor( 364, 81, 98, 84, R.drawable.hdpi_awardcakes_png));
			s_images.put(UI_AWARDCAKE_5_UNLOCKED,	new ImageDescriptor( 264, 81, 98, 84, R.drawable.hdpi_awardcakes_png));
			
			// Cakes 6 to 9 use the second rows of both sheets. The locked row runs at y 86 (0, 99,
			// 206, 301) and the award rows at y 167 and 253.
			s_images.put(UI_AWARDCAKE_6_LOCKED,		new ImageDescriptor( 0, 86, 97, 61, R.drawable.hdpi_cakes_locked_png));
			s_images.put(UI_AWARDCAKE_6_SELECTED,	new ImageDescriptor( 99, 167, 97, 61, R.drawable.hdpi_awardcakes_png));
			s_images.put(UI_AWARDCAKE_6_UNLOCKED,	new ImageDescriptor( 0, 167, 97, 61, R.drawable.hdpi_awardcakes_png));

			s_images.put(UI_AWARDCAKE_7_LOCKED,		new ImageDescriptor( 99, 86, 105, 59, R.drawable.hdpi_cakes_locked_png));
			s_images.put(UI_AWARDCAKE_7_SELECTED,	new ImageDescriptor( 305, 167, 105, 59, R.drawable.hdpi_awardcakes_png));
			s_images.put(UI_AWARDCAKE_7_UNLOCKED,	new ImageDescriptor( 198, 167, 105, 59, R.drawable.hdpi_awardcakes_png));
			
			s_images.put(UI_AWARDCAKE_8_LOCKED,		new ImageDescriptor( 206, 86, 93, 83, R.drawable.hdpi_cakes_locked_png));
			s_images.put(UI_AWARDCAKE_8_SELECTED,	new ImageDescriptor( 0, 253, 93, 83, R.drawable.hdpi_awardcakes_png));
			s_images.put(UI_AWARDCAKE_8_UNLOCKED,	new ImageDescriptor( 412, 167, 93, 83, R.drawable.hdpi_awardcakes_png));
			
			s_images.put(UI_AWARDCAKE_9_LOCKED,		new ImageDescriptor( 301, 86, 124, 58, R.drawable.hdpi_cakes_locked_png));
			s_images.put(UI_AWARDCAKE_9_SELECTED,	new ImageDescriptor( 221, 253, 124, 58, R.drawable.hdpi_awardcakes_png));
			s_images.put(UI_AWARDCAKE_9_UNLOCKED,	new ImageDescriptor( 95, 253, 124, 58, R.drawable.hdpi_awardcakes_png));
			
			// The grades sheet holds the 474x120 banner at the top, then the four 75x82 grades at
			// y 122 (120 + 2) with a 77 step. The small 37x37 grades follow on the same row from x
			// 308 (231 + 75 + 2), stepping by 39.
			s_images.put(UI_GRADE_A,				new ImageDescriptor( 0, 122, 75, 82, R.drawable.hdpi_ui_grades_png));
			s_images.put(UI_GRADE_B,				new ImageDescriptor( 77, 122, 75, 82, R.drawable.hdpi_ui_grades_png));
			s_images.put(UI_GRADE_C,				new ImageDescriptor( 154, 122, 75, 82, R.drawable.hdpi_ui_grades_png));
			s_images.put(UI_GRADE_D,				new ImageDescriptor( 231, 122, 75, 82, R.drawable.hdpi_ui_grades_png));
			
			s_images.put(UI_GRADE_A_SMALL,				new ImageDescriptor( 308, 122, 37, 37, R.drawable.hdpi_ui_grades_png));
			s_images.put(UI_GRADE_B_SMALL,				new ImageDescriptor( 347, 122, 37, 37, R.drawable.hdpi_ui_grades_png));
			s_images.put(UI_GRADE_C_SMALL,				new ImageDescriptor( 386, 122, 37, 37, R.drawable.hdpi_ui_grades_png));
			s_images.put(UI_GRADE_D_SMALL,				new ImageDescriptor( 425, 122, 37, 37, R.drawable.hdpi_ui_grades_png));
			
			// LEFT and RIGHT get identical regions in this table. Both ids therefore draw the same
			// pixels on hdpi devices, unlike the two mdpi drawables.
			s_images.put(UI_NEWHIGHSCORE_LEFT,		new ImageDescriptor( 0, 0, 474, 120, R.drawable.hdpi_ui_grades_png));
			s_images.put(UI_NEWHIGHSCORE_RIGHT,		new ImageDescriptor( 0, 0, 474, 120, R.drawable.hdpi_ui_grades_png));
			
			
			// The spin sheet is a 3-wide grid of 270x270 cells with a 272 step, so cells start at
			// 0, 272 and 544. Eight frames fill it in reading order, and DEAD below takes the
			// ninth cell (544,544) of this same sheet.
			s_images.put(OBJ_MONSTER_ANIM_SPIN_1,			new ImageDescriptor(0,0,			270,270,				R.drawable.hdpi_nomster_spin_png));
			s_images.put(OBJ_MONSTER_ANIM_SPIN_2,			new ImageDescriptor(272,0,			270,270,				R.drawable.hdpi_nomster_spin_png));
			s_images.put(OBJ_MONSTER_ANIM_SPIN_3,			new ImageDescriptor(544,0,			270,270,				R.drawable.hdpi_nomster_spin_png));
			s_images.put(OBJ_MONSTER_ANIM_SPIN_4,			new ImageDescriptor(0, 272,			270,270,				R.drawable.hdpi_nomster_spin_png));
			s_images.put(OBJ_MONSTER_ANIM_SPIN_5,			new ImageDescriptor(272,272,		270,270,				R.drawable.hdpi_nomster_spin_png));
			s_images.put(OBJ_MONSTER_ANIM_SPIN_6,			new ImageDescriptor(544,272,		270,270,				R.drawable.hdpi_nomster_spin_png));
			s_images.put(OBJ_MONSTER_ANIM_SPIN_7,			new ImageDescriptor(0,544,			270,270,				R.drawable.hdpi_nomster_spin_png));
			s_images.put(OBJ_MONSTER_ANIM_SPIN_8,			new ImageDescriptor(272,544,		270,270,				R.drawable.hdpi_nomster_spin_png));
			// The eat frames use their own sheet on the same 272-step grid in reading order. For
			// example, frame 4 starts the second row at (0,272).
			s_images.put(OBJ_MONSTER_ANIM_EAT_1,			new ImageDescriptor(0, 0, 			270,270,				R.drawable.hdpi_nomster_eat_png));
			s_images.put(OBJ_MONSTER_ANIM_EAT_2,			new ImageDescriptor(272, 0, 		270,270,				R.drawable.hdpi_nomster_eat_png));
			s_images.put(OBJ_MONSTER_ANIM_EAT_3,			new ImageDescriptor(544,0,  		270,270,				R.drawable.hdpi_nomster_eat_png));
			s_images.put(OBJ_MONSTER_ANIM_EAT_4,			new ImageDescriptor(0,  272,		270,270,				R.drawable.hdpi_nomster_eat_png));
			s_images.put(OBJ_MONSTER_ANIM_EAT_5,			new ImageDescriptor(272,272,		270,270,				R.drawable.hdpi_nomster_eat_png));
			s_images.put(OBJ_MONSTER_DEAD,					new ImageDescriptor(544,544,		270,270,				R.drawable.hdpi_nomster_spin_png));
			
			// The hdpi bird sprites have irregular sizes and positions. REDBIRD (124x194) is at
			// the origin, and GREENBIRD (89x164) at x 195.
			s_images.put(OBJ_BLUEBIRD,						new ImageDescriptor(0, 196, 		67, 96, 	R.drawable.hdpi_combo_birds_png));
			s_images.put(OBJ_HALFEGG,						new ImageDescriptor(69, 196, 		67, 95, 	R.drawable.hdpi_combo_birds_png));
			s_images.put(OBJ_FULLEGG,						new ImageDescriptor(126, 0, 		67, 94, 	R.drawable.hdpi_combo_birds_png));
			s_images.put(OBJ_GREENBIRD,						new ImageDescriptor(195, 0, 		89, 164,R.drawable.hdpi_combo_birds_png));		
			s_images.put(OBJ_REDBIRD,						new ImageDescriptor(0, 	0, 			124, 194,R.drawable.hdpi_combo_birds_png));
			s_images.put(OBJ_GOLDENCAKE1,					new ImageDescriptor(286, 0, 		96, 96, R.drawable.hdpi_combo_birds_png));
			s_images.put(OBJ_GOLDENCAKE2,					new ImageDescriptor(384, 0, 		96, 96, R.drawable.hdpi_combo_birds_png));
	
			s_images.put(OBJ_BOMB,							new ImageDescriptor(138, 196, 		52, 76, R.drawable.hdpi_combo_birds_png));
			
			// The landed sprites share one row at y 0 with a 94 step (92 + 2): 0, 94, 188, 282,
			// 376. REDBIRD is wider at 112.
			s_images.put(OBJ_BLUEBIRD_LANDED,				new ImageDescriptor(0, 0, 			92, 65, R.drawable.hdpi_birds_landed_png)); //blue
			s_images.put(OBJ_HALFEGG_LANDED,				new ImageDescriptor(94, 0, 			92, 70, R.drawable.hdpi_birds_landed_png));
			s_images.put(OBJ_FULLEGG_LANDED,				new ImageDescriptor(188, 0, 		92, 64, R.drawable.hdpi_birds_landed_png));
			s_images.put(OBJ_GREENBIRD_LANDED,				new ImageDescriptor(282, 0, 		92, 111, R.drawable.hdpi_birds_landed_png)); //green
			s_images.put(OBJ_REDBIRD_LANDED,				new ImageDescriptor(376, 0, 		112, 127,R.drawable.hdpi_birds_landed_png)); //red
			
			// Both layers of each theme are full 480x720 screens, at x 0 and 512 of one drawable.
			// Code that assumes the mdpi 192x320 foreground size will draw these differently.
			s_images.put(INGAME_BG_RAINBOW,					new ImageDescriptor(0,	0,			480, 720,		R.drawable.hdpi_bg_rainbow));
			s_images.put(INGAME_FG_RAINBOW,					new ImageDescriptor(512,0,			480, 720,		R.drawable.hdpi_bg_rainbow));

			s_images.put(INGAME_BG_SWEETIE,					new ImageDescriptor(0,	0,			480, 720,		R.drawable.hdpi_bg_sweetie));
			s_images.put(INGAME_FG_SWEETIE,					new ImageDescriptor(512,0,			480, 720,		R.drawable.hdpi_bg_sweetie));
		
			s_images.put(INGAME_BG_MUSHROOM,				new ImageDescriptor(0,	0,			480, 720,		R.drawable.hdpi_bg_mushroom));
			s_images.put(INGAME_FG_MUSHROOM,				new ImageDescriptor(512,0,			480, 720,		R.drawable.hdpi_bg_mushroom));
			
			s_images.put(INGAME_BG_ICECREAM,				new ImageDescriptor(0,	0,			480, 720,		R.drawable.hdpi_bg_icecream));
			s_images.put(INGAME_FG_ICECREAM,				new ImageDescriptor(512,0,			480, 720,		R.drawable.hdpi_bg_icecream));

			s_images.put(INGAME_BG_CHOC,					new ImageDescriptor(0,	0,			480, 720,		R.drawable.hdpi_bg_choc));
			s_images.put(INGAME_FG_CHOC,					new ImageDescriptor(512,0,			480, 720,		R.drawable.hdpi_bg_choc));			
		
			s_images.put(INGAME_BG_SLUSHIE,					new ImageDescriptor(0,	0,			480, 720,		R.drawable.hdpi_bg_slushie));
			s_images.put(INGAME_FG_SLUSHIE,					new ImageDescriptor(512,0,			480, 720,		R.drawable.hdpi_bg_slushie));
			
			// The four hdpi ground cakes are a 2x2 grid of 96x96 cells with a 98 step:
			// CHOCOLATECAKE at (0,0), CHEESECAKE at (98,0), BATTENBURG at (0,98) and CUPCAKE at
			// (98,98).
			s_images.put(OBJ_CAKE_BATTENBURG,				new ImageDescriptor(0,98,				96, 96,							R.drawable.hdpi_ground_cakes_png)); 
			s_images.put(OBJ_CAKE_CHEESECAKE,				new ImageDescriptor(98,0,				96, 96,							R.drawable.hdpi_ground_cakes_png)); 
			s_images.put(OBJ_CAKE_CUPCAKE,					new ImageDescriptor(98,98,				96, 96,							R.drawable.hdpi_ground_cakes_png)); 
			s_images.put(OBJ_CAKE_CHOCOLATECAKE,			new ImageDescriptor(0,0,				96, 96,							R.drawable.hdpi_ground_cakes_png)); 
			
			// Most hdpi buttons keep OFF and ON in one small sheet, separated by the height plus
			// 2. For example, NEXT_LEVEL_ON starts at y 179 (177 + 2). Some sheets put ON on top,
			// so check each pair rather than assume an order.
			s_images.put(UI_BTN_NEXT_LEVEL_OFF,		new ImageDescriptor( 0, 0, 264, 177, R.drawable.hdpi_btn_nextlevel_png));
			s_images.put(UI_BTN_NEXT_LEVEL_ON,		new ImageDescriptor( 0, 179, 264, 177, R.drawable.hdpi_btn_nextlevel_png));
			// The more-levels strips are 314 high. Their x positions are 20 for LEFT_ON, 104 for
			// LEFT_OFF, 168 for RIGHT_OFF and 251 for RIGHT_ON, so the left arrows are 62 wide and
			// the right arrows 65.
			s_images.put(UI_BTN_MORELEVELSLEFT_OFF,	new ImageDescriptor( 104, 0, 62, 314, R.drawable.hdpi_btn_morelevels_png));
			s_images.put(UI_BTN_MORELEVELSLEFT_ON,	new ImageDescriptor( 20, 0, 62, 314, R.drawable.hdpi_btn_morelevels_png));
			s_images.put(UI_BTN_MORELEVELSRIGHT_OFF,new ImageDescriptor( 168, 0, 65, 314, R.drawable.hdpi_btn_morelevels_png));
			s_images.put(UI_BTN_MORELEVELSRIGHT_ON,	new ImageDescriptor( 251, 0, 65, 314, R.drawable.hdpi_btn_morelevels_png));
			// Only STARTMISSION is mapped here. UI_BTN_START_GAME_OFF and ON are missing from this
			// table and fall back to the placeholder on hdpi devices.
			s_images.put(UI_BTN_STARTMISSION_OFF,	new ImageDescriptor( 0, 191, 304, 189, R.drawable.hdpi_btn_startgame_png));
			s_images.put(UI_BTN_STARTMISSION_ON,	new ImageDescriptor( 0, 0, 304, 189, R.drawable.hdpi_btn_startgame_png));
			// RESUME and QUIT share hdpi_btn_quitandresume_png. RESUME is 241 wide in the top row
			// (ON at 0, OFF at 243). QUIT is 223 wide in the second row at y 179 (OFF at 0, ON at
			// 225).
			s_images.put(UI_BTN_RESUME_OFF,			new ImageDescriptor( 243, 0, 241, 177, R.drawable.hdpi_btn_quitandresume_png));
			s_images.put(UI_BTN_RESUME_ON,			new ImageDescriptor( 0, 0, 241, 177, R.drawable.hdpi_btn_quitandresume_png));
			s_images.put(UI_BTN_TRYAGAIN_OFF,		new ImageDescriptor( 0, 179, 265, 177, R.drawable.hdpi_btn_tryagain_png));
			s_images.put(UI_BTN_TRYAGAIN_ON,		new ImageDescriptor( 0, 0, 265, 177, R.drawable.hdpi_btn_tryagain_png));
			s_images.put(UI_BTN_QUIT_OFF,			new ImageDescriptor( 0, 179, 223, 177, R.drawable.hdpi_btn_quitandresume_png));
			s_images.put(UI_BTN_QUIT_ON,			new ImageDescriptor( 225, 179, 223, 177, R.drawable.hdpi_btn_quitandresume_png));
			// Start-challenge and challenge-friend put ON on top. Their OFF states start one row
			// below, at 190 (188 + 2) and 191 (189 + 2).
			s_images.put(UI_BTN_START_CHALLENGE_OFF,		new ImageDescriptor( 0, 190, 	305, 188, R.drawable.hdpi_btn_startchallenge_png));
			s_images.put(UI_BTN_START_CHALLENGE_ON,			new ImageDescriptor( 0, 0, 		305, 188, R.drawable.hdpi_btn_startchallenge_png));
			s_images.put(UI_BTN_CHALLENGE_FRIEND_OFF,		new ImageDescriptor( 0, 191, 336, 189, R.drawable.hdpi_btn_challengefriend_png));
			s_images.put(UI_BTN_CHALLENGE_FRIEND_ON,		new ImageDescriptor( 0, 0, 336, 189, R.drawable.hdpi_btn_challengefriend_png));
			
			
			s_images.put(FONT_TOONISH,						new ImageDescriptor(  0,   0, 256, 256,	R.drawable.hdpi_font_toonish));
			s_images.put(FONT_NUMBERS,						new ImageDescriptor(  0,   0, 512, 512,	R.drawable.hdpi_font_numbers));
			s_images.put(FONT_COMBO,						new ImageDescriptor(  0,   0, 256, 256,	R.drawable.hdpi_font_combo));
			
			// The hdpi cake sizes scale the mdpi ones by about 1.5. CAKE1 is exact: 316 x 1.5 =
			// 474 and 426 x 1.5 = 639. The heights 438 x 1.5 = 657 also match for CAKE2 and CAKE3.
			s_images.put(OBJ_MAXBAKE_CAKE1,					new ImageDescriptor(0,0,				474, 639,						R.drawable.hdpi_obj_max_bake_cake_01)); 
			s_images.put(OBJ_MAXBAKE_CAKE2,					new ImageDescriptor(0,0,				546, 657,						R.drawable.hdpi_obj_max_bake_cake_02)); 
			s_images.put(OBJ_MAXBAKE_CAKE3,					new ImageDescriptor(0,0,				492, 657,						R.drawable.hdpi_obj_max_bake_cake_03));
			// BG and BG2 are the two 480x720 halves of one drawable, at x 0 and 512. No mdpi entry
			// exists for BG2.
			s_images.put(MAXIMUMBAKE_BG, 					new ImageDescriptor(0, 0,				480, 720,						R.drawable.hdpi_bg_maximumbake));
			s_images.put(MAXIMUMBAKE_BG2, 					new ImageDescriptor(512, 0,				480, 720,						R.drawable.hdpi_bg_maximumbake));
			// The pause button is 96x96, with OFF at the origin and ON at y 98 (96 + 2).
			s_images.put(UI_BTN_PAUSE_OFF,					new ImageDescriptor(0,0,				96, 96, 						R.drawable.hdpi_btn_pause_png)); 
			s_images.put(UI_BTN_PAUSE_ON,					new ImageDescriptor(0,98,				96, 96, 						R.drawable.hdpi_btn_pause_png)); 
			// KANJI is the whole 512x512 second drawable. The first drawable holds the 480x152
			// banner at the top and the 271x280 NOMSTER below it at y 154 (152 + 2).
			s_images.put(MAXIMUMBAKE_KANJI, 				new ImageDescriptor(0,0,				512, 512,  						R.drawable.hdpi_maxbake_2_png));
			s_images.put(MAXIMUMBAKE_NOMSTER,				new ImageDescriptor(0,154,  				271, 280,  						R.drawable.hdpi_maxbake_1_png));
			s_images.put(MAXIMUMBAKE_BANNER,				new ImageDescriptor(0,0,  				480, 152,  						R.drawable.hdpi_maxbake_1_png));
			
			// The track scales the mdpi 240 to 360 (x 1.5). The 64x64 nub starts at x 362, the
			// track width plus 2.
			s_images.put(UI_SLIDER_BG,						new ImageDescriptor(  0,   0, 360, 17,	R.drawable.hdpi_slider_png));
			s_images.put(UI_SLIDER_NUB,						new ImageDescriptor(362,   0, 64, 64,	R.drawable.hdpi_slider_png));
			
			// The help button stays 64x64 here, the same size as in mdpi, but it comes from the
			// hdpi drawable.
			s_images.put(UI_BTN_HELP,						new ImageDescriptor(  0,   0, 64, 64,	R.drawable.hdpi_ui_button_help));
			
			// FG sits in the loading drawable at x 482, after the 480-wide screen plus 2. MG again
			// uses a 1024x1024 second drawable.
			s_images.put(UI_BG_LOADING,						new ImageDescriptor(  0,   0, 480, 720,	R.drawable.hdpi_ui_bg_loading));
			s_images.put(UI_MG_LOADING,						new ImageDescriptor(  0,   0, 1024, 1024,	R.drawable.hdpi_ui_bg_loading_2));
			s_images.put(UI_FG_LOADING,						new ImageDescriptor(  482,   0, 229, 86,	R.drawable.hdpi_ui_bg_loading));
			
			// NO_OFF and NO_ON are 111 wide, at x 0 and 113. YES_OFF and YES_ON are 121 wide on a
			// second row at y 74 (72 + 2), at x 0 and 123.
			s_images.put(UI_BTN_NO_OFF,						new ImageDescriptor(  0,   0, 111, 72,	R.drawable.hdpi_btn_yesno_png));
			s_images.put(UI_BTN_NO_ON,						new ImageDescriptor( 113,   0, 111, 72,	R.drawable.hdpi_btn_yesno_png));
			s_images.put(UI_BTN_YES_OFF,					new ImageDescriptor(0,   74, 121, 72,	R.drawable.hdpi_btn_yesno_png));
			s_images.put(UI_BTN_YES_ON,						new ImageDescriptor(  123,  74, 121, 72,	R.drawable.hdpi_btn_yesno_png));			
			
			// Both lite backgrounds are halves of one hdpi drawable, at x 0 and 512, like the
			// paired screens above.
			s_images.put(LITE_UI_BG_START,					new ImageDescriptor(  0,   0, 480, 720,	R.drawable.hdpi_lite));
			s_images.put(LITE_UI_BG_UPSELL,					new ImageDescriptor(  512,   0, 480, 720,	R.drawable.hdpi_lite));
			
			// OFF is on top here and ON starts at y 129 (127 + 2), the reverse of the mdpi layout.
			s_images.put(LITE_UI_BTN_UPGRADE_OFF,					new ImageDescriptor(  0,   0, 265, 127,	R.drawable.hdpi_lite_ui_btn_upgrade_png));
			s_images.put(LITE_UI_BTN_UPGRADE_ON,					new ImageDescriptor(0,   129, 265, 127,	R.drawable.hdpi_lite_ui_btn_upgrade_png));
			
	
			// The blue explosion frames grow and pack left to right, each starting at the previous
			// x plus width plus 2 (0, then 0 + 46 + 2 = 48, then 48 + 102 + 2 = 152). A new row
			// starts when the sheet is full, at y 181, 363 and 545.
			s_images.put(ANIM_HDPI_BLUEBIRD_1,						new ImageDescriptor(  0,   0, 46, 47, 		R.drawable.hdpi_blue_explode_stripped_png));
			s_images.put(ANIM_HDPI_BLUEBIRD_2,						new ImageDescriptor(48,   0, 102, 96, 		R.drawable.hdpi_blue_explode_stripped_png));
			s_images.put(ANIM_HDPI_BLUEBIRD_3,						new ImageDescriptor(152,   0, 133, 140, 		R.drawable.hdpi_blue_explode_stripped_png));
			s_images.put(ANIM_HDPI_BLUEBIRD_4,						new ImageDescriptor(287,   0, 159, 161, 		R.drawable.hdpi_blue_explode_stripped_png));
			s_images.put(ANIM_HDPI_BLUEBIRD_5,						new ImageDescriptor(448,   0, 182, 168, 		R.drawable.hdpi_blue_explode_stripped_png));
			s_images.put(ANIM_HDPI_BLUEBIRD_6,						new ImageDescriptor(632,   0, 197, 179, 		R.drawable.hdpi_blue_explode_stripped_png));
			s_images.put(ANIM_HDPI_BLUEBIRD_7,						new ImageDescriptor(  0, 181, 222, 175, 		R.drawable.hdpi_blue_explode_stripped_png));
			s_images.put(ANIM_HDPI_BLUEBIRD_8,						new ImageDescriptor(224, 181, 243, 180, 		R.drawable.hdpi_blue_explode_stripped_png));
			s_images.put(ANIM_HDPI_BLUEBIRD_9,						new ImageDescriptor(469, 181, 262, 178, 		R.drawable.hdpi_blue_explode_stripped_png));
			s_images.put(ANIM_HDPI_BLUEBIRD_10,						new ImageDescriptor(733, 181, 280, 176, 		R.drawable.hdpi_blue_explode_stripped_png));
			s_images.put(ANIM_HDPI_BLUEBIRD_11,						new ImageDescriptor(  0, 363, 297, 173, 		R.drawable.hdpi_blue_explode_stripped_png));
			s_images.put(ANIM_HDPI_BLUEBIRD_12,						new ImageDescriptor(299, 363, 312, 173, 		R.drawable.hdpi_blue_explode_stripped_png));
			s_images.put(ANIM_HDPI_BLUEBIRD_13,						new ImageDescriptor(613, 363, 325, 172, 		R.drawable.hdpi_blue_explode_stripped_png));
			s_images.put(ANIM_HDPI_BLUEBIRD_14,						new ImageDescriptor(  0, 545, 300, 172, 		R.drawable.hdpi_blue_explode_stripped_png));
			s_images.put(ANIM_HDPI_BLUEBIRD_15,						new ImageDescriptor(302, 545, 313, 169, 		R.drawable.hdpi_blue_explode_stripped_png));
			
			// Green uses the same packing rule with its own sizes, so its rows start at y 182, 364
			// and 546 instead.
			s_images.put(ANIM_HDPI_GREENBIRD_1,						new ImageDescriptor(  0,  0, 47, 49, 		R.drawable.hdpi_green_explode_stripped_png));
			s_images.put(ANIM_HDPI_GREENBIRD_2,						new ImageDescriptor( 49,  0, 103, 98, 		R.drawable.hdpi_green_explode_stripped_png));
			s_images.put(ANIM_HDPI_GREENBIRD_3,						new ImageDescriptor(154,  0, 135, 142, 		R.drawable.hdpi_green_explode_stripped_png));
			s_images.put(ANIM_HDPI_GREENBIRD_4,						new ImageDescriptor(291,  0, 161, 162, 		R.drawable.hdpi_green_explode_stripped_png));
			s_images.put(ANIM_HDPI_GREENBIRD_5,						new ImageDescriptor(454,  0, 184, 168, 		R.drawable.hdpi_green_explode_stripped_png));
			s_images.put(ANIM_HDPI_GREENBIRD_6,						new ImageDescriptor(640,  0, 198, 180, 		R.drawable.hdpi_green_explode_stripped_png));
			s_images.put(ANIM_HDPI_GREENBIRD_7,						new ImageDescriptor(  0,  182, 223, 177, 		R.drawable.hdpi_green_explode_stripped_png));
			s_images.put(ANIM_HDPI_GREENBIRD_8,						new ImageDescriptor(225, 182, 244, 180, 		R.drawable.hdpi_green_explode_stripped_png));
			s_images.put(ANIM_HDPI_GREENBIRD_9,						new ImageDescriptor(471, 182, 264, 179, 		R.drawable.hdpi_green_explode_stripped_png));
			s_images.put(ANIM_HDPI_GREENBIRD_10,					new ImageDescriptor(737, 182, 282, 177, 		R.drawable.hdpi_green_explode_stripped_png));
			s_images.put(ANIM_HDPI_GREENBIRD_11,					new ImageDescriptor(  0, 364, 298, 174, 		R.drawable.hdpi_green_explode_stripped_png));
			s_images.put(ANIM_HDPI_GREENBIRD_12,					new ImageDescriptor(300, 364, 313, 174, 		R.drawable.hdpi_green_explode_stripped_png));
			s_images.put(ANIM_HDPI_GREENBIRD_13,					new ImageDescriptor(615, 364, 326, 172, 		R.drawable.hdpi_green_explode_stripped_png));
			s_images.put(ANIM_HDPI_GREENBIRD_14,					new ImageDescriptor(  0, 546, 301, 173, 		R.drawable.hdpi_green_explode_stripped_png));
			s_images.put(ANIM_HDPI_GREENBIRD_15,					new ImageDescriptor(303, 546, 314, 169, 		R.drawable.hdpi_green_explode_stripped_png));

			// Red fits six frames in the first row, then three per row at y 187, 375 and 563. x
			// still steps by width plus 2; for example, 55 + 110 + 2 = 167 for frame 3.
			s_images.put(ANIM_HDPI_REDBIRD_1,						new ImageDescriptor(  0,  0, 53, 55, 		R.drawable.hdpi_red_explode_stripped_png));
			s_images.put(ANIM_HDPI_REDBIRD_2,						new ImageDescriptor( 55,  0, 110, 105, 		R.drawable.hdpi_red_explode_stripped_png));
			s_images.put(ANIM_HDPI_REDBIRD_3,						new ImageDescriptor(167,  0, 140, 147, 		R.drawable.hdpi_red_explode_stripped_png));
			s_images.put(ANIM_HDPI_REDBIRD_4,						new ImageDescriptor(309,  0, 168, 167, 		R.drawable.hdpi_red_explode_stripped_png));
			s_images.put(ANIM_HDPI_REDBIRD_5,						new ImageDescriptor(479,  0, 190, 173, 		R.drawable.hdpi_red_explode_stripped_png));
			s_images.put(ANIM_HDPI_REDBIRD_6,						new ImageDescriptor(671,  0, 205, 185, 		R.drawable.hdpi_red_explode_stripped_png));
			s_images.put(ANIM_HDPI_REDBIRD_7,						new ImageDescriptor(  0,  187, 228, 182, 		R.drawable.hdpi_red_explode_stripped_png));
			s_images.put(ANIM_HDPI_REDBIRD_8,						new ImageDescriptor(230, 187, 249, 186, 		R.drawable.hdpi_red_explode_stripped_png));
			s_images.put(ANIM_HDPI_REDBIRD_9,						new ImageDescriptor(481, 187, 268, 183, 		R.drawable.hdpi_red_explode_stripped_png));
			s_images.put(ANIM_HDPI_REDBIRD_10,						new ImageDescriptor(  0, 375, 286, 180, 		R.drawable.hdpi_red_explode_stripped_png));
			s_images.put(ANIM_HDPI_REDBIRD_11,						new ImageDescriptor(288, 375, 303, 179, 		R.drawable.hdpi_red_explode_stripped_png));
			s_images.put(ANIM_HDPI_REDBIRD_12,						new ImageDescriptor(593, 375, 318, 178, 		R.drawable.hdpi_red_explode_stripped_png));
			s_images.put(ANIM_HDPI_REDBIRD_13,						new ImageDescriptor(  0, 563, 331, 176, 		R.drawable.hdpi_red_explode_stripped_png));
			s_images.put(ANIM_HDPI_REDBIRD_14,						new ImageDescriptor(333, 563, 306, 177, 		R.drawable.hdpi_red_explode_stripped_png));
			s_images.put(ANIM_HDPI_REDBIRD_15,						new ImageDescriptor(641, 563, 318, 174, 		R.drawable.hdpi_red_explode_stripped_png));
			
			// The bomb frames are 96x96 on a 98 step, five per row. Frame n has i = n - 1, x = 98
			// * (i % 5) and y = 98 * (i / 5); for example, frame 7 gives (98,98).
			s_images.put(ANIM_HDPI_BOMB_1,						new ImageDescriptor(  0,  0, 96, 96, 		R.drawable.hdpi_bomb_explode_png));
			s_images.put(ANIM_HDPI_BOMB_2,						new ImageDescriptor(98,  0, 96, 96, 		R.drawable.hdpi_bomb_explode_png));
			s_images.put(ANIM_HDPI_BOMB_3,						new ImageDescriptor(196,  0, 96, 96, 		R.drawable.hdpi_bomb_explode_png));
			s_images.put(ANIM_HDPI_BOMB_4,						new ImageDescriptor(294,  0, 96, 96, 		R.drawable.hdpi_bomb_explode_png));
			s_images.put(ANIM_HDPI_BOMB_5,						new ImageDescriptor(392,  0, 96, 96, 		R.drawable.hdpi_bomb_explode_png));
			s_images.put(ANIM_HDPI_BOMB_6,						new ImageDescriptor(0,  98, 96, 96, 		R.drawable.hdpi_bomb_explode_png));
			s_images.put(ANIM_HDPI_BOMB_7,						new ImageDescriptor(98,  98, 96, 96, 		R.drawable.hdpi_bomb_explode_png));
			s_images.put(ANIM_HDPI_BOMB_8,						new ImageDescriptor(196,  98, 96, 96, 		R.drawable.hdpi_bomb_explode_png));	
			s_images.put(ANIM_HDPI_BOMB_9,						new ImageDescriptor(294,  98, 96, 96, 		R.drawable.hdpi_bomb_explode_png));
	
			// The full egg has 24 frames here, packed in rows at y 0, 78, 160, 242, 324 and 406,
			// and narrowing to 31 to 33 high at the end. The three extra FULLEGG ids, 25 to 27,
			// have no entry.
			s_images.put(ANIM_HDPI_FULLEGG_1,					new ImageDescriptor(  0,  0, 42, 53, 		R.drawable.hdpi_fullegg_explode_png));
			s_images.put(ANIM_HDPI_FULLEGG_2,					new ImageDescriptor( 44,  0, 54, 54, 		R.drawable.hdpi_fullegg_explode_png));
			s_images.put(ANIM_HDPI_FULLEGG_3,					new ImageDescriptor(100,  0, 60, 55, 		R.drawable.hdpi_fullegg_explode_png));
			s_images.put(ANIM_HDPI_FULLEGG_4,					new ImageDescriptor(162,  0, 70, 54, 		R.drawable.hdpi_fullegg_explode_png));
			s_images.put(ANIM_HDPI_FULLEGG_5,					new ImageDescriptor(234,  0, 77, 62, 		R.drawable.hdpi_fullegg_explode_png));
			s_images.put(ANIM_HDPI_FULLEGG_6,					new ImageDescriptor(313,  0, 82, 71, 		R.drawable.hdpi_fullegg_explode_png));
			s_images.put(ANIM_HDPI_FULLEGG_7,					new ImageDescriptor(397,  0, 88, 76, 		R.drawable.hdpi_fullegg_explode_png));
			s_images.put(ANIM_HDPI_FULLEGG_8,					new ImageDescriptor(  0,  78, 91, 80, 		R.drawable.hdpi_fullegg_explode_png));
			s_images.put(ANIM_HDPI_FULLEGG_9,					new ImageDescriptor( 93,  78, 100, 76, 		R.drawable.hdpi_fullegg_explode_png));
			s_images.put(ANIM_HDPI_FULLEGG_10,					new ImageDescriptor(195,  78, 107, 75, 		R.drawable.hdpi_fullegg_explode_png));
			s_images.put(ANIM_HDPI_FULLEGG_11,					new ImageDescriptor(304,  78, 112, 74, 		R.drawable.hdpi_fullegg_explode_png));
			s_images.put(ANIM_HDPI_FULLEGG_12,					new ImageDescriptor(  0,  160, 117, 71, 		R.drawable.hdpi_fullegg_explode_png));
			s_images.put(ANIM_HDPI_FULLEGG_13,					new ImageDescriptor(119,  160, 123, 66, 		R.drawable.hdpi_fullegg_explode_png));
			s_images.put(ANIM_HDPI_FULLEGG_14,					new ImageDescriptor(244,  160, 131, 60, 		R.drawable.hdpi_fullegg_explode_png));
			s_images.put(ANIM_HDPI_FULLEGG_15,					new ImageDescriptor(  0,  242, 137, 55, 		R.drawable.hdpi_fullegg_explode_png));
			s_images.put(ANIM_HDPI_FULLEGG_16,					new ImageDescriptor(139,  242, 144, 55, 		R.drawable.hdpi_fullegg_explode_png));
			s_images.put(ANIM_HDPI_FULLEGG_17,					new ImageDescriptor(285,  242, 149, 55, 		R.drawable.hdpi_fullegg_explode_png));
			s_images.put(ANIM_HDPI_FULLEGG_18,					new ImageDescriptor(  0,  324, 153, 57, 		R.drawable.hdpi_fullegg_explode_png));
			s_images.put(ANIM_HDPI_FULLEGG_19,					new ImageDescriptor(155,  324, 145, 56, 		R.drawable.hdpi_fullegg_explode_png));
			s_images.put(ANIM_HDPI_FULLEGG_20,					new ImageDescriptor(302,  324, 146, 57, 		R.drawable.hdpi_fullegg_explode_png));
			s_images.put(ANIM_HDPI_FULLEGG_21,					new ImageDescriptor(  0,  406, 106, 33, 		R.drawable.hdpi_fullegg_explode_png));
			s_images.put(ANIM_HDPI_FULLEGG_22,					new ImageDescriptor(108,  406, 111, 31, 		R.drawable.hdpi_fullegg_explode_png));
			s_images.put(ANIM_HDPI_FULLEGG_23,					new ImageDescriptor(221,  406, 112, 32, 		R.drawable.hdpi_fullegg_explode_png));
			s_images.put(ANIM_HDPI_FULLEGG_24,					new ImageDescriptor(335,  406, 116, 32, 		R.drawable.hdpi_fullegg_explode_png));
	
			// The half egg has 24 frames, packed in rows at y 0, 78, 159, 240 and 321, with x
			// stepping by width plus 2 (45 = 43 + 2).
			s_images.put(ANIM_HDPI_HALFEGG_1,					new ImageDescriptor(  0,  0, 43, 29, 		R.drawable.hdpi_halfegg_explode_png));
			s_images.put(ANIM_HDPI_HALFEGG_2,					new ImageDescriptor( 45,  0, 53, 34, 		R.drawable.hdpi_halfegg_explode_png));
			s_images.put(ANIM_HDPI_HALFEGG_3,					new ImageDescriptor(100,  0, 60, 43, 		R.drawable.hdpi_halfegg_explode_png));
			s_images.put(ANIM_HDPI_HALFEGG_4,					new ImageDescriptor(162,  0, 67, 51, 		R.drawable.hdpi_halfegg_explode_png));
			s_images.put(ANIM_HDPI_HALFEGG_5,					new ImageDescriptor(231,  0, 68, 62, 		R.drawable.hdpi_halfegg_explode_png));
			s_images.put(ANIM_HDPI_HALFEGG_6,					new ImageDescriptor(301,  0, 72, 70, 		R.drawable.hdpi_halfegg_explode_png));
			s_images.put(ANIM_HDPI_HALFEGG_7,					new ImageDescriptor(375,  0, 74, 76, 		R.drawable.hdpi_halfegg_explode_png));
			s_images.put(ANIM_HDPI_HALFEGG_8,					new ImageDescriptor(  0,  78, 84, 79, 		R.drawable.hdpi_halfegg_explode_png));
			s_images.put(ANIM_HDPI_HALFEGG_9,					new ImageDescriptor( 86,  78, 96, 75, 		R.drawable.hdpi_halfegg_explode_png));
			s_images.put(ANIM_HDPI_HALFEGG_10,					new ImageDescriptor(184,  78, 103, 75, 		R.drawable.hdpi_halfegg_explode_png));
			s_images.put(ANIM_HDPI_HALFEGG_11,					new ImageDescriptor(289,  78, 106, 74, 		R.drawable.hdpi_halfegg_explode_png));
			s_images.put(ANIM_HDPI_HALFEGG_12,					new ImageDescriptor(397,  78, 111, 70, 		R.drawable.hdpi_halfegg_explode_png));
			s_images.put(ANIM_HDPI_HALFEGG_13,					new ImageDescriptor(  0,  159, 118, 65, 		R.drawable.hdpi_halfegg_explode_png));
			s_images.put(ANIM_HDPI_HALFEGG_14,					new ImageDescriptor(120,  159, 123, 59, 		R.drawable.hdpi_halfegg_explode_png));
			s_images.put(ANIM_HDPI_HALFEGG_15,					new ImageDescriptor(245,  159, 129, 56, 		R.drawable.hdpi_halfegg_explode_png));
			s_images.put(ANIM_HDPI_HALFEGG_16,					new ImageDescriptor(376,  159, 130, 55, 		R.drawable.hdpi_halfegg_explode_png));
			s_images.put(ANIM_HDPI_HALFEGG_17,					new ImageDescriptor(  0,  240, 133, 54, 		R.drawable.hdpi_halfegg_explode_png));
			s_images.put(ANIM_HDPI_HALFEGG_18,					new ImageDescriptor(135,  240, 136, 53, 		R.drawable.hdpi_halfegg_explode_png));
			s_images.put(ANIM_HDPI_HALFEGG_19,					new ImageDescriptor(273,  240, 98, 52, 		R.drawable.hdpi_halfegg_explode_png));
			s_images.put(ANIM_HDPI_HALFEGG_20,					new ImageDescriptor(373,  240, 103, 51, 		R.drawable.hdpi_halfegg_explode_png));
			s_images.put(ANIM_HDPI_HALFEGG_21,					new ImageDescriptor(  0,  321, 106, 34, 		R.drawable.hdpi_halfegg_explode_png));
			s_images.put(ANIM_HDPI_HALFEGG_22,					new ImageDescriptor(108,  321, 111, 32, 		R.drawable.hdpi_halfegg_explode_png));
			s_images.put(ANIM_HDPI_HALFEGG_23,					new ImageDescriptor(221,  321, 113, 33, 		R.drawable.hdpi_halfegg_explode_png));
			s_images.put(ANIM_HDPI_HALFEGG_24,					new ImageDescriptor(336,  321, 117, 32, 		R.drawable.hdpi_halfegg_explode_png));
	
			// The hdpi twin of the mdpi SPACER entry: a 1x1 region at the origin of the hdpi help
			// drawable.
			s_images.put(SPACER,								new ImageDescriptor(  0, 0,  1, 1, 		R.drawable.hdpi_ui_button_help));
		}
	}
	
	
	
	/**
	 * Returns an Image for an id by asking its descriptor to build one with the stored activity.
	 * init must have run first, because s_images is used without a null check. A null id is
	 * handled too: HashMap allows a null key, get returns null, and the placeholder path runs.
	 */
	public static Image loadImage(Integer id)
	{
		Image image;
		
		// The map is searched twice for a known id: once for this test and once on the next line.
		// Both calls return the same descriptor because nothing changes the map in between.
		if (s_images.get(id) != null)
		{
			image = s_images.get(id).getImage(s_activity);
			// Only images built from a descriptor are tagged with their id. The placeholder
			// returned below never gets a pipeline id.
			image.setPipelineId(id);
		}
		else
		{
			// unknown id: fall back to a small placeholder cut from the start background
			image = new Image(s_activity, R.drawable.mdpi_ui_bg_start).getSubImage(0, 0, 10, 10);
			
		}
		// A new placeholder is built on every unknown-id call. It is always cut from the mdpi
		// start background, even on hdpi devices, and has size 10x10 at (0,0).
		return image;
			
	}
	
	/**
	 * Deletes the image for an id by building it through the same descriptor and activity as
	 * loadImage and then calling delete on it. Unknown or null ids do nothing. The map entry
	 * stays, so a later loadImage for the same id still finds its descriptor. Like loadImage, this
	 * throws NullPointerException if init has not run.
	 */
	public static void deleteImage(Integer id)
	{
		if (s_images.get(id) != null)
		{
			s_images.get(id).getImage(s_activity).delete();
		}
	}
}
