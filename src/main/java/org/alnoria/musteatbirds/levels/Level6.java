/*
 * Sets the inherited GameLevel fields: points_to_complete 50000 with birds_to_kill 0,
 * monsters_available -1 and background 1; bird_freq_update_per_birds is 3 at indices 1 and 2 and 2
 * at index 4, where earlier levels use 1 throughout.
 */
package org.alnoria.musteatbirds.levels;

public class Level6 extends GameLevel
{
	
	public Level6(){
		
		bird_frame_available		= new float[]{0, 1500, 2500, 3500, 4500, 1500, 1500, 3000};
		bird_frame_freq				= new float[]{175, 350, 350, 300, 300, 1500, 1500, 1150};
		bird_frame_max_freq			= new float[]{50, 150, 150,  50,  50, 250, 250, 1150};
		bird_freq_update_value		= new float[]{ 2,   1,   1,   3,   3,    1,   1,    0};
		bird_freq_update_per_birds	= new int[]  { 1,   3,   3,   1,   2,    1,   1,    1};
		
		points_to_complete	= 50000;
		birds_to_kill		= 0;
		
		monsters_available	= -1;
		
		background			= 1;
		
	}
	
}
