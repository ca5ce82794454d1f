/*
 * Shows an upgrade screen with two buttons over one background. Upgrade opens an external view
 * intent. Quit, which the back key also runs, reloads the menu through the loading state, which
 * then hands over to the lite preloader. init builds the widgets after reloadImages(true) has
 * loaded only the background.
 */
package org.alnoria.musteatbirds.states;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;

import javax.microedition.khronos.opengles.GL10;

import org.alnoria.musteatbirds.Game;
import org.alnoria.musteatbirds.GameActivity;
import org.alnoria.musteatbirds.GameButton;
import org.alnoria.musteatbirds.GameState;
import org.alnoria.musteatbirds.GenericListener;
import org.alnoria.musteatbirds.Image;
import org.alnoria.musteatbirds.ImageLoader;
import org.alnoria.musteatbirds.R;
import org.alnoria.musteatbirds.ReloadMenuLoadable;
import org.alnoria.musteatbirds.SoundManager;

public class UpsellState extends GameState {

			public GameButton upgradeButton;
			public GameButton m_buttonQuit;
			public Image bg;
			
			public UpsellState(Game g) {
				super(g);
			}

			@Override
			public void init(Context c) {
				reloadImages(true);
				upgradeButton = new GameButton();
				upgradeButton.setImageOff(ImageLoader.loadImage(ImageLoader.LITE_UI_BTN_UPGRADE_OFF));
				upgradeButton.setImageOn(ImageLoader.loadImage(ImageLoader.LITE_UI_BTN_UPGRADE_ON));
				upgradeButton.setAction(new GenericListener() {
					
					@Override
					public void run() {
						// Starts an activity that views a search URI; no click sound is played.
						Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pname:org.alnoria.musteatbirds"));
						m_game.m_activity.startActivity(i);
					}
				});
				upgradeButton.setSize(upgradeButton.getOffImage().getWidth(), upgradeButton.getOffImage().getHeight());
				// The button goes in the bottom-right corner: x is the screen width minus the
				// image width, and y is 100 scaled units above the bottom.
				upgradeButton.setLocation(Game.ORIGINAL_WIDTH-upgradeButton.getOffImage().getWidth(), Game.ORIGINAL_HEIGHT-(int)(100*Game.DENSITY_SCALE));
				upgradeButton.setImageIds(ImageLoader.LITE_UI_BTN_UPGRADE_OFF, ImageLoader.LITE_UI_BTN_UPGRADE_ON);
				
				m_buttonQuit = new GameButton();
				m_buttonQuit.setImageOff(ImageLoader.loadImage(ImageLoader.UI_BTN_QUIT_OFF));
				m_buttonQuit.setImageOn(ImageLoader.loadImage(ImageLoader.UI_BTN_QUIT_ON));
				m_buttonQuit.setSize(m_buttonQuit.getOffImage().getWidth(), m_buttonQuit.getOffImage().getHeight());
				// The button goes at the bottom left, 10 scaled units from the left edge and 103
				// above the bottom.
				m_buttonQuit.setLocation((int)(10*Game.DENSITY_SCALE), Game.ORIGINAL_HEIGHT-(int)(103*Game.DENSITY_SCALE));
				m_buttonQuit.setAction(new GenericListener() {
					
					@Override
					public void run() {
						// The loading state is reset on every press: its next state is set and its
						// list cleared, so the list then holds only the menu reload before the
						// state is entered.
						m_game.state_loading.nextState = m_game.state_preloader_lite;
						m_game.state_loading.m_loadables.clear();
						
						// The completion callback is empty, so moving on is left to the loading
						// state's nextState.
						m_game.state_loading.addLoadable(new ReloadMenuLoadable(m_game, new GenericListener() {
							
							@Override
							public void run() {
								// nothing happens here
							}
						}));
						m_game.enterState(m_game.state_loading);
					}
				});
				m_buttonQuit.setImageIds(ImageLoader.UI_BTN_QUIT_OFF, ImageLoader.UI_BTN_QUIT_ON);
				// Above a reported density of 160, the upgrade button moves 20 pixels left and 18
				// down, unscaled.
				if(((GameActivity)m_game.m_activity).getScreenDensity()>160){
					upgradeButton.setLocation(upgradeButton.getX()-20, upgradeButton.getY()+18);
				}
			}

			@Override
			public void onResume(Context c){
				super.onResume(c);
				reloadImages(false);
			}
			
			@Override
			public void update(int delta) {
				upgradeButton.update();
				m_buttonQuit.update();
			}
			
			@Override 
			public boolean onTouchEvent(MotionEvent event){
				upgradeButton.onTouchEvent(event);
				m_buttonQuit.onTouchEvent(event);
				// The base class handler is not called here, and false is always returned.
				return false;
			}

			@Override
			public void render(GL10 gl) {
				bg.draw(gl);
				upgradeButton.draw(gl);
				m_buttonQuit.draw(gl);
			}
			
			@Override
			public void onBackPressed() {
				super.onBackPressed();
				// The click is played here because the quit action itself plays none.
				SoundManager.play(m_game, R.raw.snd_button_click);
				m_buttonQuit.getAction().run();
			}

			@Override
			public void load() {
				init(m_game.m_activity);
				m_game.addState(this);
			}

			@Override
			public String string() {
				return "Upsell Screen";
			}

			@Override
			public void reloadImages(boolean fromInit) {
				bg = ImageLoader.loadImage(ImageLoader.LITE_UI_BG_UPSELL);
				// The buttons exist only after init, so they are reloaded only on a resume.
				if(!fromInit){
					upgradeButton.reloadImages();
					m_buttonQuit.reloadImages();
				}
			}

			@Override
			public void unloadImages() {
				bg.delete();
				bg = null;
				upgradeButton.unloadImages();
				m_buttonQuit.unloadImages();
			}
		}
