/*
 * Models one falling enemy whose type, 0 to 7, indexes the score, radius and descent-cap tables
 * and InGameState.s_bird_images. updateRandomlyPositionedWithType reuses an instance by placing it
 * above the top edge at a random x; move then applies gravity, edge drift and swing until it
 * reaches GameConstants.GROUND, and afterwards only fades it. render draws current_image at
 * m_origin with m_fade as alpha.
 */
package org.alnoria.musteatbirds.objects;

import javax.microedition.khronos.opengles.GL10;

import org.alnoria.musteatbirds.Game;
import org.alnoria.musteatbirds.GameConstants;
import org.alnoria.musteatbirds.GamePoint;
import org.alnoria.musteatbirds.GameRectangle;
import org.alnoria.musteatbirds.Image;
import org.alnoria.musteatbirds.states.InGameState;

public class Enemy extends GameObject 
{
	public static int[] s_baseScore = { 1, 2, 3, 5, 10, 100,100,0 }; 

	/**
	 * All eight radii are 48 scaled by DENSITY_SCALE and truncated to int.
	 */
	public static final int[] s_typeRadius = { (int)(Game.DENSITY_SCALE * 48), (int)(Game.DENSITY_SCALE * 48), (int)(Game.DENSITY_SCALE * 48), 
											   (int)(Game.DENSITY_SCALE * 48), (int)(Game.DENSITY_SCALE * 48), (int)(Game.DENSITY_SCALE * 48), 
							 				   (int)(Game.DENSITY_SCALE * 48), (int)(Game.DENSITY_SCALE * 48) };
	
	static float[]  MAX_DESCENT_SPEED = new float[] { GameConstants.BIRD_MAX_DESENT1, GameConstants.BIRD_MAX_DESENT2, GameConstants.BIRD_MAX_DESENT3, GameConstants.BIRD_MAX_DESENT4, GameConstants.BIRD_MAX_DESENT5,
													  GameConstants.CAKE_MAX_DESENT, GameConstants.CAKE_MAX_DESENT, GameConstants.BOMB_MAX_DESENT1 };
	public Image current_image;
	
	private boolean m_newExplode;
	
	private int 	   m_type;
	private int     m_health;
	
	/**
	 * Horizontal speed chosen at spawn; move keeps later velocity within this magnitude.
	 */
	public float   m_originalVX;
	public float   m_swing;
	
	public Enemy()
	{
		super();
		m_origin  = new GamePoint(0, 0);
		m_bounds  = new GameRectangle(0,0,0,0);
	}

	/**
	 * Requires type 0 to 7, else the table lookups throw.
	 */
	public void updateRandomlyPositionedWithType(int type)
	{
        this.setType(type);

        m_newExplode = false;
        
        // Java's remainder keeps the dividend's sign, so a negative nextInt gives x at or below 0;
        // the final clamp lifts it to the radius.
        m_origin.x = InGameState.staticReference.m_random.nextInt() % Game.ORIGINAL_WIDTH;
        m_origin.y = (type == 3 || type == 4) ? -64 * Game.DENSITY_SCALE : -32 * Game.DENSITY_SCALE;
        
        // The remainder lies in -14..14, so the speed is -1.4..1.4 in 0.1 steps, e.g. 7 gives 0.7;
        // an exact 0 becomes 0.5.
        m_velocity.x = InGameState.staticReference.m_random.nextInt() % 15;
        m_velocity.x/=10.0f;
        if (m_velocity.x==0)
        	m_velocity.x=.5f;
        
		if (m_origin.x>Game.ORIGINAL_WIDTH/2)
        	m_velocity.x=-m_velocity.x;

		// Types above 4 fall straight down and are kept 48 scaled units from either edge.
		if (type>4)
		{
			m_velocity.x=0;
			if (m_origin.x < (48 * Game.DENSITY_SCALE))
				m_origin.x=(48 * Game.DENSITY_SCALE);
			else if (m_origin.x > Game.ORIGINAL_WIDTH-(48 * Game.DENSITY_SCALE))
				m_origin.x=Game.ORIGINAL_WIDTH-(48 * Game.DENSITY_SCALE);
		}
		
		m_velocity.y = 0;
   	
	    m_originalVX = m_velocity.x;
	    
        this.setAngle(0);
        this.setLanded(false);
        this.setFade(1);

        m_swing = type<=4 ? 20 * Game.DENSITY_SCALE : 0;
        
        this.setHealth(type == 4 ? 3 : 1);
        
        // keep the whole sprite inside the screen
        if (m_origin.x < s_typeRadius[type])
	        m_origin.x = s_typeRadius[type];
        else if (m_origin.x > (Game.ORIGINAL_WIDTH - s_typeRadius[type]))
	        m_origin.x = (Game.ORIGINAL_WIDTH - s_typeRadius[type]);
        
	}

