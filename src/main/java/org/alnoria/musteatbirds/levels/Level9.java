/*
 * Sets the inherited GameLevel fields: five eight-entry bird arrays, points_to_complete 250000
 * with birds_to_kill 0, monsters_available -1 and background 0, the same points goal as Level18.
 */
package org.alnoria.musteatbirds.levels;

public class Level9 extends GameLevel
{
	
	public Level9(){
		
		bird_frame_available		= new float[]{0, 1500, 2500, 2500, 4500, 1500, 1500, 3000};
		bird_frame_freq				= new float[]{175, 350, 350, 250, 300, 1500, 1500, 1150};
		bird_frame_max_freq			= new float[]{50,  150, 150,  50,  50, 250, 250, 1150};
		bird_freq_update_value		= new float[]{2,   1,   1,   5,   4,    1,   1,    0};
		bird_freq_update_per_birds	= new int[]{1,   3,   3,   1,   2,    1,   1,     1};
		
		points_to_complete	= 250000;
		birds_to_kill		= 0;
		
		monsters_available	= -1;
		
		background			= 0;
		
	}
	
}
