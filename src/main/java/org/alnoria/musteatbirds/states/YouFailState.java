/*
 * Shows the game-over screen: a background image with Quit and Try Again buttons. Each button
 * plays a click sound, queues work on the shared loading state, sets that state's next state and
 * enters it. Quit queues a menu reload and returns to a menu chosen by the in-game state's game
 * type; Try Again queues a loadable that sets the same level up again. init must run before the
 * other methods, because it creates the buttons they use; load runs init and registers the state
 * with the game.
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
import org.alnoria.musteatbirds.Image;
import org.alnoria.musteatbirds.ImageLoader;
import org.alnoria.musteatbirds.Loadable;
import org.alnoria.musteatbirds.R;
import org.alnoria.musteatbirds.ReloadMenuLoadable;
import org.alnoria.musteatbirds.SoundManager;
import org.alnoria.musteatbirds.levels.GameLevel;

public class YouFailState extends GameState
{
	Image bg_fail;
	GameButton m_buttonQuit;
	GameButton m_buttonRetry;

	public YouFailState(Game game)
	{
		super(game);

	}

	@Override
	public void init(Context context)
	{
		// Passing true loads only the background, because the buttons don't exist yet; the false
		// path would reach null buttons here.
		reloadImages(true);
		
		m_buttonQuit = new GameButton();
		
		m_buttonQuit.setImageOff(ImageLoader.loadImage(ImageLoader.UI_BTN_QUIT_OFF));
		m_buttonQuit.setImageOn(ImageLoader.loadImage(ImageLoader.UI_BTN_QUIT_ON));
		// Each button's hit size is taken from its off image's width and height.
		m_buttonQuit.setSize(m_buttonQuit.getOffImage().getWidth(), m_buttonQuit.getOffImage().getHeight());
		
		// Quit is centred at a quarter of ORIGINAL_WIDTH and retry at three quarters, both at a
		// height scaled by DENSITY_SCALE, e.g. a scale of 1.5 gives y = 615.
		m_buttonQuit.setLocationByCenter(Game.ORIGINAL_WIDTH / 4, (int) (Game.DENSITY_SCALE * 410));
		
		m_buttonQuit.setAction(new GenericListener()
		{
			
			@Override
			public void run()
			{
				SoundManager.play(m_game, R.raw.snd_button_click);
				m_game.state_loading.addLoadable(new ReloadMenuLoadable(m_game, new GenericListener()
				{
					
					@Override
					public void run()
					{
						
					}
				}));
				// game type 0 is mission mode, anything else returns to the challenge menu
				if(m_game.state_game_in.m_gameType == GameConstants.GAME_TYPE_MISSION)
				{
					m_game.state_loading.nextState = m_game.state_menu_mission;
				} else
				{
					m_game.state_loading.nextState = m_game.state_menu_challenge;
				}
				m_game.enterState(m_game.state_loading);
			}
		});
		m_buttonQuit.setImageIds(ImageLoader.UI_BTN_QUIT_OFF, ImageLoader.UI_BTN_QUIT_ON);
		
		m_buttonRetry = new GameButton();
		
		m_buttonRetry.setImageOff(ImageLoader.loadImage(ImageLoader.UI_BTN_TRYAGAIN_OFF));
		m_buttonRetry.setImageOn(ImageLoader.loadImage(ImageLoader.UI_BTN_TRYAGAIN_ON));
		m_buttonRetry.setSize(m_buttonRetry.getOffImage().getWidth(), m_buttonRetry.getOffImage().getHeight());
		
		m_buttonRetry.setLocationByCenter(Game.ORIGINAL_WIDTH / 4 * 3, (int) (Game.DENSITY_SCALE * 410));
		
		m_buttonRetry.setAction(new GenericListener()
		{
			public void run()
			{
				SoundManager.play(m_game, R.raw.snd_button_click);
				
				m_game.state_loading.addLoadable(new Loadable()
				{
					
					@Override
					public void load()
					{
						if(m_game.state_game_in.m_gameType == GameConstants.GAME_TYPE_MISSION)
						{
							// The stored index is passed plus one, so index 0 asks for level
							// number 1. A game type other than mission or survival sets no level
							// up.
							m_game.state_game_in.setupLevel(GameLevel.getByNumber(m_game.state_game_in.m_levelIndex + 1));
						} else if(m_game.state_game_in.m_gameType == GameConstants.GAME_TYPE_SURVIVAL)
						{
							m_game.state_game_in.setupLevel(GameLevel.getChallengeByNumber(m_game.state_game_in.m_levelIndex + 1));
						}
					}
					
					@Override
					public String string()
					{
						return "Game";
					}
				});
				// After loading, play resumes through the pre-entry state rather than jumping
				// straight into the game state.
				m_game.state_loading.nextState = m_game.state_game_pre_entry;
				m_game.enterState(m_game.state_loading);
			}
		});
		m_buttonRetry.setImageIds(ImageLoader.UI_BTN_TRYAGAIN_OFF, ImageLoader.UI_BTN_TRYAGAIN_ON);
		
	}
	public void onResume(Context context)
	{
		super.onResume(context);
		
		// By resume time init has created the buttons, so their images are reloaded along with the
		// background.
		reloadImages(false);
	}
	public void enter(GameState from)
	{
		super.enter(from);
		
		// Any exception from playing the sound is ignored, so entering the state still finishes.
		try
		{
			SoundManager.play(m_game, R.raw.snd_you_lose_ogg);
		}
		catch (Exception e)
		{
			
		}
	}
	public void update(int delta)
	{
		m_buttonQuit.update();
		m_buttonRetry.update();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		// Both buttons see every event, and the result comes only from the base class.
		m_buttonQuit.onTouchEvent(event);
		m_buttonRetry.onTouchEvent(event);
		return super.onTouchEvent(event);
	}

	@Override
	public void render(GL10 gl)
	{
		// The background is drawn first, so the buttons appear over it.
		bg_fail.draw(gl, 0, 0);
		m_buttonQuit.draw(gl);
		m_buttonRetry.draw(gl);
	}
	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
		// Back acts exactly like pressing Quit, after the base handling has run.
		m_buttonQuit.m_action.run();
	}

	@Override
	public void load()
	{
		init(m_game.m_activity);
		m_game.addState(this);
	}
	@Override
	public String string()
	{
		return "Game Over Screen";
	}
	@Override
	public void reloadImages(boolean fromInit)
	{
		bg_fail = ImageLoader.loadImage(ImageLoader.UI_BG_GAMEOVER);
		if(!fromInit)
		{
			m_buttonRetry.reloadImages();
			m_buttonQuit.reloadImages();
		}
	}
	
	@Override
	public void unloadImages()
	{
		// The background is set to null here, so reloadImages must run before the next render.
		bg_fail.delete();
		bg_fail = null;
		m_buttonRetry.unloadImages();
		m_buttonQuit.unloadImages();
	}
}
