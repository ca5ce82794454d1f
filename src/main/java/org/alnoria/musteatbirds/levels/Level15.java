/*
 * Settings for level 15: a score goal of 100000, matching index 14 of the GameLevel tables.
 */
package org.alnoria.musteatbirds.levels;

public class Level15 extends GameLevel {
	 public Level15(){
		 // Slot 1 is the only slot at -1, while slots 3 and 7 start at 0.
		 this.bird_frame_available = new float[]{750, -1, 500, 0, 500, 1000, 1000, 0};
		 this.bird_frame_freq = new float[]{250, 0, 0, 350, 500,1500, 1500, 1100};
		 this.bird_frame_max_freq = new float[]{75, 50, 100, 150, 250, 1500, 1500, 1100};
		 this.bird_freq_update_value = new float[]{1, 1, 1, 3, 1, 0, 0, 0};
		 this.bird_freq_update_per_birds = new int[]{1, 1, 1, 2, 2, 1, 1, 1};
		 this.points_to_complete = 100000;
		 this.birds_to_kill = 0;
		 this.monsters_available = -1;
		 this.background = 2;
	 }

}
