package org.alnoria.musteatbirds;

import java.util.ArrayList;
import java.util.Arrays;

import javax.microedition.khronos.opengles.GL10;

/**
 * Cycles through a list of frames, advancing one frame each time m_frameTime ms of update time
 * have built up.
 */
public class Animation {
	public ArrayList<Image> m_images;
	/** Cur time in ms. */
	public int m_curTime;
	/** Time between frames in ms. */
	public int m_frameTime;
	/** Frame number, starts at 0. */
	public 	int		m_currentFrameIndex;
	public int m_type;
	private int m_x;
	private int m_y;
	/** If not null, will be executed when an animation loops. */
	public GenericListener m_completeListener;
	
	public Animation()
	{
		m_curTime = 0;
		m_currentFrameIndex = 0;
	}
	
	public void setAnimation(ArrayList<Image> images, int frameTime)
	{
		m_images = images;
		m_frameTime = frameTime;
	}
	
	public Animation( ArrayList<Image> images, int frameTime )
	{
		m_images = images;
		m_curTime = 0;
		m_frameTime = frameTime;
		m_currentFrameIndex = 0;
	}
	
	/**
	 * Only copies the frames; m_frameTime stays 0, so every update call advances a frame until
	 * setAnimation sets it.
	 */
	public Animation(Image[] images, int frameTime) {
		m_images = new ArrayList<Image>(Arrays.asList(images));
	}
	

	/** Return frame count for this animation. */
	public int getFrameCount()
	{
		return m_images.size();
	}
	
	public int getCurrentFrameNumber() {
		return m_currentFrameIndex;
	}
	
	/** Run method of this is executed when the animation completes a loop (moves to frame 0). */
	public void onComplete(GenericListener completeListener) {
		m_completeListener = completeListener;
	}
	
	/** Set the location of this animation. */
	public void setLocation(int x, int y) {
		m_x = x;
		m_y = y;
	}
	
	public void update() {
		update(1);
	}

	/**
	 * Advances at most one frame per call, and the remainder is kept, so with m_frameTime 100 and
	 * a delta of 250 it moves one frame and carries 150.
	 */
	public void update( int timeDeltaMS )
	{
		m_curTime += timeDeltaMS;
		
		if ( m_curTime >= m_frameTime )
		{
			m_currentFrameIndex++;
			if ( m_currentFrameIndex >= getFrameCount() )
			{
				// The listener fires only on the wrap back to frame 0, once per full loop.
				m_currentFrameIndex = 0;
				if ( m_completeListener != null ) {
					m_completeListener.run();
				}
			}
			
			m_curTime -= m_frameTime;
		}
	}
	
	/**
	 * Falls back to frame 0 when the index is out of range, and to the ImageLoader.SPACER image
	 * when the list is null or empty.
	 */
	public Image getCurrentFrame()
	{
		try {
			return m_images.get( m_currentFrameIndex );
		} catch ( Exception e ) {
			try {
				return m_images.get(0);
			} catch (Exception e2) {
				return ImageLoader.loadImage( ImageLoader.SPACER );
			}
		}
	}

	public void setRotation(float f) {
		for(int i = 0; i < getFrameCount(); i++) {
			m_images.get(i).setRotation(f);
		}
	}

	public void setSize(int w, int h) {
		for(int i = 0; i < getFrameCount(); i++) {
			m_images.get(i).setSize(w, h);
		}
	}
	
	public void drawCentered(GL10 gl) {
		m_images.get(m_currentFrameIndex).drawCentered(gl, m_x, m_y);
	}

	public void drawCentered(GL10 gl, int x, int y) {
		m_images.get(m_currentFrameIndex).drawCentered(gl, x, y);
	}
	/**
	 * Reloads each frame by pipeline id and discards the returned images; the list itself is not
	 * replaced.
	 */
	public void reloadImages() {
		if(m_images != null) {
			for(Image i : m_images) {
				ImageLoader.loadImage(i.getPipelineId());
			}
		}
	}
}
