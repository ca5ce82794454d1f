/*
 * A player-launched projectile on a slingshot: a drag moves it around a fixed launch origin and
 * aims it, and release turns its offset from that origin into a velocity pointing back past the
 * origin. Touch input moves it through finger_off, finger_on and motion_finished, and the
 * per-frame update and moveAndApplyGravity only animate and move it once it is in motion_finished.
 * In flight it moves by its velocity, optionally gains gravity, and lands at GROUND, where it
 * bounces at a quarter speed and fades out. Its size index m_type drives image sizes, bounds and
 * touch radius, and render chooses a dead image, a still image or an animation frame from the
 * state.
 */
package org.alnoria.musteatbirds.objects;

import android.content.Context;
import android.view.MotionEvent;

import javax.microedition.khronos.opengles.GL10;

import org.alnoria.musteatbirds.Animation;
import org.alnoria.musteatbirds.Game;
import org.alnoria.musteatbirds.GameActivity;
import org.alnoria.musteatbirds.GameConstants;
import org.alnoria.musteatbirds.GamePoint;
import org.alnoria.musteatbirds.GameRectangle;
import org.alnoria.musteatbirds.GameUtil;
import org.alnoria.musteatbirds.GenericListener;
import org.alnoria.musteatbirds.Image;
import org.alnoria.musteatbirds.ImageLoader;
import org.alnoria.musteatbirds.states.InGameState;

public class Monster extends GameObject
{
	/**
	 * Cast to GameActivity during drags, so the context passed in must be one.
	 */
	Context m_context;
	/**
	 * Finger is dragging the monster; set on touch-down inside the padded bounds.
	 */
	public final static int state_finger_on = 1;
	public final static int state_finger_off = 2;
	public final static int state_motion_finished = 3;
	public int m_state;
	/**
	 * Offset of the initial touch from the origin, subtracted while dragging so the monster does
	 * not jump to the finger.
	 */
	public int m_state_finger_on_x;
	public int m_state_finger_on_y;
	public int m_enemyHitCombo;
	/**
	 * Set by callers per bird colour; gotMenagerieAuTrois needs all three.
	 */
	boolean m_killedRed;
	boolean m_killedBlue;
	boolean m_killedGreen;
	
	
	public Image m_img_normal;
	public Image m_img_dead;
	boolean m_hitSomething;
	boolean m_spawnInMaxiumumBake;
		
	boolean m_eating;
	public Animation m_animation_spin;
	public Animation m_animation_eat;
	
	public Monster(Context context) 
	{
		reinit(context);
	}

	/**
	 * onResume must run first because setType and reinitType size images that it loads; m_type is
	 * 0 on first construction, so those sizes start at index 0.
	 */
	public void reinit(Context context)
	{
		onResume(null);
		m_context = context;
		
		m_state_finger_on_x = 0;
		m_state_finger_on_y = 0;
		m_enemyHitCombo = 0;
		m_killedBlue=false;
		m_killedGreen=false;
		m_killedRed=false;
		m_hitSomething = false;
		m_spawnInMaxiumumBake = false;
		
		m_velocity.x = 0;
		m_velocity.y = 0;
		
		m_state = state_finger_off;
		m_touchable = true;
		m_objectTouched = false;
		m_landed = false;
		m_fade = 1;
		m_dead = false;
		m_velocity.x = 0;
		m_velocity.y = 0;
		m_angle = 0;
		//monster originally starts out uneaten
		m_eating = false;
		setType(0);
		reinitType(0);
	}
	//we need to be able to recover from osloads
	public void onResume(Game game){
		m_img_normal = ImageLoader.loadImage(ImageLoader.OBJ_MONSTER_ANIM_SPIN_1);
		m_img_dead = ImageLoader.loadImage(ImageLoader.OBJ_MONSTER_DEAD);
		m_animation_spin = new Animation( 
				new Image[] {
						ImageLoader.loadImage(ImageLoader.OBJ_MONSTER_ANIM_SPIN_1),
						ImageLoader.loadImage(ImageLoader.OBJ_MONSTER_ANIM_SPIN_2),
						ImageLoader.loadImage(ImageLoader.OBJ_MONSTER_ANIM_SPIN_3),
						ImageLoader.loadImage(ImageLoader.OBJ_MONSTER_ANIM_SPIN_4),
						ImageLoader.loadImage(ImageLoader.OBJ_MONSTER_ANIM_SPIN_5),
						ImageLoader.loadImage(ImageLoader.OBJ_MONSTER_ANIM_SPIN_6),
						ImageLoader.loadImage(ImageLoader.OBJ_MONSTER_ANIM_SPIN_7),
						ImageLoader.loadImage(ImageLoader.OBJ_MONSTER_ANIM_SPIN_8)
				}, 40);
		
		m_animation_eat = new Animation( 
				new Image[] {
						ImageLoader.loadImage(ImageLoader.OBJ_MONSTER_ANIM_EAT_1),
						ImageLoader.loadImage(ImageLoader.OBJ_MONSTER_ANIM_EAT_2),
						ImageLoader.loadImage(ImageLoader.OBJ_MONSTER_ANIM_EAT_3),
						ImageLoader.loadImage(ImageLoader.OBJ_MONSTER_ANIM_EAT_4),
						ImageLoader.loadImage(ImageLoader.OBJ_MONSTER_ANIM_EAT_5)
				}, 80);
		
		// Ending the eat animation clears m_eating, so update and render go back to the spin
		// animation.
		m_animation_eat.onComplete(new GenericListener(){
			@Override
			public void run(){
				m_eating = false;
			}
		});
		setType(m_type);
	}
	   /**
	    * Puts the monster back on the launch origin with square bounds centred on it, sized by the
	    * current m_type.
	    */
	   public void reinitType(int typeToUse)
	   {
			this.m_origin.x = GameConstants.MONSTER_X_ORIGIN;
			this.m_origin.y = GameConstants.MONSTER_Y_ORIGIN;
			this.m_bounds.setX(this.m_origin.x - this.s_typeSize[this.m_type]/2);
			this.m_bounds.setY(this.m_origin.y - this.s_typeSize[this.m_type]/2);
			this.m_bounds.setWidth(this.s_typeSize[this.m_type]);
			this.m_bounds.setHeight(this.s_typeSize[this.m_type]);	
	   }
	   
