/*
 * Converts angles between degrees and radians, e.g. 180 degrees to pi.
 */
package org.alnoria.musteatbirds;

public class GameUtil {
	public static double degreesToRadians(double degrees) {
		return (Math.PI * degrees) / 180.0;
	}
	public static double radiansToDegrees(double radians) {
		return (180.0 * radians) / Math.PI;
	}
}
