/*
 * Challenge settings with no score or bird target and monsters_available of -1; each of the five
 * arrays holds eight values, one per bird slot at the same index.
 */
package org.alnoria.musteatbirds.levels;

public class Challenge1 extends GameLevel {
	 public Challenge1(){
		 this.bird_frame_available = new float[]{0, 1500, 2500, 3500, 4500, 1500, 1500, 3000};
		 this.bird_frame_freq = new float[]{175, 350, 350, 300, 300, 1500, 1500, 1150};
		 this.bird_frame_max_freq = new float[]{50, 150, 150, 50, 50, 250, 250, 1150};
		 this.bird_freq_update_value = new float[]{2, 1, 1, 3, 3, 1, 1, 0};
		 this.bird_freq_update_per_birds = new int[]{1, 3, 3, 1, 2, 1, 1, 1};
		 this.points_to_complete = 0;
		 this.birds_to_kill = 0;
		 this.monsters_available = -1;
		 // Background 1; Challenges 2 to 4 use 2, 3 and 0.
		 this.background = 1;
	 }

}
