/*
 * Shows a text label of the form "size x combo" that pulses and fades when drawn with a bitmap
 * font. set() resets scale and alpha to 1, builds the string and restarts the frame count.
 * update() then lowers alpha and changes the scale on each call. draw() and drawCentered() wrap
 * the font call in a colour, translate and scale, and undo them afterwards. setFont() must be
 * called before either draw method.
 */
package org.alnoria.musteatbirds;

import javax.microedition.khronos.opengles.GL10;

import org.alnoria.musteatbirds.font.AngelCodeFont;

public class AnimationComboString {
	public int m_sizeType, m_comboType;
	public AngelCodeFont m_font;
	public float m_scaleModifier, m_alpha;
	public int m_x, m_y;
	public String m_string;
	public int m_frame;

	public AnimationComboString() {
	}
	
	public AnimationComboString(int size, int combo) {
		set(size, combo);
	}
	
	public void set(int size, int combo) {
		m_scaleModifier = 1;
		m_alpha = 1;
		m_sizeType = size;
		m_comboType = combo;
		m_string = "" + m_sizeType + " x " + m_comboType;
		m_frame = 0;
	}
	
	public void setFont(AngelCodeFont font) {
		m_font = font;
	}
	
	public void setLocation(int x, int y) {
		m_x = x;
		m_y = y;
	}
	
	public void update(int delta) {
		m_alpha -= 0.05F;
		// For the first ten updates the scale grows by 0.1, reaching about 2.0, and for the next
		// ten it shrinks back to about 1.0. After those twenty updates alpha has dropped to about
		// 0 (1 - 20 * 0.05).
		if(m_frame < 10) {
			m_scaleModifier += .1;
		} else {
			m_scaleModifier -= .1;
		}
		m_frame ++;
	}
	
	public void draw(GL10 gl) {
		gl.glColor4f(1,1,1,m_alpha);
		gl.glTranslatef(m_x, m_y,0);
		gl.glScalef(m_scaleModifier, m_scaleModifier, 0);
		m_font.drawString(0,0,m_string);
		// The scale is undone with its reciprocal and then the translate is reversed, so x and y
		// are back where they started apart from float rounding.
		gl.glScalef(1/m_scaleModifier, 1/m_scaleModifier, 0);
		gl.glTranslatef(-m_x, -m_y,0);
		gl.glColor4f(1,1,1,1);
	}

	public void drawCentered(GL10 gl) {
		gl.glColor4f(1,1,1,m_alpha);
		gl.glTranslatef(m_x, m_y,0);
		gl.glScalef(m_scaleModifier, m_scaleModifier, 0);
		// The half width and half height are subtracted in the scaled space, so the text stays
		// centred on (m_x, m_y) at any scale.
		m_font.drawString(0-m_font.getWidth(m_string) / 2, 0-m_font.getHeight(m_string) / 2,m_string);
		gl.glScalef(1/m_scaleModifier, 1/m_scaleModifier, 0);
		gl.glTranslatef(-m_x, -m_y,0);
		gl.glColor4f(1,1,1,1);
	}
}
