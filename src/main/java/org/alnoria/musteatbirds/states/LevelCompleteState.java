/*
 * Shows the results screen after a mission or challenge ends, drawn over the in-game scene. On
 * entering, it records the run's score, time and birds eaten into the game's JSON save, unlocks
 * further missions and challenges, and for survival runs submits the score to an OpenFeint
 * leaderboard when a user is logged in; then it writes the save. render reads the figures from
 * state_game_in and the stored bests from the game. One button returns to the matching menu; the
 * other queues a loadable that advances the level index, and both pass through the loading state.
 * init must run before reloadImages(false) or unloadImages, because both of those touch the
 * buttons it creates.
 */
package org.alnoria.musteatbirds.states;

import android.content.Context;
import android.view.MotionEvent;

import com.openfeint.api.OpenFeint;
import com.openfeint.api.resource.Leaderboard;
import com.openfeint.api.resource.Score;

import javax.microedition.khronos.opengles.GL10;

import org.json.JSONArray;
import org.json.JSONObject;
import org.alnoria.musteatbirds.AwardContainer;
import org.alnoria.musteatbirds.Game;
import org.alnoria.musteatbirds.GameButton;
import org.alnoria.musteatbirds.GameConstants;
import org.alnoria.musteatbirds.GameState;
import org.alnoria.musteatbirds.GenericListener;
import org.alnoria.musteatbirds.Graphics;
import org.alnoria.musteatbirds.Image;
import org.alnoria.musteatbirds.ImageLoader;
import org.alnoria.musteatbirds.Loadable;
import org.alnoria.musteatbirds.MustEatBirds;
import org.alnoria.musteatbirds.R;
import org.alnoria.musteatbirds.ReloadMenuLoadable;
import org.alnoria.musteatbirds.SoundManager;
import org.alnoria.musteatbirds.font.AngelCodeFont;
import org.alnoria.musteatbirds.levels.GameLevel;

public class LevelCompleteState extends GameState {

	public LevelCompleteState(Game game) {
		super(game);
	}
	
	/**
	 * The background image changes with the game type, so it is chosen again in reloadImages and
	 * in enter.
	 */
	Image ui_level_complete;
	Image rank_a;
	Image rank_b;
	Image rank_c;
	Image rank_d;
	Image m_newHighscoreFlag;
	
	
	GameButton m_quitButton;
	GameButton m_nextButton;
	
	/**
	 * Set by enter only when this run beat the stored best score; render then draws the
	 * new-highscore flag.
	 */
	public boolean m_newHighscore;
	