	public void setEating(boolean eating){
		m_eating = eating;
	}

	int m_type;
	/**
	 * One entry per type, scaled by screen density, so valid types are 0 to 4; any other index
	 * throws.
	 */
	public final static int[] s_typeSize = { (int) (64 * Game.DENSITY_SCALE), (int) (96*Game.DENSITY_SCALE), (int) (128*Game.DENSITY_SCALE), (int) (160*Game.DENSITY_SCALE), (int) (192*Game.DENSITY_SCALE)};
	public final static int[] s_typeRadius = { (int) (22 * Game.DENSITY_SCALE), (int) (33*Game.DENSITY_SCALE), (int) (44*Game.DENSITY_SCALE), (int) (55*Game.DENSITY_SCALE), (int) (66*Game.DENSITY_SCALE)};
	
	/**
	 * Bounds are a square centred on the origin: for a 64-pixel size and origin.x 200, the left
	 * edge is at 168.
	 */
	public void setType(int type)
	{
		m_type = type;
		m_img_normal.setSize(s_typeSize[m_type], s_typeSize[m_type]);
		m_img_dead.setSize(s_typeSize[m_type], s_typeSize[m_type]);
		m_animation_spin.setSize(s_typeSize[m_type], s_typeSize[m_type]);
		m_animation_eat.setSize(s_typeSize[m_type], s_typeSize[m_type]);
		if(m_origin==null){
			m_origin = new GamePoint();
			m_origin.x = GameConstants.MONSTER_X_ORIGIN;
			m_origin.y = GameConstants.MONSTER_Y_ORIGIN;
		}
		if(m_bounds==null)
			m_bounds = new GameRectangle();
		  
		m_bounds.setX(m_origin.x - s_typeSize[m_type]/2);
		m_bounds.setY(m_origin.y - s_typeSize[m_type]/2);
		m_bounds.setWidth(s_typeSize[m_type]);
		m_bounds.setHeight(s_typeSize[m_type]);
	}
	
	public int getType()
	{
		return m_type;
	}
	
	public int getRadius()
	{
		return s_typeRadius[m_type];
	}
	
	   public void update(int delta)
	   {
		   update(delta, true);
	   }
	
	   /**
	    * Animations only advance while in flight; before launch render shows the still image.
	    */
	   public void update(int delta, boolean applyGravity)
	   {	   
		   super.update(delta);
		   if (m_state == state_motion_finished){
			   if(m_eating){
				   m_animation_eat.update(delta);
			   }else{
				   m_animation_spin.update(delta);
			   }
		   }
	   }
	
