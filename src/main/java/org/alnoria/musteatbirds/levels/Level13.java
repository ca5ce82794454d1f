/*
 * Settings for level 13: a score goal of 150000, matching index 12 of the GameLevel tables.
 */
package org.alnoria.musteatbirds.levels;

public class Level13 extends GameLevel {
	 public Level13(){
		 // Slot 7 is the only slot at -1 here.
		 this.bird_frame_available = new float[]{0, 10, 60, 40, 0, 1500, 1500, -1};
		 this.bird_frame_freq = new float[]{175, 400, 550, 600, 650,1500, 1500, 1150};
		 this.bird_frame_max_freq = new float[]{75, 150, 250, 300, 400, 1500, 1500, 1150};
		 this.bird_freq_update_value = new float[]{5, 1, 1, 1, 1, 0, 0, 0};
		 this.bird_freq_update_per_birds = new int[]{1, 1, 1, 1, 1, 1, 1, 1};
		 this.points_to_complete = 150000;
		 this.birds_to_kill = 0;
		 this.monsters_available = -1;
		 this.background = 0;
	 }

}