	public void init(Context activity) {
		
		// Passed true because the buttons are created below; with false it would call reloadImages
		// on the still-null buttons.
		reloadImages(true);
		m_quitButton = new GameButton(ImageLoader.loadImage(ImageLoader.UI_BTN_QUIT_OFF), ImageLoader.loadImage(ImageLoader.UI_BTN_QUIT_ON), new GenericListener() {
			public void run() {
				SoundManager.play(m_game, R.raw.snd_button_click);
				// The completion listener does nothing; the loadable is queued on the loading
				// state, which is entered afterwards with nextState set.
				m_game.state_loading.addLoadable(new ReloadMenuLoadable(m_game, new GenericListener() {
					public void run() {

					}
				}));
				// After a mission it returns to the mission menu; any other game type goes to the
				// challenge menu.
				if(m_game.state_game_in.m_gameType == GameConstants.GAME_TYPE_MISSION) {
					m_game.state_loading.nextState = m_game.state_menu_mission;
				} else {
					m_game.state_loading.nextState = m_game.state_menu_challenge;
				}
				m_game.enterState(m_game.state_loading);
			}
		});
		m_quitButton.setLocationByCenter(Game.ORIGINAL_WIDTH/4, (int) (420 * Game.DENSITY_SCALE));
		m_quitButton.setImageIds(ImageLoader.UI_BTN_QUIT_OFF,ImageLoader.UI_BTN_QUIT_ON);
		
		m_nextButton = new GameButton(ImageLoader.loadImage(ImageLoader.UI_BTN_NEXT_LEVEL_OFF), ImageLoader.loadImage(ImageLoader.UI_BTN_NEXT_LEVEL_ON), new GenericListener() {
			public void run() {
				SoundManager.play(m_game, R.raw.snd_button_click);
				// Advancing the level is deferred into a Loadable on the loading state instead of
				// being done in the click handler.
				m_game.state_loading.addLoadable(new Loadable() {
					public void load() {
						// m_levelIndex is zero-based while the GameLevel lookups are given index
						// plus one: finishing index 2 makes it 3 and sets up level number 4. A
						// game type other than mission or survival increments the index but sets
						// up nothing.
						m_game.state_game_in.m_levelIndex++;
						if(m_game.state_game_in.m_gameType == GameConstants.GAME_TYPE_MISSION) {
							m_game.state_game_in.setupLevel(GameLevel.getByNumber(m_game.state_game_in.m_levelIndex+1));
						} else if(m_game.state_game_in.m_gameType == GameConstants.GAME_TYPE_SURVIVAL) {
							m_game.state_game_in.setupLevel(GameLevel.getChallengeByNumber(m_game.state_game_in.m_levelIndex+1));
						}
					}
					public String string() {
						return "Game";
					}
				});
				m_game.state_loading.nextState = m_game.state_game_pre_entry;
				m_game.enterState(m_game.state_loading);
			}
		});
		// The two buttons sit at one quarter and three quarters of the width, on the same scaled
		// row as the quit button.
		m_nextButton.setLocationByCenter(Game.ORIGINAL_WIDTH/4 * 3, (int) (420 * Game.DENSITY_SCALE));
		m_nextButton.setImageIds(ImageLoader.UI_BTN_NEXT_LEVEL_OFF,ImageLoader.UI_BTN_NEXT_LEVEL_ON);
	}
	
	/**
	 * Loads every image this screen draws. The background depends on the current game type, so
	 * state_game_in must already be set. With initialLoad false the buttons' images are reloaded
	 * too, which needs init to have created them.
	 */
	public void reloadImages(boolean initialLoad) {
		if(m_game.state_game_in.m_gameType == GameConstants.GAME_TYPE_MISSION) {
			ui_level_complete = ImageLoader.loadImage(ImageLoader.UI_BG_LEVELCOMPLETE);
		} else {
			ui_level_complete = ImageLoader.loadImage(ImageLoader.UI_BG_CHALLENGECOMPLETE);
		}
		rank_a = ImageLoader.loadImage(ImageLoader.UI_GRADE_A);
		rank_b = ImageLoader.loadImage(ImageLoader.UI_GRADE_B);
		rank_c = ImageLoader.loadImage(ImageLoader.UI_GRADE_C);
		rank_d = ImageLoader.loadImage(ImageLoader.UI_GRADE_D);
		m_newHighscoreFlag = ImageLoader.loadImage(ImageLoader.UI_NEWHIGHSCORE_RIGHT);
		if(!initialLoad) {
			m_nextButton.reloadImages();
			m_quitButton.reloadImages();
		}
	}
	
	/**
	 * Deletes and nulls each image, so render must not run again until reloadImages has restored
	 * them.
	 */
	public void unloadImages() {
		ui_level_complete.delete();
		ui_level_complete = null;
		rank_a.delete();
		rank_b.delete();
		rank_c.delete();
		rank_d.delete();
		rank_a = null;
		rank_b = null;
		rank_c = null;
		rank_d = null;
		m_newHighscoreFlag.delete();
		m_newHighscoreFlag = null;
		
		m_nextButton.unloadImages();
		m_quitButton.unloadImages();
	}
	
	public void onResume(Context activity) {
		super.onResume(activity);
		reloadImages(false);
	}
	
