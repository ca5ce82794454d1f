/*
 * Challenge settings with no score or bird target and monsters_available of -1; slots 0 and 3 both
 * have 0 in bird_frame_available.
 */
package org.alnoria.musteatbirds.levels;

public class Challenge3 extends GameLevel {
	 public Challenge3(){
		 this.bird_frame_available = new float[]{0, 1500, 2500, 0, 4500, 1500, 1500, 3000};
		 // Slot 3's bird_frame_freq of 175 is below slot 0's 250 here, the reverse of Challenge1.
		 this.bird_frame_freq = new float[]{250, 350, 350, 175, 300, 1500, 1500, 1150};
		 this.bird_frame_max_freq = new float[]{100, 150, 150, 50, 50, 250, 250, 1150};
		 this.bird_freq_update_value = new float[]{2, 2, 2, 3, 5, 1, 1, 0};
		 this.bird_freq_update_per_birds = new int[]{1, 3, 3, 1, 2, 1, 1, 1};
		 this.points_to_complete = 0;
		 this.birds_to_kill = 0;
		 this.monsters_available = -1;
		 this.background = 3;
	 }
}
