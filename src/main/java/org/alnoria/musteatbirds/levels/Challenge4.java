/*
 * Challenge settings with no score or bird target, monsters_available of -1 and background 0.
 */
package org.alnoria.musteatbirds.levels;

public class Challenge4 extends GameLevel {
	 public Challenge4(){
		 // Slots 0 to 4 reverse Challenge1's order, so slot 4 starts at 0 and slot 0 at 4500.
		 this.bird_frame_available = new float[]{4500, 3500, 2500, 1500, 0, 1500, 1500, 3000};
		 this.bird_frame_freq = new float[]{150, 350, 350, 150, 200, 1500, 1500, 1150};
		 this.bird_frame_max_freq = new float[]{50, 150, 150, 50, 50, 250, 250, 1150};
		 this.bird_freq_update_value = new float[]{2, 2, 2, 3, 3, 1, 1, 0};
		 this.bird_freq_update_per_birds = new int[]{1, 3, 3, 1, 2, 1, 1, 1};
		 this.points_to_complete = 0;
		 this.birds_to_kill = 0;
		 this.monsters_available = -1;
		 this.background = 0;
	 }
}
