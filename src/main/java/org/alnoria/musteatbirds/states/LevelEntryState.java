/*
 * Shows a banner over the in-game scene before play starts, then switches to state_game_in once
 * 3000 units of update delta have passed. Missions show the level label, name and target. Other
 * game types show the label and a difficulty line chosen by level index. enter resets the timer,
 * so each visit waits the full time. No images are loaded, so the image hooks are empty.
 */
package org.alnoria.musteatbirds.states;

import android.content.Context;

import javax.microedition.khronos.opengles.GL10;

import org.alnoria.musteatbirds.Game;
import org.alnoria.musteatbirds.GameConstants;
import org.alnoria.musteatbirds.GameState;
import org.alnoria.musteatbirds.Graphics;
import org.alnoria.musteatbirds.font.AngelCodeFont;
import org.alnoria.musteatbirds.levels.GameLevel;

public class LevelEntryState extends GameState {
	
	public LevelEntryState(Game game) {
		super(game);
	}
	
	public void init(Context activity) {
		
	}
	
	public void reloadImages(boolean immediately) {
		
	}
	
	public void unloadImages() {
		
	}
	
	public void onResume(Context activity) {
		super.onResume(activity);
		reloadImages(false);
	}
	
	/**
	 * Summed from the delta values passed to update since the last enter.
	 */
	public int timer = 0;
	public boolean firstFrame = true;
	public void enter(GameState previous) {
		super.enter(previous);
		timer = 0;
		firstFrame = true;
	}
	
	public void update(int delta) {

		timer += delta;
		// The check uses >=, so a large delta that overshoots 3000 still causes the switch.
		if(timer >= 3000) {
			m_game.enterState(m_game.state_game_in);
		}
	}
	
	
	public void render(GL10 gl) {
		AngelCodeFont font = m_game.m_font_normal;

		//Render baseline game
		m_game.state_game_in.render(gl);
		
		if(m_game.state_game_in.m_gameType == GameConstants.GAME_TYPE_MISSION) {
			gl.glColor4f(0, 0, 0, 0.5f);
			Graphics.fillRect(gl, 0, (int)(120 * Game.DENSITY_SCALE), Game.ORIGINAL_WIDTH, (int)(110 * Game.DENSITY_SCALE));
			gl.glColor4f(1, .95f, .25f, 1);
			font.drawStringCentered((int) (130 * Game.DENSITY_SCALE),m_game.state_game_in.m_levelString.toUpperCase(), 0, Game.ORIGINAL_WIDTH);
			gl.glColor4f(1, 1, 1, 1);
			// The name and description arrays are indexed by the zero-based level index, the same
			// index used to look up the mission save entry.
			font.drawStringCentered((int) (158 * Game.DENSITY_SCALE),GameLevel.s_levelNames[m_game.state_game_in.m_levelIndex], 0, Game.ORIGINAL_WIDTH);
			font.drawStringCentered((int) (186 * Game.DENSITY_SCALE),"Target: " +GameLevel.s_levelDescriptions[m_game.state_game_in.m_levelIndex], 0,Game.ORIGINAL_WIDTH);
		} else {
			gl.glColor4f(0, 0, 0, 0.5f);
			Graphics.fillRect(gl, 0, (int)(120 * Game.DENSITY_SCALE), Game.ORIGINAL_WIDTH, (int)(75 * Game.DENSITY_SCALE));
			gl.glColor4f(1, .95f, .25f, 1);
			font.drawStringCentered(130 * Game.DENSITY_SCALE,m_game.state_game_in.m_levelString.toUpperCase(), 0, Game.ORIGINAL_WIDTH);
			gl.glColor4f(1, 1, 1, 1);
			String difficultyLine = null;
			// Indices 0 to 3 follow the same order as the leaderboard choice on the level-complete
			// screen: NORMAL, HARD, INSANE, MAX.
			if(m_game.state_game_in.m_levelIndex == 0) {
				difficultyLine = "NORMAL DIFFICULTY";
			} else if(m_game.state_game_in.m_levelIndex == 1) {
				difficultyLine = "HARD DIFFICULTY";
			} else if(m_game.state_game_in.m_levelIndex == 2) {
				difficultyLine = "INSANE DIFFICULTY";
			} else if(m_game.state_game_in.m_levelIndex == 3) {
				difficultyLine = "MAX DIFFICULTY";
			}
			font.drawStringCentered(158 * Game.DENSITY_SCALE, difficultyLine, 0, Game.ORIGINAL_WIDTH);

		}
		
		
	}

	@Override
	public void load() {
		init(m_game.m_activity);
		m_game.addState(this);
	}
	@Override
	public String string() {
		return "Level Entry";
	}
}