	public int getRadius()
	{
		return s_typeRadius[m_type];
	}
	
	public void setNewExplode(boolean expl)
	{
		m_newExplode = expl;
	}
	
	public boolean isNewExplode()
	{
		return m_newExplode;
	}
	
	public int getType() 
	{
		return m_type;
	}

	
	/**
	 * Only type 0 resets health here; other types keep theirs until setHealth is called.
	 */
	public void setType(int type) 
	{
		this.m_type = type;
		
	    current_image = InGameState.s_bird_images[type];
	    if (type == 0)
	        this.m_health = 1;
	}

	/**
	 * Returns true only on the call that reaches GROUND; later calls just lower m_fade by 0.025,
	 * reaching 0 after 40 calls, and return false.
	 */
	public boolean move() 
	{
	    if (m_landed)
	    {
			m_fade-=.025;
			if (m_fade<0)
				m_fade=0;
	            return false;
	    }
	
	    m_velocity.y += GameConstants.ENEMY_GRAVITY;
		if (m_velocity.y > MAX_DESCENT_SPEED[m_type])
			m_velocity.y = MAX_DESCENT_SPEED[m_type];

		m_origin.x += m_velocity.x;
		m_origin.y += m_velocity.y;
		
		if (m_origin.y >= GameConstants.GROUND) 
		{
			m_landed = true;
			m_origin.y = GameConstants.GROUND;
		}

			// Angle is rebuilt from m_swing each step rather than accumulated, so types above 4
			// stay at 0.
			m_angle = 0;
			if (this.m_type <= 4) 
			{
				// Left of x 40 or right of x 280, velocity is nudged by 0.05 scaled units per step
				// toward the middle.
				if (m_origin.x < 40) 
				{
					m_velocity.x += (Game.DENSITY_SCALE * .05f);
				}
				else if (m_origin.x > 280) 
				{
					m_velocity.x -= (Game.DENSITY_SCALE * .05f);
				}
				
				// Bounds the speed by the spawn speed's magnitude in either direction, e.g.
				// originalVX 0.7 clamps -0.9 to -0.7.
				if (m_velocity.x < 0)
				{
					if (m_originalVX > 0)
					{
						if (m_velocity.x < -m_originalVX)
							m_velocity.x = -m_originalVX;
					}	
					else if (m_originalVX < 0)
					{
						if (m_velocity.x < m_originalVX)
							m_velocity.x = m_originalVX;
					}
				}
				else if (m_velocity.x > 0)
				{
					if (m_originalVX > 0)
					{
						if (m_velocity.x > m_originalVX)
							m_velocity.x = m_originalVX;
					}	
					else if (m_originalVX < 0)
					{
						if (m_velocity.x > -m_originalVX)
							m_velocity.x = -m_originalVX;
					}
				}
				
				// swing back and forth over a 40-step cycle
				m_swing++;
				if (m_swing > 40)
					m_swing -= 40;
				
				
				// Gives a triangle wave from 0 up to 10 and back, e.g. swing 30 adds (40-30)/2 =
				// 5.
				m_angle += (m_swing < 20) ? m_swing/2 : (40-m_swing)/2;
			}
					
		current_image.setRotation(m_angle);
		
		return m_landed;
	}
	
	public void setHealth(int health) 
	{
		this.m_health = health;
	}
	
	public int getHealth() 
	{
		return m_health;
	}
	
	public int getBaseScore() {
		return s_baseScore[m_type];
	}
	
	/**
	 * Per-axis rejection skips the square root for far points; the boundary counts as inside, e.g.
	 * offset (3,4) is distance 5.
	 */
	public boolean isWithinBlastRadius(GamePoint pt)
	{
		GamePoint dist = new GamePoint();
		dist.x = m_origin.x - pt.x;
		dist.y = m_origin.y - pt.y;
		
		if (Math.abs(dist.x) > GameConstants.BLAST_RADIUS)
			return false;
		
		if (Math.abs(dist.y) > GameConstants.BLAST_RADIUS)
			return false;
		
		return (Math.sqrt(dist.x*dist.x + dist.y*dist.y)) <= GameConstants.BLAST_RADIUS;
	}
		
	
	@Override
	public void render(GL10 gl) 
	{
        super.render(gl);
		
        // The color is reset to opaque white afterwards so later draws are not faded.
        gl.glColor4f(1, 1, 1, m_fade);
		current_image.drawCentered(gl, m_origin.x, m_origin.y);
        
		gl.glColor4f(1, 1, 1, 1);
	}
	
	/**
	 * Reloads current_image for the stored type; for type 0 this also resets health to 1.
	 */
	public void onResume(Game g)
	{
		this.setType(m_type);
	}
	
}
