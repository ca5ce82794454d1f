/*
 * Base for game screens: it holds the Game and requires init, per-frame update, render and image
 * reload and unload. The enter, leave, onResume and back-press hooks do nothing unless overridden.
 */
package org.alnoria.musteatbirds;

import android.content.Context;
import android.view.MotionEvent;

import javax.microedition.khronos.opengles.GL10;

public abstract class GameState implements Loadable
{
	protected Game	m_game;

	public GameState(Game g)
	{
		m_game = g;
	}

	public abstract void init(Context context);

	public abstract void update(int deltaTime);

	public abstract void render(GL10 gl);

	public abstract void reloadImages(boolean init);

	public abstract void unloadImages();

	public void onResume(Context c)
	{

	}

	public void enter(GameState old)
	{

	}

	public void leave(GameState nstate)
	{

	}

	public void onBackPressed()
	{
		
	}

	/**
	 * Allow the GameState to utilise input
	 * 
	 * Return true if handled
	 */
	public boolean onTouchEvent(MotionEvent event)
	{
		// Unhandled by default, so input passes on.
		return false;
	}
}
