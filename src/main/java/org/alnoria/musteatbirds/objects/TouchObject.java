/*
 * Base for on-screen objects that are hit-tested by touch, holding an origin point and a bounds
 * rectangle that move together. moveToXY, setX and setY keep the offset between the origin and the
 * bounds corner, so the rectangle follows the origin. Hit tests use the bounds with a 32-pixel
 * margin, and update, render and onTouchEvent do nothing until a subclass overrides them.
 */
package org.alnoria.musteatbirds.objects;

import android.graphics.Point;
import android.view.MotionEvent;

import javax.microedition.khronos.opengles.GL10;

import org.alnoria.musteatbirds.GamePoint;
import org.alnoria.musteatbirds.GameRectangle;

public class TouchObject 
{
	
	protected GameRectangle m_bounds;
	protected GamePoint m_origin;
	protected boolean m_touchable;
	protected boolean m_objectTouched;
	
	/**
	 * Leaves bounds and origin null, so they must be set before any move or hit test.
	 */
	public TouchObject()
	{
		this( null, null);
	}
	
	public TouchObject(GameRectangle rect, GamePoint origin) 
	{
		m_bounds = rect;
		m_origin = origin;
		m_touchable = true;
		m_objectTouched = false;
	}
	
	public GamePoint getOrigin()
	{
		return m_origin;
	}
	public float getX()
	{
		return m_origin.x;
	}
	
	public float getY()
	{
		return m_origin.y;
	}
	
	public boolean isTouchable()
	{
		return m_touchable;
	}

	public boolean hasBeenTouched()
	{
		return m_objectTouched;
	}
	
	public void setTouched(boolean f)
	{
		m_objectTouched = f;
	}
	
	public void setBounds(GameRectangle gameRectangle)
	{
		m_bounds = gameRectangle;
	}
	public void setOrigin(GamePoint gamePoint)
	{
		m_origin = gamePoint;
	}
	
	/**
	 * Keeps the origin-to-bounds offset; the origin is truncated to an int. Example: origin.x 100,
	 * bounds x 68, so the offset is 32; setX(150.7) puts the origin at 150 and bounds x at 118.
	 */
	public void setX(float x)
	{
		if ( m_origin == null  )
		{
			System.err.println( "BAD. Touch object's origin is null." );
		}
		else if (m_bounds == null )
		{
			System.err.println( "BAD. Touch object's bounds is null." );
		}
		float xDiff = m_origin.x - m_bounds.getX();
		m_origin.x = (int)x;
		m_bounds.setX(m_origin.x - xDiff);
	}
	
	public void setY(float y)
	{
		float yDiff = m_origin.y - m_bounds.getY();
		m_origin.y = (int)y;
		m_bounds.setY(m_origin.y-yDiff);
	}


	public GameRectangle getBounds()
	{
		return m_bounds;
	}
	
	/**
	 * True only when the rectangles do not overlap; edges that just touch count as overlapping
	 * because the checks are strict.
	 */
	public boolean isOutOfBounds(GameRectangle r2)
	{
		if ((m_bounds.getX() > r2.getX()+r2.getWidth())
			|| (m_bounds.getX() + m_bounds.getWidth() < r2.getX())
			|| (m_bounds.getY() > r2.getY() + r2.getHeight())
			|| (m_bounds.getY() + m_bounds.getHeight() < r2.getY()) )
		{
			return true;
		}
		else
			return false;
	}
	
	public void moveToXY(float x, float y)
	{
		float xDiff = m_origin.x - m_bounds.getX();
		float yDiff = m_origin.y - m_bounds.getY();
		m_origin.x = (int)x;
		m_origin.y = (int)y;
		m_bounds.setX(m_origin.x - xDiff);
		m_bounds.setY(m_origin.y-yDiff);
	}
	
	public float distanceToCenter(GamePoint pt)
	{
		// Uses the centre of the bounds rather than the origin, truncated to whole pixels.
		Point p1 = new Point( (int)(m_bounds.getX() + m_bounds.getWidth()/2), (int)(m_bounds.getY() + m_bounds.getHeight()/2) );
		p1.x -= pt.x;
		p1.y -= pt.y;
		return (float)Math.sqrt( p1.x*p1.x + p1.y*p1.y );
	}
	
	public boolean inBounds(int x, int y)
	{
			// Pads 32 pixels on every side so small objects are easier to touch.
			GameRectangle r = new GameRectangle(m_bounds.getX()-32, m_bounds.getY()-32, m_bounds.getWidth()+64, m_bounds.getHeight()+64);
			return r.contains(x, y);
	}
	public boolean inBounds(Point p)
	{
		return this.inBounds(p.x, p.y);
	}
	
	
	public void update(int delta)
	{
		
	}

	public void render(GL10 gl)
	{

	}
	
	public boolean onTouchEvent(MotionEvent event)
	{
		return false;
	}
}
