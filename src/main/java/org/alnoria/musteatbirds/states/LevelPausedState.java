/*
 * Shows a pause overlay on top of the running level and offers resume, retry and quit. render
 * first draws state_game_in so the frozen level stays visible, then dims it and prints level
 * details that depend on the game type. Retry and quit do not switch directly: they queue work on
 * state_loading, set its nextState and enter it, so the loading screen runs the work and then
 * moves on. The buttons are built only in init, so init must run before onResume, unloadImages,
 * update or render, all of which dereference them.
 */
package org.alnoria.musteatbirds.states;

import android.content.Context;
import android.view.MotionEvent;

import javax.microedition.khronos.opengles.GL10;

import org.alnoria.musteatbirds.Game;
import org.alnoria.musteatbirds.GameButton;
import org.alnoria.musteatbirds.GameConstants;
import org.alnoria.musteatbirds.GameState;
import org.alnoria.musteatbirds.GenericListener;
import org.alnoria.musteatbirds.Graphics;
import org.alnoria.musteatbirds.ImageLoader;
import org.alnoria.musteatbirds.Loadable;
import org.alnoria.musteatbirds.R;
import org.alnoria.musteatbirds.ReloadMenuLoadable;
import org.alnoria.musteatbirds.SoundManager;
import org.alnoria.musteatbirds.font.AngelCodeFont;
import org.alnoria.musteatbirds.levels.GameLevel;

public class LevelPausedState extends GameState {

	/**
	 * The three buttons stay null until init builds them.
	 */
	GameButton	m_buttonResume;
	GameButton	m_buttonTryAgain;
	GameButton	m_buttonQuit;

	public LevelPausedState(Game g) {
		super(g);
	}

