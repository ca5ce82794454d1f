/*
 * Main menu: a background, a centred column of five navigation buttons, a back button in the
 * top-left corner and a help button in the bottom-right corner. Each button action plays the click
 * sound and enters another state on m_game; the online button instead opens the OpenFeint
 * dashboard and shows a message through an AwardContainer if that throws. init builds every
 * button, so it must run before onTouchEvent, update, render, onResume or unloadImages, which all
 * dereference them. load runs init and registers the state.
 */
package org.alnoria.musteatbirds.states;

import android.content.Context;
import android.view.MotionEvent;

import com.openfeint.api.ui.Dashboard;

import javax.microedition.khronos.opengles.GL10;

import org.alnoria.musteatbirds.AwardContainer;
import org.alnoria.musteatbirds.Game;
import org.alnoria.musteatbirds.GameButton;
import org.alnoria.musteatbirds.GameState;
import org.alnoria.musteatbirds.GenericListener;
import org.alnoria.musteatbirds.Image;
import org.alnoria.musteatbirds.ImageLoader;
import org.alnoria.musteatbirds.R;
import org.alnoria.musteatbirds.SoundManager;

public class MainMenuState extends GameState {

	/**
	 * Loaded by reloadImages, deleted and nulled by unloadImages.
	 */
	public Image		m_bg;
	GameButton			m_buttonMissions;
	GameButton			m_buttonChallenge;
	GameButton			m_buttonAwards;
	GameButton			m_buttonOnline;
	GameButton			m_buttonOptions;
	GameButton			m_buttonBack;
	GameButton			m_buttonHelp;
	
	public MainMenuState(Game g) {
		super(g);
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		// Every button sees each touch; none stops the others.
		m_buttonMissions.onTouchEvent(e);
		m_buttonChallenge.onTouchEvent(e);
		m_buttonAwards.onTouchEvent(e);
		m_buttonOnline.onTouchEvent(e);
		m_buttonOptions.onTouchEvent(e);
		m_buttonBack.onTouchEvent(e);
		m_buttonHelp.onTouchEvent(e);

		return super.onTouchEvent(e);
	}

