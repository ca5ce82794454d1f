/*
 * Sets the tuning fields inherited from GameLevel: five eight-entry bird arrays, a
 * points_to_complete goal of 250000 with birds_to_kill 0, monsters_available -1 and background 4.
 */
package org.alnoria.musteatbirds.levels;

public class Level18 extends GameLevel
{
	
	public Level18(){
		
		bird_frame_available		= new float[]{0, 200, 400, 600, 800, 1000, 1000, 0};
		bird_frame_freq				= new float[]{175, 300, 300, 175, 300, 1000, 1000, 2000};
		bird_frame_max_freq			= new float[]{75, 150, 250, 150, 400, 1000, 1000, 1150};
		bird_freq_update_value		= new float[]{5, 1, 1, 1, 1, 0, 0, 0};
		bird_freq_update_per_birds	= new int[]{1, 1, 1, 1, 1, 1, 1, 1};
		
		points_to_complete	= 250000;
		birds_to_kill		= 0;
		
		monsters_available	= -1;
		
		background			= 4;
		
	}
	
}
