/*
 * Sets the inherited GameLevel fields: birds_to_kill 100 with points_to_complete 0,
 * monsters_available 70 and background 3; bird_frame_available is 0 at index 3, where Level6 and
 * Level7 use 3500.
 */
package org.alnoria.musteatbirds.levels;

public class Level8 extends GameLevel
{
	
	public Level8(){
		
		bird_frame_available		= new float[]{0, 1500, 2500, 0, 4500, 1500, 1500, 3000};
		bird_frame_freq				= new float[]{250, 350, 350, 175, 300, 1500, 1500, 1150};
		bird_frame_max_freq			= new float[]{100, 150, 150,  50,  50, 250, 250, 1150};
		bird_freq_update_value		= new float[]{2,   2,   2,   3,   5,    1,   1,    0};
		bird_freq_update_per_birds	= new int[]  {1,   3,   3,   1,   2,    1,   1,    1};
		
		points_to_complete	= 0;
		birds_to_kill		= 100;
		
		monsters_available	= 70;
		
		background			= 3;
		
	}
	
}