	public void setHitSomething(boolean hitSomething)
	{
		m_hitSomething = hitSomething;
	}
	
	public boolean wasSpawnedInMaxiumumBake()
	{
		return m_spawnInMaxiumumBake;
	}
	
	
	public void setSpawnedInMaximumBake(boolean b)
	{
		m_spawnInMaxiumumBake = b;
	}
	
	
	public boolean hasHitSomething()
	{
		return m_hitSomething;
	}
	
	/**
	 * Runs once per step; done controls both gravity and the landing check, so with done false the
	 * monster drifts in a straight line and cannot land.
	 */
	public void moveAndApplyGravity(boolean done)
	{
		m_img_normal.setRotation(m_angle);
		m_animation_spin.setRotation(m_angle);
		m_animation_eat.setRotation(m_angle);
		if (m_state == state_motion_finished)
		{
			// A landed monster fades by 0.025 each call, so it goes from fully opaque to invisible
			// in 40 calls.
			if (m_landed)
			{
				m_fade -= 0.025;
				if (m_fade < 0) m_fade = 0;
			}
			else if (!m_dead)
			{
				// Calculate new angle based on velocity
				setAngleForVXVY(m_velocity.x, m_velocity.y);
			}
			
			moveToXY( m_origin.x + m_velocity.x, m_origin.y + m_velocity.y);
			
			if(done)
				m_velocity.y += GameConstants.GRAVITY;
			
			// Landing needs downward motion, so a monster already bouncing upward is not caught
			// again; the bounce keeps a quarter of the speed, e.g. vy 8 becomes -2.
			if (m_origin.y >= GameConstants.GROUND && m_velocity.y > 0 && done)
			{
				m_landed = true;
				m_dead = true;
				m_origin.y = GameConstants.GROUND;
				m_velocity.y=-m_velocity.y/4;
			}
			
		}
	}
	
	/**
	 * asin gives -90 to 90 degrees for upward motion; downward motion (vy > 0) is mirrored into 90
	 * to 270. Example: vx 3, vy 4 gives magnitude 5, asin(0.6) about 36.87, then 180 - 36.87 =
	 * 143.13.
	 */
	public void setAngleForVXVY(float vx, float vy)
	{
		// Calculate new angle based on velocity
		double magnitude = Math.sqrt(vx*vx + vy*vy);
		if (magnitude == 0)
			m_angle = 0;
		else
		{
			double x = vx / magnitude;
			// Convert radians to degrees
			x = GameUtil.radiansToDegrees(Math.asin(x));
			if (vy > 0)
				x = 180.0 - x;
			m_angle = (float) x;
		}
	}

	/**
	 * Angle in degrees from 0 to 360 of the monster's offset from the launch origin, via atan2(x,
	 * y) plus 180; an offset of (0, 10) gives 180. Zero offset returns 0 to avoid dividing by
	 * nothing.
	 */
	public float getCatapultAngle()
	{
		float x = getOrigin().x - GameConstants.MONSTER_X_ORIGIN;
	    float y = getOrigin().y - GameConstants.MONSTER_Y_ORIGIN;
	    float denom = (float) Math.sqrt((x*x + y*y));

	    if (denom == 0)
	    {
	    	return 0.0f;
	    }
	    else
	    {
	    	double retval = GameUtil.radiansToDegrees(Math.atan2(x, y))+180;
	    	return (float) retval;
	    }
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		float x = event.getX();
		float y = event.getY();

			if (event.getAction() == MotionEvent.ACTION_DOWN)
			{
				// A new drag can only start before launch; finger_on and motion_finished ignore
				// touch-down.
				if (m_state == state_finger_off)
				{
					if (inBounds((int) x, (int) y))
					{
						m_state = state_finger_on;
						m_state_finger_on_x = (int) (x - getX());
						m_state_finger_on_y = (int) (y - getY());
					}
				}
			}
			else if (event.getAction() == MotionEvent.ACTION_MOVE)
			{
				// While the maximum-bake banner is on screen, drags leave the monster where it is.
				if (!((GameActivity)m_context).m_game.state_game_in.m_maximumBakeBannerShowing){
					if (m_state == state_finger_on)
					{
						// Remove offset from where we originally touched the monster
						x -= m_state_finger_on_x;
						y -= m_state_finger_on_y;
						
						// Keep moving the monster to where our finger is, but only within bounds!
						if (x >= Game.ORIGINAL_WIDTH - getRadius())
						{
							x = Game.ORIGINAL_WIDTH - getRadius();
						}
						else if (x - getRadius() < 0)
						{
							x = getRadius();
						}
						//make sure it always stays within the Y axis too
						if (y >= Game.ORIGINAL_HEIGHT - getRadius())
						{
							y = Game.ORIGINAL_HEIGHT - getRadius();
						}
						else if (y - getRadius() < 0)
						{
							y = getRadius();
						}
						moveToXY(x, y);
							
							// The aim faces away from the pull. Dragging straight below the origin
							// gives 180, negated to -180, which is under 90 so 180 is added,
							// giving 0.
							float newangle =getCatapultAngle();

							newangle= -1* newangle;
							if ( newangle < 90 || newangle > 270)
							{
								newangle = 180 + newangle;
							}
							
							if (newangle == 180 && y > GameConstants.MONSTER_Y_ORIGIN)
								newangle = 0;
							m_angle = newangle;
						}
				}
			}
			else if (event.getAction() == MotionEvent.ACTION_UP)
			{
				if (m_state == state_finger_on)
				{
					// Set velocity based on distance from center.
					m_velocity.x = (GameConstants.MONSTER_X_ORIGIN - m_origin.x)/GameConstants.MONSTER_VELOCITY_DIVISOR;
					m_velocity.y = (GameConstants.MONSTER_Y_ORIGIN - m_origin.y)/GameConstants.MONSTER_VELOCITY_DIVISOR;
					// Released exactly on the origin the monster stays in finger_on, so the next
					// drag still moves it.
					if (m_velocity.x != 0 || m_velocity.y != 0)
					{
						m_state = state_motion_finished;
						m_touchable = false;
						setAngleForVXVY( m_velocity.x, m_velocity.y );
						// Records whether the launch happened during maximum bake mode.
						setSpawnedInMaximumBake(InGameState.staticReference.isInMaximumBakeMode());
					}
				}
			}
			
		return false;
	}
	
