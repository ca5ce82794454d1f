/*
 * Runs the options screen, with two volume sliders and back, reset and credits buttons drawn over
 * two background images. init first calls reloadImages(true), which loads only the backgrounds,
 * and then creates every widget; later reloads after a resume reach the widgets too. Moving a
 * slider writes a volume into the game. The back button and the back key save and return to the
 * main menu, and the other two buttons switch to further states. Every touch goes to every widget.
 */
package org.alnoria.musteatbirds.states;

import android.content.Context;
import android.view.MotionEvent;

import javax.microedition.khronos.opengles.GL10;

import org.alnoria.musteatbirds.Game;
import org.alnoria.musteatbirds.GameButton;
import org.alnoria.musteatbirds.GameRectangle;
import org.alnoria.musteatbirds.GameSlider;
import org.alnoria.musteatbirds.GameSliderListener;
import org.alnoria.musteatbirds.GameState;
import org.alnoria.musteatbirds.GenericListener;
import org.alnoria.musteatbirds.Graphics;
import org.alnoria.musteatbirds.Image;
import org.alnoria.musteatbirds.ImageLoader;
import org.alnoria.musteatbirds.MusicManager;
import org.alnoria.musteatbirds.R;
import org.alnoria.musteatbirds.SoundManager;
import org.alnoria.musteatbirds.font.AngelCodeFont;

/**
 * This is the Options Screen
 */
public class OptionsState extends GameState {

	public GameSlider m_musicVolumeSlider;
	public GameSlider m_soundVolumeSlider;
	public GameButton m_buttonBack;
	public GameButton m_buttonReset;
	public GameButton m_buttonCredits;
	public Image bg;
	public Image bg2;
	
	public OptionsState(Game g) {
		super(g);
	}

	@Override
	public void init(Context c) {
		reloadImages(true);
		
		// The track is centred across the screen: x is half the screen width minus half the track
		// width, so a 480-wide screen and a 300-wide track give 90. y is 160 scaled by density,
		// and the nub starts at the stored music volume.
		m_musicVolumeSlider = new GameSlider(ImageLoader.loadImage(ImageLoader.UI_SLIDER_BG),ImageLoader.loadImage(ImageLoader.UI_SLIDER_NUB),Game.ORIGINAL_WIDTH/2-ImageLoader.loadImage(ImageLoader.UI_SLIDER_BG).getWidth()/2,(int)(160*Game.DENSITY_SCALE),m_game.getMfxVolume());
		m_musicVolumeSlider.setAction(new GameSliderListener() {
			
			@Override
			public void run(float percentage) {
				// The music volume is applied to the player at once and is also recorded on the
				// game, where the back action saves it.
				MusicManager.setVolume(percentage);
				m_game.setMfxVolume(percentage);
			}
		});
		// Keeping the image ids lets the slider's reloadImages() fetch its textures again after an
		// unload.
		m_musicVolumeSlider.setImageIds(ImageLoader.UI_SLIDER_BG, ImageLoader.UI_SLIDER_NUB);
		m_soundVolumeSlider = new GameSlider(ImageLoader.loadImage(ImageLoader.UI_SLIDER_BG),ImageLoader.loadImage(ImageLoader.UI_SLIDER_NUB),Game.ORIGINAL_WIDTH/2-ImageLoader.loadImage(ImageLoader.UI_SLIDER_BG).getWidth()/2,(int)(240*Game.DENSITY_SCALE),m_game.getSfxVolume());
		m_soundVolumeSlider.setAction(new GameSliderListener() {
			
			@Override
			public void run(float percentage) {
				// This only records the value on the game and adjusts no sound that is playing.
				m_game.setSfxVolume(percentage);
			}
		});
		m_soundVolumeSlider.setImageIds(ImageLoader.UI_SLIDER_BG, ImageLoader.UI_SLIDER_NUB);
		
		m_buttonBack = new GameButton(ImageLoader.loadImage(ImageLoader.UI_BTN_BACK_OFF), ImageLoader.loadImage(ImageLoader.UI_BTN_BACK_ON), new GenericListener() {
			@Override
			public void run() {
				SoundManager.play(m_game, R.raw.snd_button_click);
				m_game.save();
				m_game.enterState(m_game.state_menu_main);
			}
		});
		m_buttonBack.setImageIds(ImageLoader.UI_BTN_BACK_OFF, ImageLoader.UI_BTN_BACK_ON);
		
		
		m_buttonReset = new GameButton();
		m_buttonReset.setImageOff(ImageLoader.loadImage(ImageLoader.UI_BTN_PROGRESS_RESET_OFF));
		m_buttonReset.setImageOn(ImageLoader.loadImage(ImageLoader.UI_BTN_PROGRESS_RESET_ON));
		
		// The touch area is set explicitly: it is centred on the off image width, starts 283
		// scaled units down, and measures 256 by 90 scaled units whatever the image size.
		m_buttonReset.setBounds(new GameRectangle(Game.ORIGINAL_WIDTH/2-m_buttonReset.getOffImage().getWidth()/2,283*Game.DENSITY_SCALE,256*Game.DENSITY_SCALE,90*Game.DENSITY_SCALE));
		
		m_buttonReset.setAction(new GenericListener() {
			
			@Override
			public void run() {
				// Any exception from the click sound or the state switch is printed, and the
				// screen stays as it is.
				try{
					SoundManager.play(m_game, R.raw.snd_button_click);
					m_game.enterState(m_game.state_optionsReset);
				}catch(Exception e){
					e.printStackTrace();
				}
				
			}
		});
		m_buttonReset.setImageIds(ImageLoader.UI_BTN_PROGRESS_RESET_OFF, ImageLoader.UI_BTN_PROGRESS_RESET_ON);
		
		m_buttonCredits = new GameButton();
		m_buttonCredits.setImageOff(ImageLoader.loadImage(ImageLoader.UI_BTN_CREDITS_OFF));
		m_buttonCredits.setImageOn(ImageLoader.loadImage(ImageLoader.UI_BTN_CREDITS_ON));
		
		m_buttonCredits.setBounds(new GameRectangle(Game.ORIGINAL_WIDTH/2-m_buttonCredits.getOffImage().getWidth()/2,370*Game.DENSITY_SCALE,256*Game.DENSITY_SCALE,90*Game.DENSITY_SCALE));
		m_buttonCredits.setAction(new GenericListener() {
			
			@Override
			public void run() {
				SoundManager.play(m_game, R.raw.snd_button_click);
				m_game.enterState(m_game.state_credits);
			}
		});
		m_buttonCredits.setImageIds(ImageLoader.UI_BTN_CREDITS_OFF, ImageLoader.UI_BTN_CREDITS_ON);
	}