	@Override
	public void init(Context c) {
		// With true, reloadImages touches nothing, because the buttons do not exist yet; their
		// images are loaded right below.
		reloadImages(true);
		
		m_buttonResume = new GameButton();
		m_buttonResume.setImageOff(ImageLoader.loadImage(ImageLoader.UI_BTN_RESUME_OFF));
		m_buttonResume.setImageOn(ImageLoader.loadImage(ImageLoader.UI_BTN_RESUME_ON));
		// Sizing from the off image makes the touch area match the drawn picture.
		m_buttonResume.setSize(	m_buttonResume.getOffImage().getWidth(), 
									m_buttonResume.getOffImage().getHeight()
							);
		// Centred horizontally; the y centres 180, 280 and 380, scaled by density, space the three
		// buttons 100 units apart.
		m_buttonResume.setLocationByCenter(Game.ORIGINAL_WIDTH/2, (int) (180 * Game.DENSITY_SCALE));
		m_buttonResume.setAction(new GenericListener() {
			@Override		public void run() {
				SoundManager.play(m_game, R.raw.snd_button_click);
				// Resume only re-enters the game state; the level is not rebuilt.
				m_game.enterState(m_game.state_game_in);
			}
		});
		m_buttonResume.setImageIds(ImageLoader.UI_BTN_RESUME_OFF, ImageLoader.UI_BTN_RESUME_ON);
		
		m_buttonTryAgain = new GameButton();
		m_buttonTryAgain.setImageOff(ImageLoader.loadImage(ImageLoader.UI_BTN_TRYAGAIN_OFF));
		m_buttonTryAgain.setImageOn(ImageLoader.loadImage(ImageLoader.UI_BTN_TRYAGAIN_ON));
		m_buttonTryAgain.setSize(	m_buttonTryAgain.getOffImage().getWidth(), 
									m_buttonTryAgain.getOffImage().getHeight()
							);
		m_buttonTryAgain.setLocationByCenter(Game.ORIGINAL_WIDTH/2, (int) (280 * Game.DENSITY_SCALE));
		m_buttonTryAgain.setAction(new GenericListener() {
			@Override		public void run() {
				SoundManager.play(m_game, R.raw.snd_button_click);
				// The level rebuild is queued on the loading state, so it runs during a later
				// loading frame instead of inside this touch handler.
				m_game.state_loading.addLoadable(new Loadable() {
					public void load() {
						// 0 = mission, 1 = challenge
						if(m_game.state_game_in.m_gameType == GameConstants.GAME_TYPE_MISSION)
						{
							// setupLevel gets m_levelIndex + 1, so index 0 requests level number
							// 1.
							m_game.state_game_in.setupLevel(GameLevel.getByNumber(m_game.state_game_in.m_levelIndex+1));
						}
						else if(m_game.state_game_in.m_gameType == GameConstants.GAME_TYPE_SURVIVAL)
						{
							// Survival uses the challenge table with the same +1 offset; any other
							// game type queues a loadable that does nothing.
							m_game.state_game_in.setupLevel(GameLevel.getChallengeByNumber(m_game.state_game_in.m_levelIndex+1));
						}
					};
					public String string() {
						// LoadingState shows this text, upper-cased, as the label while the job
						// waits.
						return "Game";
					};
				});
				// Once the queue drains, loading enters state_game_pre_entry rather than the game
				// state itself.
				m_game.state_loading.nextState = m_game.state_game_pre_entry;
				m_game.enterState(m_game.state_loading);
			}
		});
		m_buttonTryAgain.setImageIds(ImageLoader.UI_BTN_TRYAGAIN_OFF, ImageLoader.UI_BTN_TRYAGAIN_ON);

		m_buttonQuit = new GameButton();
		m_buttonQuit.setImageOff(ImageLoader.loadImage(ImageLoader.UI_BTN_QUIT_OFF));
		m_buttonQuit.setImageOn(ImageLoader.loadImage(ImageLoader.UI_BTN_QUIT_ON));
		m_buttonQuit.setSize(	m_buttonQuit.getOffImage().getWidth(), 
									m_buttonQuit.getOffImage().getHeight()
							);
		m_buttonQuit.setLocationByCenter(Game.ORIGINAL_WIDTH/2, (int) (380 * Game.DENSITY_SCALE));
		m_buttonQuit.setAction(new GenericListener() {
			@Override		public void run() {
				SoundManager.play(m_game, R.raw.snd_button_click);
				m_game.state_game_in.cleanup();
				// The listener passed here is empty, so nothing extra runs after the menu reload.
				m_game.state_loading.addLoadable(new ReloadMenuLoadable(m_game, new GenericListener() {
					public void run() {};
				}));
				
				// Mission returns to the mission menu, survival to the challenge menu, and any
				// other type to the preloader.
				if(m_game.state_game_in.m_gameType == GameConstants.GAME_TYPE_MISSION)
				{
					m_game.state_loading.nextState = m_game.state_menu_mission;
				}
				else if(m_game.state_game_in.m_gameType == GameConstants.GAME_TYPE_SURVIVAL)
				{
					m_game.state_loading.nextState = m_game.state_menu_challenge;
				}
				else
				{
					m_game.state_loading.nextState = m_game.state_preloader;
				}
				
				m_game.enterState(m_game.state_loading);
			}
		});
		m_buttonQuit.setImageIds(ImageLoader.UI_BTN_QUIT_OFF, ImageLoader.UI_BTN_QUIT_ON);

	}

	public void onResume(Context c) {
		reloadImages(false);
	}

	/**
	 * fromInit true skips the button reloads because init calls this before the buttons exist;
	 * with false the buttons would be dereferenced while still null.
	 */
	public void reloadImages(boolean fromInit) {
		if(!fromInit)
		{
			m_buttonResume.reloadImages();
			m_buttonTryAgain.reloadImages();
			m_buttonQuit.reloadImages();
		}
	}

	public void unloadImages() {
		m_buttonResume.unloadImages();
		m_buttonTryAgain.unloadImages();
		m_buttonQuit.unloadImages();
	}

	public void update(int delta) {
		m_buttonResume.update();
		m_buttonTryAgain.update();
		m_buttonQuit.update();
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		m_buttonResume.onTouchEvent(e);
		m_buttonTryAgain.onTouchEvent(e);
		m_buttonQuit.onTouchEvent(e);
		// Every button sees each event before the base class decides the return value.
		return super.onTouchEvent(e);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		SoundManager.play(m_game, R.raw.snd_button_click);
		// Back behaves like Resume.
		m_game.enterState(m_game.state_game_in);
	}
	