	/**
	 * Each velocity component flips only if it is moving toward the collision point, so a monster
	 * already heading away keeps going. Example: a hit to its left with vx -3 makes vx 3.
	 */
	public void killAndReflectFromPoint(GamePoint collidePoint)
	{
		m_dead = true;
		if (collidePoint.x < m_origin.x && m_velocity.x < 0 )
		{
			m_velocity.x = -m_velocity.x;
		}
		else if (collidePoint.x > m_origin.x && m_velocity.x > 0)
		{
			m_velocity.x = -m_velocity.x;
		}
		
		if (collidePoint.y < m_origin.y && m_velocity.y < 0 )
		{
			m_velocity.y = -m_velocity.y;
		}
		else if (collidePoint.y > m_origin.y && m_velocity.y > 0)
		{
			m_velocity.y = -m_velocity.y;
		}		
		
	}
	   public void incrementEnemyHitCombo()
	   {
		   m_enemyHitCombo++;
		   
	   }
 
	   public int getEnemyHitCombo()
	   {
		   return m_enemyHitCombo;
	   }
	   
	   public void setKilledBlue(boolean b)
	   {
		   m_killedBlue =b;
		   
	   }
	   public void setKilledGreen(boolean b)
	   {
		   m_killedGreen =b;
		   
	   }
	   public void setKilledRed(boolean b)
	   {
		   m_killedRed =b;
		   
	   }
	   /**
	    * True only after all three colours have been set killed on this monster.
	    */
	   public boolean gotMenagerieAuTrois()
	   {
		   return (m_killedBlue && m_killedGreen && m_killedRed);
	   }
	   
	@Override
	public void render(GL10 gl)
	{
		super.render(gl);
		
		// Alpha comes from m_fade so a landed monster fades out; colour is reset to opaque
		// afterwards so later drawing is not tinted.
		gl.glColor4f(1,1,1,m_fade);
		// Override rendering to draw dead monster instead if necessary
		if (m_dead)
		{
			m_img_dead.setSize(s_typeSize[m_type], s_typeSize[m_type]);
			m_img_dead.setRotation(m_angle);
			m_img_dead.drawCentered(gl, getX(), getY());
		}
		else if (m_touchable && m_state != state_motion_finished )
		{
			m_img_normal.drawCentered(gl, getX(), getY());
		}else{
			if(m_eating){
				m_animation_eat.getCurrentFrame().drawCentered(gl, getX(), getY());
			}else{
				m_animation_spin.getCurrentFrame().drawCentered(gl, getX(), getY());
			}
		}
		gl.glColor4f(1,1,1,1);
	}
	
	
}