	@Override
	public void reloadImages(boolean fromInit) {
		bg = ImageLoader.loadImage(ImageLoader.UI_BG_MAINMENU);
		bg2 = ImageLoader.loadImage(ImageLoader.UI_BG_OPTIONS);
		// In init the widgets are created only after this call, so touching them here would reach
		// null fields; init gives them freshly loaded images instead.
		if(!fromInit){
			m_musicVolumeSlider.reloadImages();
			m_soundVolumeSlider.reloadImages();
			m_buttonBack.reloadImages();
			m_buttonReset.reloadImages();
			m_buttonCredits.reloadImages();
		}
	}

	@Override
	public void unloadImages() {
		bg.delete();
		bg = null;
		bg2.delete();
		bg2 = null;
		m_musicVolumeSlider.unloadImages();
		m_soundVolumeSlider.unloadImages();
		m_buttonBack.unloadImages();
		m_buttonReset.unloadImages();
		m_buttonCredits.unloadImages();
	}

	@Override
	public void onResume(Context c){
		super.onResume(c);
		reloadImages(false);
	}
	@Override
	public void update(int delta) {
		m_buttonBack.update();
		m_buttonReset.update();
		m_buttonCredits.update();
	}

	@Override
	public void render(GL10 gl) {
		// The draw order sets the layering: backgrounds, then the back button, a dark band, the
		// text, and the remaining buttons, with the sliders on top.
		bg.draw(gl);
		bg2.draw(gl, (Game.ORIGINAL_WIDTH/2-bg2.getWidth()/2), 0f);
		m_buttonBack.draw(gl);
		
		gl.glColor4f(0f, 0f, 0f, 0.5f);
		Graphics.fillRect(gl, 0, (int)(110*Game.DENSITY_SCALE), Game.ORIGINAL_WIDTH, (int)(173*Game.DENSITY_SCALE));
		
		// The current colour is GL state, so it goes back to opaque white before the text and
		// later images are drawn.
		gl.glColor4f(1f, 1f, 1f, 1f);
		
		AngelCodeFont font = m_game.m_font_normal;
		
		// Each label sits 40 scaled units above its slider: 120 against 160, and 200 against 240.
		font.drawString(20*Game.DENSITY_SCALE, 120*Game.DENSITY_SCALE, "MUSIC VOLUME");
		
		font.drawString(20*Game.DENSITY_SCALE, 200*Game.DENSITY_SCALE, "SFX VOLUME");
		
		m_buttonReset.draw(gl);
		m_buttonCredits.draw(gl);
		m_musicVolumeSlider.draw(gl);
		m_soundVolumeSlider.draw(gl);
	}
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The widgets' return values are ignored; every widget sees every event, and the result
		// comes from the base class.
		m_buttonBack.onTouchEvent(event);
		m_buttonReset.onTouchEvent(event);
		m_buttonCredits.onTouchEvent(event);
		m_musicVolumeSlider.onTouchEvent(event);
		m_soundVolumeSlider.onTouchEvent(event);
		return super.onTouchEvent(event);
	}
	
	@Override
	public void onBackPressed() {
		// This does the same as the back button: click, save, then the main menu.
		super.onBackPressed();
		SoundManager.play(m_game, R.raw.snd_button_click);
		m_game.save();
		m_game.enterState(m_game.state_menu_main);
	}
	@Override
	public void load() {
		init(m_game.m_activity);
		m_game.addState(this);
	}
	@Override
	public String string() {
		return "Options Menu";
	}
}