	public void render(GL10 gl) {
		AngelCodeFont font = m_game.m_font_normal;
		
		// The game is redrawn underneath so the paused level shows through the overlay.
		m_game.state_game_in.render(gl);
		
		if(m_game.state_game_in.m_gameType == GameConstants.GAME_TYPE_MISSION)
		{
			// Half-transparent black over the whole screen, then a second fill from y 60, 85 units
			// tall, darkens a band further behind the three text lines at 67, 92 and 117.
			gl.glColor4f(0.f, 0.f, 0.f, 0.5f);
			Graphics.fillRect(gl, 
					0, 
					0, 
					Game.ORIGINAL_WIDTH, 
					Game.ORIGINAL_HEIGHT
					);

			Graphics.fillRect(gl, 
					0, 
					(int) (60 * Game.DENSITY_SCALE), 
					Game.ORIGINAL_WIDTH, 
					(int) (85 * Game.DENSITY_SCALE)
					);

			gl.glColor4f(1.f, 0.95f, 0.25f, 1.f);
			// Name and description arrays are read directly with the zero-based m_levelIndex,
			// unlike setup, which adds one.
			font.drawStringCentered(67 * Game.DENSITY_SCALE, GameLevel.s_levelNames[m_game.state_game_in.m_levelIndex], 0, Game.ORIGINAL_WIDTH);
			
			gl.glColor4f(1.f, 1.f, 1.f, 1.f);
			font.drawStringCentered(92 * Game.DENSITY_SCALE, "TARGET: " + GameLevel.s_levelDescriptions[m_game.state_game_in.m_levelIndex], 0, Game.ORIGINAL_WIDTH);

			// objective 0 = birds eaten, 1 = score
			if(GameLevel.s_levelObjectives[m_game.state_game_in.m_levelIndex] == GameConstants.GAME_OBJECTIVE_KILL_N_BIRDS)
				font.drawStringCentered(117 * Game.DENSITY_SCALE, "BIRDS NOMMED: " + m_game.state_game_in.m_birdsEaten, 0, Game.ORIGINAL_WIDTH);
			else if(GameLevel.s_levelObjectives[m_game.state_game_in.m_levelIndex] == GameConstants.GAME_OBJECTIVE_GET_N_SCORE)
				font.drawStringCentered(117 * Game.DENSITY_SCALE, "SCORE: " + m_game.state_game_in.m_score, 0, Game.ORIGINAL_WIDTH);
		}
		else
		{
			gl.glColor4f(0.f, 0.f, 0.f, 0.5f);
			Graphics.fillRect(gl, 
					0, 
					0, 
					Game.ORIGINAL_WIDTH, 
					Game.ORIGINAL_HEIGHT
					);

			// This band is 80 units tall, since only two text lines at 67 and 92 are drawn for
			// this mode.
			Graphics.fillRect(gl, 
					0, 
					(int) (60 * Game.DENSITY_SCALE), 
					Game.ORIGINAL_WIDTH, 
					(int) (80 * Game.DENSITY_SCALE)
					);
			
			gl.glColor4f(1.f, 0.95f, 0.25f, 1.f);
			font.drawStringCentered(67 * Game.DENSITY_SCALE, m_game.state_game_in.m_levelString.toUpperCase(), 0, Game.ORIGINAL_WIDTH);
			
			gl.glColor4f(1.f, 1.f, 1.f, 1.f);
			String line1 = null;
			// Indices 0 to 3 map to the four difficulty labels; any other index leaves line1 null.
			if(m_game.state_game_in.m_levelIndex == 0) line1 = "NORMAL DIFFICULTY";
			else if(m_game.state_game_in.m_levelIndex == 1) line1 = "HARD DIFFICULTY";
			else if(m_game.state_game_in.m_levelIndex == 2) line1 = "INSANE DIFFICULTY";
			else if(m_game.state_game_in.m_levelIndex == 3) line1 = "MAX DIFFICULTY";
			font.drawStringCentered(92 * Game.DENSITY_SCALE, line1, 0, Game.ORIGINAL_WIDTH);
		}
		
		// Buttons are drawn last so they sit above the dark overlay.
		m_buttonResume.draw(gl);
		m_buttonTryAgain.draw(gl);
		m_buttonQuit.draw(gl);
	}

	public void load() {
		// Initialises with the activity as context, then registers this state with the game.
		init(m_game.m_activity);
		m_game.addState(this);
	}

	public String string() {
		return "Pause Screen";
	}

}