	public void init(Context c) {
		// Only the background loads here; the buttons are built below.
		reloadImages(true);		
		
		// cury starts at 23 and grows by 87 per button while each button is 90 tall, so neighbours
		// overlap by 3 units. At DENSITY_SCALE 1 the tops are 23, 110, 197, 284 and 371.
		int cury = (int)(23.f * Game.DENSITY_SCALE);
		int yspacing = (int)(87.0f * Game.DENSITY_SCALE);
		m_buttonMissions = new GameButton(
				ImageLoader.loadImage(ImageLoader.UI_BTN_MISSIONS_OFF),
				ImageLoader.loadImage(ImageLoader.UI_BTN_MISSIONS_ON),
				new GenericListener() {	public void run() {
					SoundManager.play(m_game, R.raw.snd_button_click);
					m_game.enterState(m_game.state_menu_mission);
				}},
				0, cury, (int)(256 * Game.DENSITY_SCALE), (int)(90 * Game.DENSITY_SCALE)
				);
		m_buttonMissions.setImageIds(ImageLoader.UI_BTN_MISSIONS_OFF, ImageLoader.UI_BTN_MISSIONS_ON);
		
		cury += yspacing;
		m_buttonChallenge = new GameButton(
				ImageLoader.loadImage(ImageLoader.UI_BTN_CHALLENGES_OFF),
				ImageLoader.loadImage(ImageLoader.UI_BTN_CHALLENGES_ON),
				new GenericListener() {	public void run() {
					SoundManager.play(m_game, R.raw.snd_button_click);
					m_game.enterState(m_game.state_menu_challenge);
				}},
				0, cury, (int)(256 * Game.DENSITY_SCALE), (int)(90 * Game.DENSITY_SCALE)
				);
		m_buttonChallenge.setImageIds(ImageLoader.UI_BTN_CHALLENGES_OFF, ImageLoader.UI_BTN_CHALLENGES_ON);

		cury += yspacing;
		m_buttonAwards = new GameButton(
				ImageLoader.loadImage(ImageLoader.UI_BTN_AWARDS_OFF),
				ImageLoader.loadImage(ImageLoader.UI_BTN_AWARDS_ON),
				new GenericListener() {	public void run() {
					SoundManager.play(m_game, R.raw.snd_button_click);
					m_game.enterState(m_game.state_awards);
				}},
				0, cury, (int)(256 * Game.DENSITY_SCALE), (int)(90 * Game.DENSITY_SCALE)
				);
		m_buttonAwards.setImageIds(ImageLoader.UI_BTN_AWARDS_OFF, ImageLoader.UI_BTN_AWARDS_ON);

		cury += yspacing;
		m_buttonOnline = new GameButton(
				ImageLoader.loadImage(ImageLoader.UI_BTN_ONLINEHIGHSCORES_OFF),
				ImageLoader.loadImage(ImageLoader.UI_BTN_ONLINEHIGHSCORES_ON),
				new GenericListener() {	public void run() {
					SoundManager.play(m_game, R.raw.snd_button_click);
					try
					{
						// Any exception from opening the dashboard is caught and replaced by a
						// message set on m_game.m_awardContainer.
						Dashboard.open();
					}
					catch (Exception e) 
					{
						m_game.m_awardContainer = new AwardContainer(m_game, "Could not open OpenFeint");
					}
				}},
				0, cury, (int)(256 * Game.DENSITY_SCALE), (int)(90 * Game.DENSITY_SCALE)
				);
		m_buttonOnline.setImageIds(ImageLoader.UI_BTN_ONLINEHIGHSCORES_OFF, ImageLoader.UI_BTN_ONLINEHIGHSCORES_ON);

		cury += yspacing;
		m_buttonOptions = new GameButton(
				ImageLoader.loadImage(ImageLoader.UI_BTN_OPTIONS_OFF),
				ImageLoader.loadImage(ImageLoader.UI_BTN_OPTIONS_ON),
				new GenericListener() {	public void run() {
					SoundManager.play(m_game, R.raw.snd_button_click);
					m_game.enterState(m_game.state_options);
				}},
				0, cury, (int)(256 * Game.DENSITY_SCALE), (int)(90 * Game.DENSITY_SCALE)
				);
		m_buttonOptions.setImageIds(ImageLoader.UI_BTN_OPTIONS_OFF, ImageLoader.UI_BTN_OPTIONS_ON);

		cury += yspacing;

		// Centring uses the off image width, not the 256 set above: x = W/2 - imageWidth/2, so W
		// 480 with a 256-wide image gives 112.
		m_buttonMissions.setX(Game.ORIGINAL_WIDTH/2 - m_buttonMissions.getOffImage().getWidth()/2);
		m_buttonChallenge.setX(Game.ORIGINAL_WIDTH/2 - m_buttonChallenge.getOffImage().getWidth()/2);
		m_buttonAwards.setX(Game.ORIGINAL_WIDTH/2 - m_buttonAwards.getOffImage().getWidth()/2);
		m_buttonOnline.setX(Game.ORIGINAL_WIDTH/2 - m_buttonOnline.getOffImage().getWidth()/2);
		m_buttonOptions.setX(Game.ORIGINAL_WIDTH/2 - m_buttonOptions.getOffImage().getWidth()/2);
		
		m_buttonBack = new GameButton(	
				ImageLoader.loadImage(ImageLoader.UI_BTN_BACK_OFF),
				ImageLoader.loadImage(ImageLoader.UI_BTN_BACK_ON),
				new GenericListener() {	public void run() {
					SoundManager.play(m_game, R.raw.snd_button_click);
					m_game.enterState(m_game.state_preloader);
				}});
		// Placed at the top-left corner and sized to its image.
		m_buttonBack.setLocation(0, 0);
		m_buttonBack.setSize(m_buttonBack.getOffImage().getWidth(), m_buttonBack.getOffImage().getHeight());
		m_buttonBack.setImageIds(ImageLoader.UI_BTN_BACK_OFF, ImageLoader.UI_BTN_BACK_ON);
		m_buttonHelp = new GameButton();
		m_buttonHelp.setImageOff(ImageLoader.loadImage(ImageLoader.UI_BTN_HELP));
		// The same image serves both states, so pressing Help changes nothing visually.
		m_buttonHelp.setImageOn(ImageLoader.loadImage(ImageLoader.UI_BTN_HELP));
		m_buttonHelp.setSize(	m_buttonHelp.getOffImage().getWidth(), 
								m_buttonHelp.getOffImage().getHeight()
							);
		// Placed flush with the bottom-right corner using its image size.
		m_buttonHelp.setLocation(	Game.ORIGINAL_WIDTH - m_buttonHelp.getOffImage().getWidth(), 
									Game.ORIGINAL_HEIGHT - m_buttonHelp.getOffImage().getHeight()
								);
		m_buttonHelp.setAction(new GenericListener() {	public void run() {
			SoundManager.play(m_game, R.raw.snd_button_click);
			// Help is told to return to this menu when it closes.
			m_game.state_help.m_nextOption = HelpState.MAIN_MENU;
			m_game.state_help.nextState = m_game.state_menu_main;
			m_game.enterState(m_game.state_help);
		}});
		m_buttonHelp.setImageIds(ImageLoader.UI_BTN_HELP, ImageLoader.UI_BTN_HELP);
	}

