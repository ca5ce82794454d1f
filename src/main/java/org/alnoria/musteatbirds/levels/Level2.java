/*
 * Sets the inherited GameLevel fields: five eight-entry bird arrays with several -1 entries in
 * bird_frame_available, birds_to_kill 120 with points_to_complete 0, monsters_available -1 and
 * background 1.
 */
package org.alnoria.musteatbirds.levels;

public class Level2 extends GameLevel
{
	
	public Level2(){
		
		bird_frame_available		= new float[]{0, -1, -1, -1, -1, 1500, 1500, -1};
		bird_frame_freq				= new float[]{100, 400, 550, 600, 650, 1500, 1500, 1150};
		bird_frame_max_freq			= new float[]{30, 150, 250, 300, 400, 1500, 1500, 1150};
		bird_freq_update_value		= new float[]{5, 1, 1, 1, 1, 0, 0, 0};
		bird_freq_update_per_birds	= new int[]{1, 1, 1, 1, 1, 1, 1, 1};
		
		points_to_complete	= 0;
		birds_to_kill		= 120;
		
		monsters_available	= -1;
		
		background			= 1;
		
	}
	
}
