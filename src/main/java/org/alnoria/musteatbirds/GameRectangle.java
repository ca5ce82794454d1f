/*
 * Axis-aligned rectangle stored as a float top-left corner plus width and height. Centre, far-edge
 * and point-containment results are derived from those four values, and GameSlider uses it to
 * place and hit-test its images.
 */
package org.alnoria.musteatbirds;

public class GameRectangle
{
	private float	m_x, m_y, m_width, m_height;

	public GameRectangle()
	{
	}

	public GameRectangle(int x, int y, int width, int height)
	{
		m_x = x;
		m_y = y;
		m_width = width;
		m_height = height;
	}

	public GameRectangle(float x, float y, float width, float height)
	{
		m_x = x;
		m_y = y;
		m_width = width;
		m_height = height;
	}

	public void setX(float x)
	{
		m_x = x;
	}

	public void setY(float y)
	{
		m_y = y;
	}

	/**
	 * Centring subtracts half the current size, so set the size first; e.g. width 40 centred at x
	 * 100 gives m_x 80.
	 */
	public void setLocationByCenter(int x, int y)
	{
		m_x = x - m_width / 2;
		m_y = y - m_height / 2;
	}

	/**
	 * Coordinates are truncated to int before centring, so 10.9 is treated as 10.
	 */
	public void setLocationByCenter(float x, float y)
	{
		setLocationByCenter((int) x, (int) y);
	}

	public void setSize(float width, float height)
	{
		m_width = width;
		m_height = height;
	}

	public void setHeight(float height)
	{
		m_height = height;
	}

	public void setWidth(float width)
	{
		m_width = width;
	}

	public float getX()
	{
		return m_x;
	}

	public float getCenterX()
	{
		return m_x + m_width / 2.0f;
	}

	public float getMaxX()
	{
		return m_x + m_width;
	}

	public float getY()
	{
		return m_y;
	}

	public float getCenterY()
	{
		return m_y + m_height / 2.0f;
	}

	public float getMaxY()
	{
		return m_y + m_height;
	}

	public float getWidth()
	{
		return m_width;
	}

	public float getHeight()
	{
		return m_height;
	}

	/**
	 * Points on the edges count as inside; containsExcludeBorder is the strict form.
	 */
	public boolean contains(int x, int y)
	{
		return x >= m_x && x <= m_x + m_width && y >= m_y && y <= m_y + m_height;
	}

	public boolean containsExcludeBorder(int x, int y)
	{
		return x > m_x && x < m_x + m_width && y > m_y && y < m_y + m_height;
	}

	/**
	 * Truncation can change the answer: with x 0 and width 10.5, the point 10.8 becomes 10 and
	 * tests inside.
	 */
	public boolean contains(float x, float y)
	{
		return contains((int) x, (int) y);
	}
}
