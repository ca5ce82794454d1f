/*
 * Sets the inherited GameLevel fields: five eight-entry bird arrays, birds_to_kill 70 with
 * points_to_complete 0, monsters_available 40 and background 3; bird_frame_available holds 50 at
 * indices 1 and 2.
 */
package org.alnoria.musteatbirds.levels;

public class Level4 extends GameLevel
{
	
	public Level4(){
		
		bird_frame_available		= new float[]{0, 50, 50, -1, -1, 1500, 1500, -1};
		bird_frame_freq				= new float[]{100, 250, 250, 600, 650, 1500, 1500, 1150};
		bird_frame_max_freq			= new float[]{50, 150, 150, 300, 400, 1500, 1500, 1150};
		bird_freq_update_value		= new float[]{5, 1, 2, 1, 1, 0, 0, 0};
		bird_freq_update_per_birds	= new int[]{1, 1, 1, 1, 1, 1, 1, 1};
		
		points_to_complete	= 0;
		birds_to_kill		= 70;
		
		monsters_available	= 40;
		
		background			= 3;
		
	}
	
}
