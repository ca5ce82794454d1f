/*
 * Displays a splash image for showPreloadFor units of update delta and then a start image. A press
 * followed by a release on the start image leads to the main menu, and the back key ends the
 * activity.
 */
package org.alnoria.musteatbirds.states;

import android.content.Context;
import android.view.MotionEvent;

import javax.microedition.khronos.opengles.GL10;

import org.alnoria.musteatbirds.Game;
import org.alnoria.musteatbirds.GameState;
import org.alnoria.musteatbirds.Image;
import org.alnoria.musteatbirds.ImageLoader;
import org.alnoria.musteatbirds.R;
import org.alnoria.musteatbirds.SoundManager;

public class PreloaderState extends GameState {
	
	public Image pre_bg;
	public Image bg;
	/**
	 * 0 waits for a press, 1 has seen it and 2 has seen the release, and only 2 lets update switch
	 * screens.
	 */
	public int m_state = 0;
	int preloadTimer = 0;
	int showPreloadFor = 3000;
	
	public PreloaderState(Game g) {
		super(g);
	}

	@Override
	public void init(Context c) {
		reloadImages(true);
	}

	@Override
	public void reloadImages(boolean fromInit) {
		pre_bg = ImageLoader.loadImage(ImageLoader.UI_BG_PRELOADER);
		bg = ImageLoader.loadImage(ImageLoader.UI_BG_START);
	}

	@Override
	public void unloadImages() {
	try{
		pre_bg.delete();
		pre_bg = null;
		bg.delete();
		bg = null;
	}catch(NullPointerException e){
	}
	}

	@Override
	public void onResume(Context c) {
		super.onResume(c);
		reloadImages(false);
	}
	
	@Override
	public void update(int delta) {
		preloadTimer+=delta;
		// The timer is held at the limit, so it stays at 3000 once reached however many frames
		// follow.
		if(preloadTimer>=showPreloadFor)preloadTimer = showPreloadFor;
		if(preloadTimer >= showPreloadFor && m_state==2){
			SoundManager.play(m_game, R.raw.snd_button_click);
			m_game.enterState(m_game.state_menu_main);
		}
	}
	
	@Override
	public void enter(GameState from){
		super.enter(from);
		// Resetting only the tap state means a return here needs a fresh tap, but the splash is
		// not shown again.
		m_state=0;
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if(preloadTimer >= showPreloadFor){
			// Counting only presses and releases that arrive after the splash keeps an early tap
			// from skipping the start image.
			if(event.getAction()==MotionEvent.ACTION_DOWN && m_state==0){
				m_state=1;
			}else if(event.getAction()==MotionEvent.ACTION_UP && m_state==1){
				m_state=2;
			}
		}
		return super.onTouchEvent(event);
	}

	@Override
	public void render(GL10 gl) {
		if(preloadTimer < showPreloadFor){
			pre_bg.draw(gl);
		}else{
			bg.draw(gl);
		}
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		System.gc();
		m_game.m_activity.finish();
	}

	@Override
	public void load() {
		init(m_game.m_activity);
		m_game.addState(this);
	}

	@Override
	public String string() {
		return "Preloader";
	}
}
