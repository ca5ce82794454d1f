/*
 * Attaches a position and optional per-frame pixel offsets to an Animation. update() passes
 * elapsed time to the animation. draw() centres the current frame on (m_x, m_y) when both offset
 * arrays are null, and otherwise draws it at that point plus the current frame's offsets.
 */
package org.alnoria.musteatbirds;

import javax.microedition.khronos.opengles.GL10;

public class AnimationContainer {
	public Animation m_animation;
	public int m_x, m_y;
	public int[] m_xOffsets, m_yOffsets;
	public void update(int delta) {
		m_animation.update(delta);
	}
	
	public void update() {
		update(1);
	}
	
	public void draw(GL10 gl) {
		if(m_xOffsets == null && m_yOffsets == null) {
			m_animation.getCurrentFrame().drawCentered(gl, m_x, m_y);
		} else {
			drawWithOffsets(gl);
		}
	}
	
	public void drawWithOffsets(GL10 gl) {
		// Both offset arrays must be non-null and have an entry for every frame index the
		// animation can reach.
		int index = m_animation.getCurrentFrameNumber();
		m_animation.getCurrentFrame().draw(gl, m_x + m_xOffsets[index], m_y + m_yOffsets[index]);
	}
	
	public void onResume(Game g) {
		if(m_animation != null) {
			m_animation.reloadImages();
		}
	}
}
