/*
 * A mutable 2D point with public float coordinates, starting at (0, 0).
 */
package org.alnoria.musteatbirds;

public class GamePoint {
	public float x, y;

	public GamePoint() {
		this(0,0);
	}
	public GamePoint(float x, float y) {
		this.x = x;
		this.y = y;
	}
}
