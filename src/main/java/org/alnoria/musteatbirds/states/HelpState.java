/*
 * Shows a help image until the screen is touched, then enters nextState. If the screen was reached
 * while heading into a game, the touch first queues that game's level setup on the loading state.
 * Other code sets nextState and m_nextOption before entering; onTouchEvent and onBackPressed read
 * them.
 */
package org.alnoria.musteatbirds.states;

import android.content.Context;
import android.view.MotionEvent;

import javax.microedition.khronos.opengles.GL10;

import org.alnoria.musteatbirds.Game;
import org.alnoria.musteatbirds.GameConstants;
import org.alnoria.musteatbirds.GameState;
import org.alnoria.musteatbirds.GenericListener;
import org.alnoria.musteatbirds.Image;
import org.alnoria.musteatbirds.ImageLoader;
import org.alnoria.musteatbirds.R;
import org.alnoria.musteatbirds.SoundManager;
import org.alnoria.musteatbirds.UnloadMenuLoadable;
import org.alnoria.musteatbirds.levels.GameLevel;

public class HelpState extends GameState {
	/**
	 * Values for m_nextOption, which decides whether a touch queues a mission setup, a challenge
	 * setup or nothing.
	 */
	final public static int MAIN_MENU = 1;
	final public static int MISSION = 2;
	final public static int CHALLENGE = 3;
	
	public Image bg_help;

    public GameState nextState;
	public int m_nextOption = MAIN_MENU; // Main menu by default
	
	public HelpState(Game game) {
		super(game);
	}

	@Override
	public void init(Context context) {
		reloadImages(true);
	}
	
	@Override
	public void reloadImages(boolean fromInit) {
		bg_help = ImageLoader.loadImage(ImageLoader.UI_BG_HELP);
	}
	
	@Override
	public void unloadImages() {
		bg_help.delete();
		bg_help = null;
	}
	
	public void onResume(Context context) {
		super.onResume(context);
		
		reloadImages(false);
	}
	
	@Override
	public void update(int delta) { }
	
	/**
	 * Any touch event leaves the screen, returning true. For MAIN_MENU nothing is queued and it
	 * goes straight to nextState. For the other two options, the chosen index plus one is passed
	 * to GameLevel when the queued listener runs.
	 */
	public boolean onTouchEvent(MotionEvent event) {
		if (m_nextOption == MISSION) {
			m_game.state_loading.nextState = m_game.state_game_pre_entry;
			m_game.state_loading.addLoadable(new UnloadMenuLoadable(m_game, new GenericListener() {
				public void run() {
					// 0 = mission game type
					m_game.state_game_in.m_gameType = GameConstants.GAME_TYPE_MISSION;
					// The mission index is read from the mission menu when the loadable runs, not
					// when the touch happens.
					m_game.state_game_in.setupLevel(GameLevel.getByNumber(m_game.state_menu_mission.m_selectedMission+1));
				}
			}));
		} else if (m_nextOption == CHALLENGE) {
			m_game.state_loading.nextState = m_game.state_game_pre_entry;
			m_game.state_loading.addLoadable(new UnloadMenuLoadable(m_game, new GenericListener() {
				public void run() {
					m_game.state_game_in.m_gameType = GameConstants.GAME_TYPE_SURVIVAL;
					// Challenge setup matches the Start button in ChallengeMenuState: survival
					// game type and challenge number m_selectedChallenge + 1.
					m_game.state_game_in.setupLevel(GameLevel.getChallengeByNumber(m_game.state_menu_challenge.m_selectedChallenge+1));
				}
			}));
		}
		
		m_game.enterState(nextState);
		return true;
	}

	@Override
	public void render(GL10 gl) {		
		bg_help.draw(gl);
	}	
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		SoundManager.play(m_game, R.raw.snd_button_click);
		
		if (m_nextOption != MAIN_MENU) {
			m_game.enterState(m_game.state_menu_mission);
		} else {
			m_game.enterState(m_game.state_menu_main);
		}
	}

	@Override
	public void load() {
		// Loads the help image, then registers this state with the game.
		init(m_game.m_activity);
		m_game.addState(this);
	}

	@Override
	public String string() {
		return "Help Screen";
	}
}
