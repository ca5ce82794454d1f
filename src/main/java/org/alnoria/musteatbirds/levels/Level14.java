/*
 * Settings for level 14: a kill goal of 18 birds matching index 13, with monsters_available set to
 * 22.
 */
package org.alnoria.musteatbirds.levels;

public class Level14 extends GameLevel {
	 public Level14(){
		 // Only slots 2, 5, 6 and 7 have values other than -1.
		 this.bird_frame_available = new float[]{-1, -1, 0, -1, -1, 1500, 1500, 0};
		 this.bird_frame_freq = new float[]{175, 400, 200, 350, 100,1500, 1500, 100};
		 this.bird_frame_max_freq = new float[]{75, 150, 100, 350, 100, 1500, 1500, 100};
		 this.bird_freq_update_value = new float[]{5, 1, 1, 1, 1, 0, 0, 0};
		 this.bird_freq_update_per_birds = new int[]{1, 1, 1, 1, 1, 1, 1, 1};
		 this.points_to_complete = 0;
		 this.birds_to_kill = 18;
		 this.monsters_available = 22;
		 this.background = 4;
	 }

}
