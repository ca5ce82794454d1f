/*
 * An Android activity that shows the Game view full screen and forwards input and lifecycle events
 * to it. Each touch is mapped from screen pixels back into game coordinates before it reaches the
 * game's current state. Back presses go to that state, and resume and pause go to the game. On
 * destroy the activity releases music and clears static flags on Game and Image.
 */
package org.alnoria.musteatbirds;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;

public class GameActivity extends Activity {

	public Game m_game;
	public static boolean DO_SCALING = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		
		// On Android, window features must be requested before setContentView is called.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);


		m_game = new Game(this);
		setContentView(m_game);
	}
	
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// This inverts the render transform in reverse order: remove the translation, then divide
		// by the scale. For example, with a translation of 40 and a scale of 2, a screen x of 240
		// becomes (240 - 40) / 2 = 100.
		event.setLocation(event.getX()-Game.POST_SCALE_TRANSLATE_X, event.getY()-Game.POST_SCALE_TRANSLATE_Y);
		
		//inverse
		event.setLocation(event.getX() * (1 / Game.SCALE_X), event.getY() * (1 / Game.SCALE_Y));
		
		//short pause before passing the event on
		try {
			// This sleeps the UI thread for 10 ms on every touch event it handles.
			Thread.sleep(10);
		} catch (InterruptedException ex) {
			ex.printStackTrace();
		}
		
		return m_game.getCurrentState().onTouchEvent(event);
	}
	
	@Override
	public void onBackPressed() {
		m_game.getCurrentState().onBackPressed();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		MusicManager.release();
		Game.HAS_LOOPER = false;
		Image.s_initted = false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The game's activity reference is reassigned on every resume, before the game's own
		// onResume runs.
		m_game.m_activity = this;
		m_game.onResume();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		m_game.onPause();
	}
	
	/**
	 * The density is cached in a static field on the first call, so later calls and later activity
	 * instances reuse the first display's value.
	 */
	private static Integer s_screen_density = null;
	public int getScreenDensity() {
		if( s_screen_density != null ) {
			return s_screen_density;
		} else {
			final DisplayMetrics dm = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(dm);

			s_screen_density = dm.densityDpi;
			return dm.densityDpi;
		}
	}
}
