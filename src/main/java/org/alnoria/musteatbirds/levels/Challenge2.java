/*
 * Challenge settings with no score or bird target and monsters_available of -1, like Challenge1
 * but with slots 3 and 4 both at 3500 and larger update values.
 */
package org.alnoria.musteatbirds.levels;

public class Challenge2 extends GameLevel {
	 public Challenge2(){
		 this.bird_frame_available = new float[]{0, 500, 2000, 3500, 3500, 1500, 1500, 3000};
		 this.bird_frame_freq = new float[]{175, 350, 350, 225, 300, 1500, 1500, 1150};
		 this.bird_frame_max_freq = new float[]{50, 150, 150, 50, 50, 250, 250, 1150};
		 // Slot 3's update value of 8 is the largest in any shown challenge.
		 this.bird_freq_update_value = new float[]{3, 3, 3, 8, 5, 1, 1, 0};
		 this.bird_freq_update_per_birds = new int[]{1, 3, 3, 1, 1, 1, 1, 1};
		 this.points_to_complete = 0;
		 this.birds_to_kill = 0;
		 this.monsters_available = -1;
		 this.background = 2;
	 }
}
