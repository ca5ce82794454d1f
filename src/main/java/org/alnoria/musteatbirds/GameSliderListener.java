package org.alnoria.musteatbirds;

/**
 * Instance of this is added to sliders and run when the sliders value changes.
 */
public interface GameSliderListener
{
	/**
	 * percentage is in 0 to 1, measured from the nub centre.
	 */
	public void run(float percentage);
}
