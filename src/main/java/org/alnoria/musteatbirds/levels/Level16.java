/*
 * Settings for level 16: a kill goal of 150 birds matching index 15, with monsters_available 35.
 */
package org.alnoria.musteatbirds.levels;

public class Level16 extends GameLevel {
	 public Level16(){
		 // Slots 1, 2, 4 and 7 are -1, while slots 0 and 3 start at 0.
		 this.bird_frame_available = new float[]{0, -1, -1, 0, -1, 1500, 1500, -1};
		 this.bird_frame_freq = new float[]{100, 0, 0, 250, 650,1500, 1500, 1150};
		 this.bird_frame_max_freq = new float[]{25, 0, 0, 150, 400, 1500, 1500, 1150};
		 this.bird_freq_update_value = new float[]{5, 1, 1, 5, 1, 0, 0, 0};
		 this.bird_freq_update_per_birds = new int[]{1, 1, 1, 1, 1, 1, 1, 1};
		 this.points_to_complete = 0;
		 this.birds_to_kill = 150;
		 this.monsters_available = 35;
		 this.background = 3;
	 }

}
