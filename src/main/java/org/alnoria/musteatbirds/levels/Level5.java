/*
 * Sets the inherited GameLevel fields: five eight-entry bird arrays, birds_to_kill 60 with
 * points_to_complete 0, monsters_available 30 and background 0; the last bird_frame_available
 * entry is 1000 rather than -1.
 */
package org.alnoria.musteatbirds.levels;

public class Level5 extends GameLevel
{
			
	public Level5(){
		
		bird_frame_available		= new float[]{0, -1, -1, 0, -1, 1500, 1500, 1000};
		bird_frame_freq				= new float[]{150, 300, 300, 250, 650, 1500, 1500, 900};
		bird_frame_max_freq			= new float[]{50, 150, 250, 150, 400, 1500, 1500, 1150};
		bird_freq_update_value		= new float[]{5, 1, 1, 4, 1, 0, 0, 0};
		bird_freq_update_per_birds	= new int[]{1, 1, 1, 1, 1, 1, 1, 1};
		
		points_to_complete	= 0;
		birds_to_kill		= 60;
		
		monsters_available	= 30;
		
		background			= 0;
		
	}
	
}
