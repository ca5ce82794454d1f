/*
 * Settings for level 17: a kill goal of 60 birds matching index 16, with monsters_available 40.
 */
package org.alnoria.musteatbirds.levels;

public class Level17 extends GameLevel {
	 public Level17(){
		 // Slots 5 and 6 are 500 here, rather than the 1500 that most shown levels use.
		 this.bird_frame_available = new float[]{0, 250, 500, 1500, -1, 500, 500, -1};
		 this.bird_frame_freq = new float[]{150, 200, 400, 500, 500,500, 500, 1150};
		 this.bird_frame_max_freq = new float[]{100, 200, 300, 100, 150, 1500, 1500, 1150};
		 this.bird_freq_update_value = new float[]{2, 1, 1, 1, 1, 0, 0, 0};
		 this.bird_freq_update_per_birds = new int[]{1, 1, 1, 1, 1, 1, 1, 1};
		 this.points_to_complete = 0;
		 this.birds_to_kill = 60;
		 this.monsters_available = 40;
		 this.background = 5;
	 }
}
