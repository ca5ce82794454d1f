/*
 * Sets the inherited GameLevel fields: five eight-entry bird arrays, birds_to_kill 50 with
 * points_to_complete 0, monsters_available -1 and background 2; the first two bird_frame_available
 * entries are 0.
 */
package org.alnoria.musteatbirds.levels;

public class Level3 extends GameLevel
{
	
	public Level3(){
		
		bird_frame_available		= new float[]{0, 0, -1, -1, -1, 1500, 1500, -1};
		bird_frame_freq				= new float[]{150, 150, 550, 600, 650, 1500, 1500, 1150};
		bird_frame_max_freq			= new float[]{20, 100, 250, 300, 400, 1500, 1500, 1150};
		bird_freq_update_value		= new float[]{3, 6, 1, 1, 1, 0, 0, 0};
		bird_freq_update_per_birds	= new int[]{1, 1, 1, 1, 1, 1, 1, 1};
		
		points_to_complete	= 0;
		birds_to_kill		= 50;
		
		monsters_available	= -1;
		
		background			= 2;
		
	}
	
}
