/*
 * Holds the motion and display state that moving objects add to TouchObject: velocity, landed and
 * dead flags, fade and angle, each with plain getters and setters, except m_dead, which only has a
 * getter.
 */
package org.alnoria.musteatbirds.objects;

import org.alnoria.musteatbirds.GamePoint;

public class GameObject extends TouchObject 
{
	/**
	 * Each object gets its own velocity point; setVX and setVY change it in place.
	 */
	public GamePoint m_velocity    = new GamePoint(0, 0);
	public boolean m_landed;
	public boolean m_dead;
	
	public float m_fade;
    public float m_angle;
	
	public float getFade() 
	{
		return m_fade;
	}

	public void setFade(float fade) 
	{
		this.m_fade = fade;
	}

	
	public float getAngle() 
	{
		return m_angle;
	}
	
	public void setAngle(float angle) 
	{
		this.m_angle = angle;
	}
	
	public boolean isDead() 
	{
		return m_dead;
	}
	
	public boolean isLanded() 
	{
		return m_landed;
	}
	
	public void setLanded(boolean landed) 
	{
		this.m_landed = landed;
	}
	
	public float getVY() 
	{
		return m_velocity.y;
	}
	
	public float getVX() 
	{
		return m_velocity.x;
	}

	public void setVX(float vx) 
	{
		m_velocity.x = vx;
	}
	
	public void setVY(float vy) 
	{
		m_velocity.y = vy;
	}
}