	public void reloadImages(boolean fromInit) {
		// The background is always reloaded; the buttons only when not called from init, since
		// they do not exist yet then.
		m_bg = ImageLoader.loadImage(ImageLoader.UI_BG_MAINMENU);
		
		if(!fromInit)
		{
			m_buttonMissions.reloadImages();
			m_buttonChallenge.reloadImages();
			m_buttonAwards.reloadImages();
			m_buttonOnline.reloadImages();
			m_buttonOptions.reloadImages();
			m_buttonBack.reloadImages();
			m_buttonHelp.reloadImages();
		}
	}
	
	public void unloadImages() {
		m_bg.delete();
		m_bg = null;
		
		m_buttonMissions.unloadImages();
		m_buttonChallenge.unloadImages();
		m_buttonAwards.unloadImages();
		m_buttonOnline.unloadImages();
		m_buttonOptions.unloadImages();
		m_buttonBack.unloadImages();
		m_buttonHelp.unloadImages();
	}

	public void onResume(Context c) {
		super.onResume(c);
		reloadImages(false);
	}
	
	public void update(int delta) {
		m_buttonMissions.update();
		m_buttonChallenge.update();
		m_buttonAwards.update();
		m_buttonOnline.update();
		m_buttonOptions.update();
		m_buttonBack.update();
		m_buttonHelp.update();
	}

	public void render(GL10 gl) {

		// Background first, so the buttons draw on top.
		m_bg.draw(gl);

		m_buttonMissions.draw(gl);
		m_buttonChallenge.draw(gl);
		m_buttonAwards.draw(gl);
		m_buttonOnline.draw(gl);
		m_buttonOptions.draw(gl);
		m_buttonBack.draw(gl);
		m_buttonHelp.draw(gl);
	}
	

	public void onBackPressed() {
		super.onBackPressed();
		SoundManager.play(m_game, R.raw.snd_button_click);
		// Back leaves to the preloader, the same target as the back button.
		m_game.enterState(m_game.state_preloader);
	}

	public void load() {
		init(m_game.m_activity);
		m_game.addState(this);
	}

	public String string() {
		return "Main Menu";
	}
}
