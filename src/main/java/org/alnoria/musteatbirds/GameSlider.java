/*
 * Horizontal slider whose nub image is dragged along a background image, mapping the nub centre to
 * a fraction of the background width. onTouchEvent runs a down-move-up grab through m_state and
 * passes getPercentage to the listener on each move. setImageIds must come before reloadImages,
 * and unloadImages leaves both images null.
 */
package org.alnoria.musteatbirds;

import android.view.MotionEvent;

import javax.microedition.khronos.opengles.GL10;

public class GameSlider
{
	public static final int		STATE_OFF	= 0, STATE_ON = 1;
	public Image				m_img_bg, m_img_nub;
	public GameRectangle		m_rect_bg, m_rect_nub;
	public GameSliderListener	m_action;
	public float				m_lowValue;
	public float				m_highValue;
	public int					m_state = STATE_OFF, m_state_downx = 0;

	public int					m_img_bg_id, m_img_nub_id;
	public float				m_defaultValue;

	public GameSlider(Image bg, Image nub, int x, int y, float defaultValue)
	{
		m_img_bg = bg;
		m_img_nub = nub;
		m_defaultValue = defaultValue;
		m_rect_bg = new GameRectangle();
		m_rect_bg.setX(x);
		m_rect_bg.setY(y);
		m_rect_bg.setSize(m_img_bg.getWidth(), m_img_bg.getHeight());

		m_rect_nub = new GameRectangle();
		m_rect_nub.setSize(m_img_nub.getWidth(), m_img_nub.getHeight());
		m_rect_nub.setX(x);
		// Centres the nub vertically on the background; setSliderToValue then replaces the x set
		// above.
		m_rect_nub.setY(m_rect_bg.getCenterY() - m_img_nub.getHeight() / 2);
		setSliderToValue(m_defaultValue);
	}

	public void reloadImages()
	{
		m_img_bg = ImageLoader.loadImage(m_img_bg_id);
		m_img_nub = ImageLoader.loadImage(m_img_nub_id);
	}

	public void unloadImages()
	{
		m_img_bg.delete();
		m_img_bg = null;
		m_img_nub.delete();
		m_img_nub = null;
	}

	public void setImageIds(int bg, int nub)
	{
		m_img_bg_id = bg;
		m_img_nub_id = nub;
	}

	/**
	 * value is a fraction of the track: bg x 100, width 200 and value 0.5 put the nub centre at
	 * 200.
	 */
	public void setSliderToValue(float value)
	{
		m_rect_nub.setX(m_rect_bg.getX() + (m_img_bg.getWidth() / 100.f) * (100.0f * value)
				- m_img_nub.getWidth() / 2);
	}

	/**
	 * Inverse of setSliderToValue after int truncation; a nub centre at 150 on that track gives
	 * 0.25.
	 */
	public float getPercentage()
	{
		int lx = (int) m_rect_bg.getX();
		int nx = (int) m_rect_nub.getCenterX();
		float diff = (nx - lx);
		return diff / m_rect_bg.getWidth();
	}

	public void setAction(GameSliderListener a)
	{
		m_action = a;
	}

	public boolean onTouchEvent(MotionEvent e)
	{
		if (e.getAction() == MotionEvent.ACTION_DOWN && m_state == STATE_OFF)
		{
			if (m_rect_nub.contains(e.getX(), e.getY()))
			{
				m_state = STATE_ON;
				// Keeps the grab offset inside the nub, so the nub doesn't jump under the finger
				// while dragging.
				m_state_downx = (int) (e.getX() - m_rect_nub.getX());
			}
		} else if (e.getAction() == MotionEvent.ACTION_MOVE && m_state == STATE_ON)
		{
			// The clamps keep the nub centre between the track's left and right ends.
			float newx = e.getX() - m_state_downx;
			if (newx < m_rect_bg.getX() - m_rect_nub.getWidth() / 2)
				newx = m_rect_bg.getX() - m_rect_nub.getWidth() / 2;
			if (newx > m_rect_bg.getMaxX() - m_rect_nub.getWidth() / 2)
				newx = m_rect_bg.getMaxX() - m_rect_nub.getWidth() / 2;

			m_rect_nub.setX(newx);
			if (m_action != null)
				m_action.run(getPercentage());

		} else if (e.getAction() == MotionEvent.ACTION_UP && m_state == STATE_ON)
		{
			m_state = STATE_OFF;
		}
		// Always false, so the event is never reported as consumed.
		return false;
	}

	public void draw(GL10 gl)
	{
		m_img_bg.draw(gl, m_rect_bg.getX(), m_rect_bg.getY());
		m_img_nub.draw(gl, m_rect_nub.getX(), m_rect_nub.getY());
	}
}
