/*
 * Base for level settings: static tables give each level's title, goal text and objective type,
 * and each subclass fills the public fields in its no-argument constructor. getByNumber and
 * getChallengeByNumber build a subclass at run time from its class name.
 */
package org.alnoria.musteatbirds.levels;

import org.alnoria.musteatbirds.GameConstants;

public abstract class GameLevel {
    /**
     * The three tables have 18 entries each, and index i describes LevelN with N = i+1: index 0
     * reads NOM 30 BIRDS, matching Level1's birds_to_kill of 30.
     */
    public static String[] s_levelNames = new String[]{
		"TO NOM A MOCKING BIRD",
		"CLOSE ENCOUNTERS OF THE NOM KIND",
		"LIFE ON MARZIPAN",
		"BATTENBURG POTEMKIN",
		"ONE FLEW OVER THE COOKIE JAR",
		"NOMSTERS BALL",
		"ASSAULT TRIFFLE",
		"ICING WITH DEATH",
		"APOCALYPSE NOM",
		"BAKE TO THE FUTURE",
		"SILENCE OF THE JAMS",
		"FLIGHT OF THE NOMIGATOR",
		"FIELD OF CREAMS",
		"BEING NOM MALKOVICH",
		"BIRDZ IN THE HOOD",
		"A HARD DAY'S NOM",
		"JACKIE BROWNIE",
		"CITIZEN CAKE" 
    };
    
    public static String[] s_levelDescriptions = new String[]{
		"NOM 30 BIRDS",
		"NOM 120 BIRDS",
		"NOM 50 BIRDS",
		"NOM 70 BIRDS",
		"NOM 60 BIRDS",
		"SCORE 50,000 POINTS",
		"SCORE 100,000 POINTS",
		"NOM 100 BIRDS",
		"SCORE 250,000 POINTS",
		"SCORE 50,000 POINTS",
		"SCORE 30,000 POINTS",
		"NOM 5 BIRDS",
		"SCORE 150,000 POINTS",
		"NOM 18 BIRDS",
		"SCORE 100,000 POINTS",
		"NOM 150 BIRDS",
		"NOM 60 BIRDS",
		"SCORE 250,000 POINTS" 
    };
	
	/**
	 * Each objective matches the description at the same index.
	 */
	public static int[] s_levelObjectives = new int[]{
		GameConstants.GAME_OBJECTIVE_KILL_N_BIRDS,
		GameConstants.GAME_OBJECTIVE_KILL_N_BIRDS,
		GameConstants.GAME_OBJECTIVE_KILL_N_BIRDS,
		GameConstants.GAME_OBJECTIVE_KILL_N_BIRDS,
		GameConstants.GAME_OBJECTIVE_KILL_N_BIRDS,
		GameConstants.GAME_OBJECTIVE_GET_N_SCORE,
		GameConstants.GAME_OBJECTIVE_GET_N_SCORE,
		GameConstants.GAME_OBJECTIVE_KILL_N_BIRDS,
		GameConstants.GAME_OBJECTIVE_GET_N_SCORE,
		GameConstants.GAME_OBJECTIVE_GET_N_SCORE,
		GameConstants.GAME_OBJECTIVE_GET_N_SCORE,
		GameConstants.GAME_OBJECTIVE_KILL_N_BIRDS,
		GameConstants.GAME_OBJECTIVE_GET_N_SCORE,
		GameConstants.GAME_OBJECTIVE_KILL_N_BIRDS,
		GameConstants.GAME_OBJECTIVE_GET_N_SCORE,
		GameConstants.GAME_OBJECTIVE_KILL_N_BIRDS,
		GameConstants.GAME_OBJECTIVE_KILL_N_BIRDS,
		GameConstants.GAME_OBJECTIVE_GET_N_SCORE 
    };
	
	/**
	 * Every shown subclass gives these five arrays eight entries each, with the same slot index in
	 * each array.
	 */
	public float[] bird_frame_available;
    public float[] bird_frame_freq;
    public float[] bird_frame_max_freq;
    public float[] bird_freq_update_value;
    public int[] bird_freq_update_per_birds;
    /**
     * Shown levels set the one target that matches their objective type and leave the other at 0;
     * the challenges set both to 0.
     */
    public int points_to_complete;
    public int birds_to_kill;
    public int monsters_available;
    public int background;

	public static GameLevel getByNumber(int number) {
		GameLevel levelObject = null;
		try {
			// The class name is built by concatenation, so 10 gives
			// org.alnoria.musteatbirds.levels.Level10; a missing class, a class that is not a
			// GameLevel, or a failing constructor is caught and printed, and null is returned.
			final Class<? extends GameLevel> levelClass = Class.forName("org.alnoria.musteatbirds.levels.Level"+number).asSubclass(GameLevel.class);
			levelObject = levelClass.newInstance();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return levelObject;
	}
	
	
	public static GameLevel getChallengeByNumber(int number) {
		GameLevel levelObject = null;
		try {
			// Same lookup with the Challenge prefix; the shown challenges are numbered 1 to 4.
			final Class<? extends GameLevel> levelClass = Class.forName("org.alnoria.musteatbirds.levels.Challenge"+number).asSubclass(GameLevel.class);
			levelObject = levelClass.newInstance();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return levelObject;
	}
}
