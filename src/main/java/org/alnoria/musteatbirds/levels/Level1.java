/*
 * Settings for level 1: a kill goal of 30 birds and no score target, matching index 0 of the
 * GameLevel tables.
 */
package org.alnoria.musteatbirds.levels;

public class Level1 extends GameLevel {
	 public Level1(){
		 // Only slots 0, 5 and 6 have values other than -1 here.
		 this.bird_frame_available = new float[]{0, -1, -1, -1, -1, 1500, 1500, -1};
		 this.bird_frame_freq = new float[]{175, 400, 550, 600, 650,1500, 1500, 1150};
		 this.bird_frame_max_freq = new float[]{75, 150, 250, 300, 400, 1500, 1500, 1150};
		 this.bird_freq_update_value = new float[]{5, 1, 1, 1, 1, 0, 0, 0};
		 this.bird_freq_update_per_birds = new int[]{1, 1, 1, 1, 1, 1, 1, 1};
		 this.points_to_complete = 0;
		 this.birds_to_kill = 30;
		 this.monsters_available = -1;
		 this.background = 0;
	 }

}