	public void enter(GameState previous) {
		super.enter(previous);
		
		// Cleared first so that a flag from an earlier visit does not show for a run that set no
		// record.
		m_newHighscore = false;
		
		// Any exception from the JSON access or the save is printed and swallowed. The rest of
		// this block is then skipped, including the bird total and the save.
		try {
			
			SoundManager.play(m_game, R.raw.snd_victory_ogg);
			
			if(m_game.state_game_in.m_gameType == GameConstants.GAME_TYPE_MISSION) {
				ui_level_complete = ImageLoader.loadImage(ImageLoader.UI_BG_LEVELCOMPLETE);
			} else {
				ui_level_complete = ImageLoader.loadImage(ImageLoader.UI_BG_CHALLENGECOMPLETE);
			}
			
			if(m_game.state_game_in.m_gameType == GameConstants.GAME_TYPE_MISSION) {
			
				int index = m_game.state_game_in.m_levelIndex;
				// Mission entries are looked up by the zero-based level index.
				JSONObject missionEntry = (JSONObject)m_game.m_save.getJSONArray("missions").get(index);
				missionEntry.put("completed", true);
				// The rank is only ever raised; render maps grades 1 to 4 to the D, C, B and A
				// images.
				if(m_game.state_game_in.m_grade > missionEntry.getInt("rank")) {
					missionEntry.put("rank", m_game.state_game_in.m_grade);
				}
				
				if(m_game.state_game_in.m_score > missionEntry.getInt("best_score")) {
					m_newHighscore = true;
					missionEntry.put("best_score", m_game.state_game_in.m_score);
				}
				
				// For missions a lower time is the better one; the survival branch below keeps the
				// higher time instead.
				if(m_game.state_game_in.m_timeMillisElapsed < missionEntry.getInt("best_time")) {
					missionEntry.put("best_time", m_game.state_game_in.m_timeMillisElapsed);
					missionEntry.put("best_time_string",  Game.getTimeString(m_game.state_game_in.m_timeMillisElapsed));
				}
				
				if(m_game.state_game_in.m_birdsEaten > missionEntry.getInt("best_birds_eaten")) {
					missionEntry.put("best_birds_eaten", m_game.state_game_in.m_birdsEaten);
				}
				
				// With 4 completed and 5 unlocked, 5 < 7, so entries 0 through 6 are marked
				// unlocked; entries already unlocked are simply set again. When unlocked equals
				// MAX_LEVELS nothing changes.
				int completed = m_game.getNumberOfCompletedLevels();
				int unlocked = m_game.getNumberOfUnlockedLevels();
				//Unlock 3 more levels relative to # completed
				if(unlocked != GameConstants.MAX_LEVELS) {
					if(unlocked < completed + 3) {
						for(int i = 0; i < completed + 3; ++i) {
							JSONObject e = (JSONObject)m_game.m_save.getJSONArray("missions").get(i);
							e.put("unlocked", true);
						}
					}
				}
				
				//Check for achievements passively
				if(m_game.areAllMissionsCompleted() && !m_game.state_game_in.getAchievement(5)) {
					m_game.state_game_in.setAchievement(5);
					
				}
				
				// Each unlock is guarded so it is set only once. Challenges 1, 2 and 3 open on all
				// missions completed, all missions completed with an A grade, and all achievements
				// unlocked.
				if(m_game.areAllMissionsCompleted() && !m_game.m_save.getJSONArray("challenges").getJSONObject(1).getBoolean("unlocked")) {
					m_game.m_save.getJSONArray("challenges").getJSONObject(1).put("unlocked", true);
				}
				
				if(m_game.areAllMissionsCompletedWithAGrade() && !m_game.state_game_in.getAchievement(6)) {
					m_game.state_game_in.setAchievement(6);
				}
				
				if(m_game.areAllMissionsCompletedWithAGrade() && !m_game.m_save.getJSONArray("challenges").getJSONObject(2).getBoolean("unlocked")) {
					m_game.m_save.getJSONArray("challenges").getJSONObject(2).put("unlocked",true);
				}
				
				if(m_game.areAllAchievementsUnlocked() && !m_game.m_save.getJSONArray("challenges").getJSONObject(3).getBoolean("unlocked")) {
					m_game.m_save.getJSONArray("challenges").getJSONObject(3).put("unlocked",true);
				}
				
				//If final level
				if(m_game.state_game_in.m_levelIndex + 1 == GameConstants.MAX_LEVELS) {
					m_nextButton.setEnabled(false);
				} else {
					m_nextButton.setEnabled(true);
				}
			} else if(m_game.state_game_in.m_gameType == GameConstants.GAME_TYPE_SURVIVAL) {
				
				m_nextButton.setEnabled(false); //No next button for challenges
				int index = m_game.state_game_in.m_levelIndex;
				// Challenge entries are looked up by the same zero-based index, which here selects
				// the difficulty.
				JSONObject challengeEntry = (JSONObject)m_game.m_save.getJSONArray("challenges").get(index);

				
				if(m_game.state_game_in.m_score > challengeEntry.getInt("best_score")) {
					m_newHighscore = true;
					challengeEntry.put("best_score", m_game.state_game_in.m_score);
				}
				
				if(m_game.state_game_in.m_timeMillisElapsed> challengeEntry.getInt("best_time")) {
					challengeEntry.put("best_time", m_game.state_game_in.m_timeMillisElapsed);
					challengeEntry.put("best_time_string",  Game.getTimeString(m_game.state_game_in.m_timeMillisElapsed));
				}
				
				if(m_game.state_game_in.m_birdsEaten > challengeEntry.getInt("best_birds_eaten")) {
					challengeEntry.put("best_birds_eaten", m_game.state_game_in.m_birdsEaten);
				}
				
				if(OpenFeint.isUserLoggedIn()) {
					// Indices 0 to 3 map to the NORMAL, HARD, INSANE and MAX boards; any other
					// index keeps the NORMAL default.
					int of_leaderboard_id = MustEatBirds.OF_LEADERBOARD_NORMAL;
					if(index == 0) {
						of_leaderboard_id = MustEatBirds.OF_LEADERBOARD_NORMAL;
					} else if(index == 1) {
						of_leaderboard_id = MustEatBirds.OF_LEADERBOARD_HARD;
					} else if(index == 2) {
						of_leaderboard_id = MustEatBirds.OF_LEADERBOARD_INSANE;
					} else if(index == 3) {
						of_leaderboard_id = MustEatBirds.OF_LEADERBOARD_MAX;
					}
					// The int score is turned into a Long by way of a string, and the leaderboard
					// id is passed as a string.
					Score s = new Score(Long.valueOf(""+ m_game.state_game_in.m_score));
					Leaderboard l = new Leaderboard("" + of_leaderboard_id);
					// Either callback replaces the game's award container with a message, so the
					// result is shown whenever the submission finishes.
					s.submitTo(l, new Score.SubmitToCB() {
						public void onFailure(String exceptionMessage) {
							m_game.m_awardContainer = new AwardContainer(m_game, "Failed to submit score.");
						}
						public void onSuccess(boolean newHighScore) {
							m_game.m_awardContainer = new AwardContainer(m_game, "Score submitted online!");
						}
					});
					
				}
			}
			
			//Update total birds killed
			int totalBirdsKilled = m_game.m_save.getInt("total_birds_killed");
			//The increased amount this level added
			totalBirdsKilled += m_game.state_game_in.m_totalBirdsKilled;
			m_game.m_save.put("total_birds_killed", totalBirdsKilled);
			// Cleared after being added so that the same kills are not counted again on a later
			// entry.
			m_game.state_game_in.m_totalBirdsKilled = 0;
			
			//save!
			m_game.save();

		} catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Only the buttons are updated; the game scene drawn underneath is not advanced here.
	 */
	public void update(int delta) {
		m_quitButton.update();
		m_nextButton.update();
	}
	
	
	/**
	 * Layers, from the bottom up: the in-game scene, the header, two dark bands with the text
	 * rows, the rank badge, the buttons, then the highscore flag.
	 */
	public void render(GL10 gl) {
		AngelCodeFont font = m_game.m_font_normal;
		
		m_game.state_game_in.render(gl);
		
		ui_level_complete.drawCentered(gl, Game.ORIGINAL_WIDTH/2, 50 * Game.DENSITY_SCALE);
		
		// The half-transparent black is used by both bands: current-run rows from y 120 and
		// best-value rows from y 260, each 120 tall, all scaled by DENSITY_SCALE.
		gl.glColor4f(0, 0, 0, 0.5f);
		//SCORE + BIRDS EATEN + TIME
		Graphics.fillRect(gl, 0, (int)(120 * Game.DENSITY_SCALE), Game.ORIGINAL_WIDTH, (int)(120 * Game.DENSITY_SCALE));
		//BEST SCORE + MOST BIRDS EATEN + BEST TIME
		Graphics.fillRect(gl, 0, (int)(260 * Game.DENSITY_SCALE), Game.ORIGINAL_WIDTH, (int)(120 * Game.DENSITY_SCALE));
		
		
		// Each row is a white label followed by a yellow value, centred as one string. If the full
		// text measures 200 on a 480-wide screen, the row starts at 140; if the label measures
		// 120, the value starts at 260.
		String s_line1_pt1 = "SCORE:  ";
		String s_line1_pt2 = "" + m_game.state_game_in.m_score; 
		int line1y = (int)(133 * Game.DENSITY_SCALE);
		String line1text = s_line1_pt1 + s_line1_pt2;
		int line1x = Game.ORIGINAL_WIDTH/2 - font.getWidth(line1text)/2;
		int subx1 = line1x + font.getWidth(s_line1_pt1);
		
		gl.glColor4f(1, 1, 1, 1);
		font.drawString(line1x, line1y, s_line1_pt1);
		gl.glColor4f(1, .95f, .25f, 1);
		font.drawString(subx1, line1y, s_line1_pt2);
		
		String s_line2_pt1 = "BIRDS EATEN:  ";
		String s_line2_pt2 = "" + m_game.state_game_in.m_birdsEaten; 
		int line2y = (int)(168 * Game.DENSITY_SCALE);
		String line2text = s_line2_pt1 + s_line2_pt2;
		int line2x = Game.ORIGINAL_WIDTH/2 - font.getWidth(line2text)/2;
		int subx2 = line2x + font.getWidth(s_line2_pt1);
		
		gl.glColor4f(1, 1, 1, 1);
		font.drawString(line2x, line2y, s_line2_pt1);
		gl.glColor4f(1, .95f, .25f, 1);
		font.drawString(subx2, line2y, s_line2_pt2);

		
		String s_line3_pt1 = "TIME:  ";
		String s_line3_pt2 = "" + Game.getTimeString(m_game.state_game_in.m_timeMillisElapsed); 
		int line3y = (int)(203 * Game.DENSITY_SCALE);
		String line3text = s_line3_pt1 + s_line3_pt2;
		int line3x = Game.ORIGINAL_WIDTH/2 - font.getWidth(line3text)/2;
		int subx3 = line3x + font.getWidth(s_line3_pt1);
		
		gl.glColor4f(1, 1, 1, 1);
		font.drawString(line3x, line3y, s_line3_pt1);
		gl.glColor4f(1, .95f, .25f, 1);
		font.drawString(subx3, line3y, s_line3_pt2);

		
		String s_line4_pt1 = "BEST SCORE:  ";
		// The best values are read from the game by level index after enter has written this run
		// into the save.
		String s_line4_pt2 = "" + m_game.getIndependentBestScore(m_game.state_game_in.m_levelIndex); 
		int line4y = (int)(273 * Game.DENSITY_SCALE);
		String line4text = s_line4_pt1 + s_line4_pt2;
		int line4x = Game.ORIGINAL_WIDTH/2 - font.getWidth(line4text)/2;
		int subx4 = line4x + font.getWidth(s_line4_pt1);
		
		gl.glColor4f(1, 1, 1, 1);
		font.drawString(line4x, line4y, s_line4_pt1);
		gl.glColor4f(1, .95f, .25f, 1);
		font.drawString(subx4, line4y, s_line4_pt2);

		
		String s_line5_pt1 = "MOST BIRDS EATEN:  ";
		String s_line5_pt2 = "" + m_game.getIndependentBestBirdsEaten(m_game.state_game_in.m_levelIndex); 
		int line5y = (int)(308 * Game.DENSITY_SCALE);
		String line5text = s_line5_pt1 + s_line5_pt2;
		int line5x = Game.ORIGINAL_WIDTH/2 - font.getWidth(line5text)/2;
		int subx5 = line5x + font.getWidth(s_line5_pt1);
		
		gl.glColor4f(1, 1, 1, 1);
		font.drawString(line5x, line5y, s_line5_pt1);
		gl.glColor4f(1, .95f, .25f, 1);
		font.drawString(subx5, line5y, s_line5_pt2);

		
		String s_line6_pt1 = "BEST TIME:  ";
		String s_line6_pt2 = "" + Game.getTimeString(m_game.getIndependentBestTime(m_game.state_game_in.m_levelIndex)); 
		int line6y = (int)(343 * Game.DENSITY_SCALE);
		String line6text = s_line6_pt1 + s_line6_pt2;
		int line6x = Game.ORIGINAL_WIDTH/2 - font.getWidth(line6text)/2;
		int subx6 = line6x + font.getWidth(s_line6_pt1);
		
		gl.glColor4f(1, 1, 1, 1);
		font.drawString(line6x, line6y, s_line6_pt1);
		gl.glColor4f(1, .95f, .25f, 1);
		font.drawString(subx6, line6y, s_line6_pt2);
		
		//Draw rank
		gl.glColor4f(1, 1, 1, 1);
		// Grades 1 to 4 draw D, C, B or A near the top-right corner; any other grade draws no
		// badge.
		switch (m_game.state_game_in.m_grade) {
			case 1:
				rank_d.drawCentered(gl, Game.ORIGINAL_WIDTH - 40 * Game.DENSITY_SCALE, 40  * Game.DENSITY_SCALE);
				break;
			case 2:
				rank_c.drawCentered(gl, Game.ORIGINAL_WIDTH - 40 * Game.DENSITY_SCALE, 40  * Game.DENSITY_SCALE);
				break;
			case 3:
				rank_b.drawCentered(gl, Game.ORIGINAL_WIDTH - 40 * Game.DENSITY_SCALE, 40  * Game.DENSITY_SCALE);
				break;
			case 4:
				rank_a.drawCentered(gl, Game.ORIGINAL_WIDTH - 40 * Game.DENSITY_SCALE, 40  * Game.DENSITY_SCALE);
				break;
			default:
				break;
		}
		
		gl.glColor4f(1,1,1,1);
		m_nextButton.draw(gl);
		m_quitButton.draw(gl);
		
		if(m_newHighscore) {
			// The flag is right-aligned against the screen edge, level with the current score row.
			m_newHighscoreFlag.draw(gl, Game.ORIGINAL_WIDTH-m_newHighscoreFlag.getWidth(), 131*Game.DENSITY_SCALE);
		}
	}
	
	/**
	 * Both buttons see every event; the return value comes from the base class alone.
	 */
	public boolean onTouchEvent(MotionEvent event) {
	    m_quitButton.onTouchEvent(event);
	    m_nextButton.onTouchEvent(event);
	    return super.onTouchEvent(event);
	}

	@Override
	public void load() {
		init(m_game.m_activity);
		m_game.addState(this);
	}
	@Override
	public String string() {
		return "Level Complete";
	}
}
