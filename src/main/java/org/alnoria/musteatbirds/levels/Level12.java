/*
 * Settings for level 12: a kill goal of 5 birds matching index 11 (NOM 5 BIRDS), with
 * monsters_available at 9, unlike levels 1, 10 and 11.
 */
package org.alnoria.musteatbirds.levels;

public class Level12 extends GameLevel {
	 public Level12(){
		 this.bird_frame_available = new float[]{-1, -1, -1, -1, 0, 1500, 1500, -1};
		 // Slots 0 to 2 are -1 in bird_frame_available and 0 in both frequency arrays.
		 this.bird_frame_freq = new float[]{0, 0, 0, 50, 150, 1500, 1500, 1150};
		 this.bird_frame_max_freq = new float[]{0, 0, 0, 50, 50, 1500, 1500, 1150};
		 this.bird_freq_update_value = new float[]{1, 1, 1, 3, 3, 0, 0, 0};
		 this.bird_freq_update_per_birds = new int[]{1, 1, 1, 1, 1, 1, 1, 1};
		 this.points_to_complete = 0;
		 this.birds_to_kill = 5;
		 this.monsters_available = 9;
		 this.background = 1;
	 }

}
