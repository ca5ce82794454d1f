/*
 * Sets the inherited GameLevel fields: points_to_complete 100000 with birds_to_kill 0,
 * monsters_available -1 and background 2; bird_freq_update_value runs higher than in Level6, e.g.
 * 8 rather than 3 at index 3.
 */
package org.alnoria.musteatbirds.levels;

public class Level7 extends GameLevel
{
	
	public Level7(){
		
		bird_frame_available		= new float[]{0, 500, 2000, 3500, 3500, 1500, 1500, 3000};
		bird_frame_freq				= new float[]{175, 350, 350, 225, 300, 1500, 1500, 1150};
		bird_frame_max_freq			= new float[]{50, 150, 150,  50,  50, 250, 250, 1150};
		bird_freq_update_value		= new float[]{3,   3,   3,   8,   5,    1,   1,    0};
		bird_freq_update_per_birds	= new int[]  {1,   3,   3,   1,   1,    1,   1,    1};
		
		points_to_complete	= 100000;
		birds_to_kill		= 0;
		
		monsters_available	= -1;
		
		background			= 2;
		
	}
	
}
