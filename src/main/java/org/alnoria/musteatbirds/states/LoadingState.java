/*
 * Runs a queue of Loadable jobs, one per frame, while drawing a progress bar, then switches to
 * nextState. Other states fill the queue with addLoadable, set nextState and enter this state;
 * enter resets firstFrame so the first update only measures the queue. Progress is drawn as
 * completed jobs out of enterSize, and the label names the job that runs next.
 */
package org.alnoria.musteatbirds.states;

import android.content.Context;
import android.view.MotionEvent;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

import org.alnoria.musteatbirds.Game;
import org.alnoria.musteatbirds.GameState;
import org.alnoria.musteatbirds.Graphics;
import org.alnoria.musteatbirds.Image;
import org.alnoria.musteatbirds.ImageLoader;
import org.alnoria.musteatbirds.Loadable;

public class LoadingState extends GameState {
	
	Image bg;
	Image mg;
	Image fg;
	
	/**
	 * Reset on every enter, so each visit first records the queue size.
	 */
	boolean firstFrame = true;
	public ArrayList<Loadable> m_loadables;
	/**
	 * Set to the preloader in init; callers overwrite it before entering, and nothing here resets
	 * it after use.
	 */
	public GameState nextState;
	
	/**
	 * Queue length seen on the first frame, kept at least 1 so the division in render never
	 * divides by zero.
	 */
	public int enterSize = 1;

	public LoadingState(Game g) {
		super(g);
		m_loadables = new ArrayList<Loadable>();
	}

	public void enter(GameState from) {
		super.enter(from);
		firstFrame = true;
	}

	public void reloadImages(boolean fromInit) {
		bg = ImageLoader.loadImage(ImageLoader.UI_BG_LOADING);
		mg = ImageLoader.loadImage(ImageLoader.UI_MG_LOADING);
		fg = ImageLoader.loadImage(ImageLoader.UI_FG_LOADING);
	}

	public void unloadImages() {
		bg.delete();
		bg = null;
		mg.delete();
		mg = null;
		fg.delete();
		fg = null;
	}

	public void init(Context c) {
		nextState = m_game.state_preloader;
		reloadImages(true);
	}
	
	public void onResume(Context c) {
		super.onResume(c);
		reloadImages(false);
	}

	public void load() {

	}
	
	public void addLoadable(Loadable l) {
		m_loadables.add(l);
	}
	
	public boolean isLoaded() {
		return m_loadables.size() == 0;
	}
	
	public void update(int delta) {
		// the first frame only records the queue size, one loadable is processed per later frame
		if(firstFrame)
		{
			firstFrame = false;
			// Example: four queued jobs give enterSize 4; an empty queue gives 1.
			enterSize = m_loadables.size() == 0 ? 1 : m_loadables.size();
		}
		else
		{
			if(!isLoaded())
			{
				// A job is removed only after its load returns, so render keeps labelling it until
				// then.
				m_loadables.get(0).load();
				m_loadables.remove(0);
			}
			else
			{
				// With an empty queue, the switch happens on the second update after entering.
				m_game.enterState(nextState);
			}
		}
	}
	
	public void render(GL10 gl) {
		
		gl.glColor4f(1.f, 1.f, 1.f, 1.f);
		// Background at full alpha, the middle layer at quarter alpha, then the foreground.
		bg.draw(gl, 0.f, 0.f);
		
		gl.glColor4f(1.f, 1.f, 1.f, 0.25f);
		mg.drawCentered(gl, Game.ORIGINAL_WIDTH / 2, Game.ORIGINAL_HEIGHT / 2);
		
		gl.glColor4f(1.f, 1.f, 1.f, 1.f);
		fg.drawCentered(gl, Game.ORIGINAL_WIDTH / 2, Game.ORIGINAL_HEIGHT / 2);
		
		// Track, fill and outline share one rectangle, 20 units in from the left and 50 up from
		// the bottom, drawn at rising opacity.
		gl.glColor4f(0.2f, 0.2f, 0.2f, 0.3f);
        Graphics.fillRect(gl, 
						(int) (20 * Game.DENSITY_SCALE), 
						(int) (Game.ORIGINAL_HEIGHT - 50 * Game.DENSITY_SCALE), 
						(int) (Game.ORIGINAL_WIDTH - 40 * Game.DENSITY_SCALE), 
						(int) (30 * Game.DENSITY_SCALE)
        				);
        
		gl.glColor4f(0.2f, 0.2f, 0.2f, 0.6f);
        int width100pc = (int) (Game.ORIGINAL_WIDTH - 40 * Game.DENSITY_SCALE);
        // Example: width100pc 280 and enterSize 3 give part 93; after two jobs partsDone is 2 and
        // the fill is 186 wide, so integer division can leave the bar short of full.
        int part = width100pc / enterSize;
        int partsDone = enterSize - m_loadables.size();
        Graphics.fillRect(gl, 
						(int) (20 * Game.DENSITY_SCALE), 
						(int) (Game.ORIGINAL_HEIGHT - 50 * Game.DENSITY_SCALE), 
						part * partsDone,
						(int) (30 * Game.DENSITY_SCALE)
						);

		gl.glColor4f(0.2f, 0.2f, 0.2f, 1.f);
        Graphics.drawRect(gl, 
							(int) (20 * Game.DENSITY_SCALE), 
							(int) (Game.ORIGINAL_HEIGHT - 50 * Game.DENSITY_SCALE), 
							(int) (Game.ORIGINAL_WIDTH - 40 * Game.DENSITY_SCALE), 
							(int) (30 * Game.DENSITY_SCALE)
						);
        
        if(m_loadables.size() != 0)
        {
        	gl.glColor4f(1.f, 1.f, 1.f, 1.f);
        	
        	Loadable l = m_loadables.get(0);
	    	// The label is skipped while m_font_normal is still null.
	    	if(m_game.m_font_normal!=null)
	    		m_game.m_font_normal.drawStringCentered(
	    				Game.ORIGINAL_HEIGHT-(int) (46 * Game.DENSITY_SCALE), 
	    				l.string().toUpperCase(), 0, Game.ORIGINAL_WIDTH);
	    	
        }
	}

	public boolean onTouchEvent(MotionEvent event) {
		return super.onTouchEvent(event);
	}

	public void onBackPressed() {
		super.onBackPressed();
	}

	public String string() {
		return "Loading Screen";
	}

}
