/*
 * Shows a full-screen credits image with one back button. Both that button and the hardware back
 * key return to the options state. init loads the image and builds the button; resume reloads
 * both, and unloadImages frees both.
 */
package org.alnoria.musteatbirds.states;

import android.content.Context;
import android.view.MotionEvent;

import javax.microedition.khronos.opengles.GL10;

import org.alnoria.musteatbirds.Game;
import org.alnoria.musteatbirds.GameButton;
import org.alnoria.musteatbirds.GameState;
import org.alnoria.musteatbirds.GenericListener;
import org.alnoria.musteatbirds.Image;
import org.alnoria.musteatbirds.ImageLoader;
import org.alnoria.musteatbirds.R;
import org.alnoria.musteatbirds.SoundManager;

public class CreditsState extends GameState {
	public Image bg;
	
	GameButton m_backButton;
	
	public CreditsState(Game game) {
		super(game);
	}
	
	@Override
	public void init(Context context) {
		// Passing true skips reloading the button, which does not exist yet at this point.
		reloadImages(true);
		
		// The button's action plays a click sound and moves to the options state.
		m_backButton = new GameButton(ImageLoader.loadImage(ImageLoader.UI_BTN_BACK_OFF), ImageLoader.loadImage(ImageLoader.UI_BTN_BACK_ON), new GenericListener() {
			public void run() {
				SoundManager.play(m_game, R.raw.snd_button_click);
				
				m_game.enterState(m_game.state_options);
			}
		});
		m_backButton.setLocation(0, 0);
		m_backButton.setSize(m_backButton.getOffImage().getWidth(), m_backButton.getOffImage().getHeight());
		m_backButton.setImageIds(ImageLoader.UI_BTN_BACK_OFF, ImageLoader.UI_BTN_BACK_ON);
	}
	
	@Override
	public void reloadImages(boolean fromInit) {
		bg = ImageLoader.loadImage(ImageLoader.UI_BG_CREDITS);
		
		if (!fromInit) {
			m_backButton.reloadImages();
		}
	}
	
	@Override
	public void unloadImages() {
		// Deletes the background and frees the button's images; render needs bg to be reloaded
		// before it draws again.
		bg.delete();
		bg = null;
		
		m_backButton.unloadImages();
	}
	
	@Override
	public void onResume(Context context) {
		super.onResume(context);
		
		// Passes false so the back button's images are reloaded along with the background.
		reloadImages(false);
	}
	
	@Override
	public void update(int delta) {
		m_backButton.update();
	}

	@Override
	public void render(GL10 gl) {
		bg.draw(gl, 0, 0);
		
		m_backButton.draw(gl);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		m_backButton.onTouchEvent(event);
		
		return super.onTouchEvent(event);
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		
		SoundManager.play(m_game, R.raw.snd_button_click);
		
		m_game.enterState(m_game.state_options);
	}

	@Override
	public void load() {
		init(m_game.m_activity);
		m_game.addState(this);
	}

	@Override
	public String string() {
		return "Credits";
	}
}
