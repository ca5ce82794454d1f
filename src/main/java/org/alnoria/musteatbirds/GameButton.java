/*
 * A touchable image button with a rectangular hit area. A press inside the bounds arms it
 * (STATE_ON, drawn with the on image). A release inside while armed marks it
 * STATE_TO_BE_PROCESSED, and the next update() runs the listener and returns it to STATE_OFF. The
 * action therefore runs on the update path rather than inside the touch handler. A disabled button
 * is not drawn and does not consume touches. Setting image ids lets reloadImages() fetch both
 * images again from ImageLoader.
 */
package org.alnoria.musteatbirds;

import android.view.MotionEvent;

import javax.microedition.khronos.opengles.GL10;

/** Generic Button */
public class GameButton {
	public GameRectangle	m_bounds;
	public Image			m_off, m_on;
	/**
	 * A null id makes reloadImages() leave the matching image untouched.
	 */
	public Integer			m_off_id, m_on_id;
	public GenericListener	m_action;
	/**
	 * Holds one of the three STATE_ constants below.
	 */
	public int				m_state;
	public boolean 		m_enabled;

	public static final int STATE_ON					= 0;
	public static final int STATE_OFF					= 1;
	/**
	 * Set when a release lands on an armed button, and cleared by the next update() after the
	 * action runs.
	 */
	public static final int STATE_TO_BE_PROCESSED		= -1;
	
	
	public GameButton() {
		m_state = STATE_OFF;
		m_bounds = new GameRectangle();
		m_enabled = true;
	}

	public GameButton(Image imageOff, Image imageOn, 
			GenericListener clickListener)
	{
		this(imageOff, imageOn, clickListener, 0, 0);
	}

	/** Create button at given location, for given image. */
	public GameButton(Image imageOff, Image imageOn, 
			GenericListener clickListener, 
			int x, int y)
	{
		// The bounds take the off image's size, so imageOff must be non-null here.
		this(imageOff, imageOn, clickListener, x, y, imageOff.getWidth(), imageOff.getHeight());
	}

	public GameButton(Image imageOff, Image imageOn,
			GenericListener clickListener,
			int x, int y, int width, int height)
	{
		m_off 				= imageOff;
		m_on 				= imageOn;
		m_action 			= clickListener;
		m_state 			= STATE_OFF;
		m_bounds 			= new GameRectangle();
		m_bounds.setWidth(width);
		m_bounds.setHeight(height);
		this.setLocation(x, y);
		this.m_enabled		= true;
	}

	public void setImageOff(Image image) {
		m_off = image;
	}

	public void setImageOn(Image image) {
		m_on = image;
	}

	public void setBounds(GameRectangle r) {
		this.m_bounds = r;
	}
	
	public void setAction(GenericListener g) {
		m_action = g;
	}
	
	public GenericListener getAction() {
		return m_action;
	}
	
	public void setImageIds(Integer off, Integer on) {
		m_off_id = off;
		m_on_id = on;
	}
	
	public void reloadImages() {
		if(m_off_id != null) m_off = ImageLoader.loadImage(m_off_id);
		if(m_on_id != null) m_on = ImageLoader.loadImage(m_on_id);
	}
	
	public void unloadImages() {
		// Both images must be non-null. After the references are cleared, drawing needs the images
		// set again through reloadImages() with ids or through the setters.
		m_off.delete();
		m_off = null;
		m_on.delete();
		m_on = null;
	}
	
	public GameRectangle getBounds() {
		return m_bounds;
	}
	
	/** Center a button at (x, y) */
	public void setLocationByCenter(int x, int y) {
		// Uses the off image's size rather than the bounds, so after setSize() the two can
		// disagree. For example, a 64x32 image centred at (100, 50) gets its top-left corner at
		// (68, 34).
		setLocation(x - (m_off.getWidth() / 2), y - (m_off.getHeight() / 2));	
	}
	
	public void setX( int x )
	{
		setLocation( x, (int) m_bounds.getY() );
	}
	
	public void setY( int y )
	{
		setLocation( (int) m_bounds.getX(), y );
	}
	
	public void setLocation( int x, int y )
	{
		m_bounds.setX(x);
		m_bounds.setY(y);
	}

	public Image getOffImage()
	{
		return m_off;
	}
	
	public Image getOnImage()
	{
		return m_on;
	}
	
	private void draw(GL10 gl, int x, int y) {
		// STATE_TO_BE_PROCESSED is not STATE_OFF, so a released button shows the on image until
		// update() resets it.
		Image myImage = (m_state == STATE_OFF ? m_off : m_on);
		
		myImage.draw(gl, x, y);
	}
	
	public void draw(GL10 gl) {
		if(m_enabled) {
			draw(gl, (int)m_bounds.getX(), (int)m_bounds.getY());
		}
	}
	
	public void update() {		
		if(m_state == STATE_TO_BE_PROCESSED) {
			// m_action must be non-null once the button can reach this state.
			m_action.run();
			m_state = STATE_OFF;
		}
	}
	
	public boolean onTouchEvent(MotionEvent e) {
		if(!this.m_enabled) {
			return false;
		}
		
		
		if(e.getAction() == MotionEvent.ACTION_DOWN) {
			if (m_bounds.containsExcludeBorder((int) e.getX(), (int) e.getY())) {
				m_state = STATE_ON;
				return true;
			}
		} else if(e.getAction() == MotionEvent.ACTION_UP) {
			if(m_state == STATE_ON && m_bounds.containsExcludeBorder((int) e.getX(), (int) e.getY())) {
				m_state = STATE_TO_BE_PROCESSED;
				return true;
			}
			// Any other release, whether outside the bounds or without a prior press, disarms the
			// button.
			m_state = STATE_OFF;
		}
		
		// For moves, and for a press outside the bounds, the event counts as handled if it is
		// inside the bounds or the button is still armed, so dragging off a pressed button keeps
		// consuming events.
		return m_bounds.containsExcludeBorder((int) e.getX(), (int) e.getY()) || m_state == STATE_ON;
	}

	public void setSize(int w, int h) {
		m_bounds.setWidth(w);
		m_bounds.setHeight(h);
	}

	public int getX() {
		return (int) m_bounds.getX();
	}

	public void setEnabled(boolean b) {
		m_enabled = b;
	}
	
	public boolean isEnabled() {
		return m_enabled;
	}
	
	public int getY() {
		return (int) m_bounds.getY();
	}
	
	public int getCenterX() {
		// The centre is computed in float and then truncated to int.
		return (int) (m_bounds.getX() + m_bounds.getWidth() / 2);
	}
	
	public int getCenterY() {
		return (int) (m_bounds.getY() + m_bounds.getHeight() / 2);
	}
	
	public void setSize(float width, float height) {
		// Fractions are dropped by the cast, which truncates toward zero.
		setSize((int)width, (int)height);		
	}
}
