/*
 * Settings for level 10: a score goal of 50000, matching index 9 (SCORE 50,000 POINTS) of the
 * GameLevel tables.
 */
package org.alnoria.musteatbirds.levels;

public class Level10 extends GameLevel {
	 public Level10(){
		 // Slot 3 starts at 0, ahead of slots 1 and 0 at 1000 and 2000.
		 this.bird_frame_available = new float[]{2000, 1000, -1, 0, -1, 1500, 1500, -1};
		 this.bird_frame_freq = new float[]{1000, 500, 550, 100, 650, 1500, 1500, 1500};
		 this.bird_frame_max_freq = new float[]{75, 150, 250, 50, 400, 1500, 1500, 750};
		 this.bird_freq_update_value = new float[]{2, 1, 1, 1, 1, 0, 0, 0};
		 this.bird_freq_update_per_birds = new int[]{1, 1, 1, 1, 1, 1, 1, 1};
		 this.points_to_complete = 50000;
		 this.birds_to_kill = 0;
		 this.monsters_available = -1;
		 this.background = 5;
	 }

}
