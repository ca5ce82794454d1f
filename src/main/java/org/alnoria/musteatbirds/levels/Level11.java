/*
 * Settings for level 11: a score goal of 30000, matching index 10 of the GameLevel tables.
 */
package org.alnoria.musteatbirds.levels;

public class Level11 extends GameLevel {
	 public Level11(){
		 this.bird_frame_available = new float[]{-1, -1, -1, 30, 0, 500, 500, 0};
		 this.bird_frame_freq = new float[]{175, 350, 225, 400, 200,1500, 1500, 750};
		 this.bird_frame_max_freq = new float[]{75, 150, 50, 100, 150, 1500, 1500, 750};
		 this.bird_freq_update_value = new float[]{5, 1, 1, 2, 1, 0, 0, 0};
		 // Slot 3 is the only slot with an update-per-birds value of 2.
		 this.bird_freq_update_per_birds = new int[]{1, 1, 1, 2, 1, 1, 1, 1};
		 this.points_to_complete = 30000;
		 this.birds_to_kill = 0;
		 this.monsters_available = -1;
		 this.background = 4;
	 }

}
