/*
 * Draws an achievement banner as a half-alpha black strip along the bottom of the screen with
 * centred text. It stays fully opaque for 500 ms and then fades out with a cubic ease-in over the
 * next 2000 ms.
 */
package org.alnoria.musteatbirds;

import javax.microedition.khronos.opengles.GL10;

public class AwardContainer {
	Game m_game;
	public float m_alpha;
	int m_timer;
	String m_string;
	
	public AwardContainer(Game game, String achievement) {
		m_game = game;
		m_string = achievement;
		m_alpha = 1;
		m_timer = 0;
	}
	
	public void update(int delta) {
		if(m_timer < 500) {
			m_alpha = 1;
		} else { 
			// For example, at timer 1500 the eased time is 1000/2000 = 0.5, so alpha = 1 - 0.125 =
			// 0.875. Easing caps time at the duration, so from 2500 ms on alpha stays at 0.
			m_alpha = Easing.CubicIn.ease(m_timer - 500, 1,-1,2000);
		}
		// The timer advances after alpha is computed, so alpha lags one delta behind the timer.
		m_timer += delta;
	}
	
	public void draw(GL10 gl) {
		gl.glColor4f(0, 0, 0, m_alpha / 2);
		Graphics.fillRect(gl, 0, Game.ORIGINAL_HEIGHT - (int)(Game.DENSITY_SCALE * 30), Game.ORIGINAL_WIDTH,(int) (Game.DENSITY_SCALE * 30));
		gl.glColor4f(1,1,1,m_alpha);
		m_game.m_font_normal.drawStringCenteredAtPoint(Game.ORIGINAL_WIDTH / 2, Game.ORIGINAL_HEIGHT - 18 * Game.DENSITY_SCALE, m_string);
		gl.glColor4f(1,1,1,1);
	}

}
