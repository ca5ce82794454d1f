/*
 * Shows a confirmation dialog over the options screen. Yes resets saved progress and goes to the
 * preloader, while No or the back key returns to options. Both buttons are built in init, and the
 * state has no images of its own.
 */
package org.alnoria.musteatbirds.states;

import android.content.Context;
import android.view.MotionEvent;

import javax.microedition.khronos.opengles.GL10;

import org.alnoria.musteatbirds.Game;
import org.alnoria.musteatbirds.GameButton;
import org.alnoria.musteatbirds.GameState;
import org.alnoria.musteatbirds.GenericListener;
import org.alnoria.musteatbirds.Graphics;
import org.alnoria.musteatbirds.ImageLoader;
import org.alnoria.musteatbirds.R;
import org.alnoria.musteatbirds.SoundManager;

public class ResetProgressDialog extends GameState {
	
	GameButton m_buttonYes;
	GameButton m_buttonNo;
	
	public ResetProgressDialog(Game g) {
		super(g);
	}

	@Override
	public void init(Context c) {
		reloadImages(true);
		m_buttonYes = new GameButton();
		m_buttonYes.setImageOff(ImageLoader.loadImage(ImageLoader.UI_BTN_YES_OFF));
		m_buttonYes.setImageOn(ImageLoader.loadImage(ImageLoader.UI_BTN_YES_ON));
		// The touch area matches the off image's size.
		m_buttonYes.setSize(m_buttonYes.getOffImage().getWidth(), m_buttonYes.getOffImage().getHeight());
		// The buttons are centred at one quarter and three quarters of the screen width, for
		// example 120 and 360 on a 480-wide screen, and both sit 240 scaled units down.
		m_buttonYes.setLocationByCenter(Game.ORIGINAL_WIDTH/4, (int) (240*Game.DENSITY_SCALE));
		m_buttonYes.setAction(new GenericListener() {
			
			@Override
			public void run() {
				SoundManager.play(m_game, R.raw.snd_button_click);
				// A failing reset is printed, and the switch to the preloader still happens.
				try {
					m_game.resetProgress();
				} catch (Exception e) {
					e.printStackTrace();
				}
				m_game.enterState(m_game.state_preloader);
			}
		});
		m_buttonYes.setImageIds(ImageLoader.UI_BTN_YES_OFF, ImageLoader.UI_BTN_YES_ON);
		
		m_buttonNo = new GameButton();
		m_buttonNo.setImageOff(ImageLoader.loadImage(ImageLoader.UI_BTN_NO_OFF));
		m_buttonNo.setImageOn(ImageLoader.loadImage(ImageLoader.UI_BTN_NO_ON));
		m_buttonNo.setSize(m_buttonNo.getOffImage().getWidth(), m_buttonNo.getOffImage().getHeight());
		m_buttonNo.setLocationByCenter(3*Game.ORIGINAL_WIDTH/4, (int) (240*Game.DENSITY_SCALE));
		m_buttonNo.setAction(new GenericListener() {
			
			@Override
			public void run() {
				SoundManager.play(m_game, R.raw.snd_button_click);
				m_game.enterState(m_game.state_options);
			}
		});
		m_buttonNo.setImageIds(ImageLoader.UI_BTN_NO_OFF, ImageLoader.UI_BTN_NO_ON);
	}

	@Override
	public void onResume(Context c) {
		super.onResume(c);
		reloadImages(false);
	}
	
	@Override
	public void reloadImages(boolean fromInit) {
		// There is nothing to load on init, where the buttons do not exist yet; after a resume
		// both buttons reload.
		if(!fromInit){
			m_buttonYes.reloadImages();
			m_buttonNo.reloadImages();
		}
	}

	@Override
	public void unloadImages() {
		m_buttonYes.unloadImages();
		m_buttonNo.unloadImages();
	}
	
	@Override
	public void update(int delta) {
		m_buttonYes.update();
		m_buttonNo.update();
	}
	
	@Override
	public void render(GL10 gl) {
		// The options screen is drawn first and then covered with 75% black across the whole
		// screen, so the dialog appears on top of it.
		m_game.state_options.render(gl);
		gl.glColor4f(0, 0, 0, 0.75f);
		Graphics.fillRect(gl, 0,0, Game.ORIGINAL_WIDTH, Game.ORIGINAL_HEIGHT);
		// The GL colour is reset so that the text and buttons are not darkened.
		gl.glColor4f(1, 1, 1, 1);
		m_game.m_font_normal.drawStringCenteredAtPoint(Game.ORIGINAL_WIDTH/2, 140*Game.DENSITY_SCALE, "Are you sure?");
		m_buttonYes.draw(gl);
		m_buttonNo.draw(gl);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		m_buttonYes.onTouchEvent(event);
		m_buttonNo.onTouchEvent(event);
		return super.onTouchEvent(event);
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Back acts as No, including its click sound.
		m_buttonNo.getAction().run();
	}

	@Override
	public void load() {
		init(m_game.m_activity);
		m_game.addState(this);
	}

	@Override
	public String string() {
		return "Dialogs";
	}
}
