package org.alnoria.musteatbirds;

/**
 * Penner-style easing curves. Each constant maps elapsed time t within a duration d to a value
 * that moves from b toward b + c. ease() first caps t at d, so any time past the end gives the end
 * value. "In" curves start slowly, "Out" curves finish slowly, and "InOut" curves join the two at
 * half the duration.
 */
public enum Easing {
	Linear, QuadraticIn, QuadraticOut, QuadraticInOut, CubicIn, CubicOut, CubicInOut, QuarticIn, QuarticOut, QuarticInOut, SineIn, SineOut, SineInOut,
	ExpoIn, ExpoOut, ExpoInOut, CircleIn, CircleOut, CircleInOut;

	/**
	 * Needed Penner Easing method args
	 * @param t - time
	 * @param b - beginning value
	 * @param c - change of value
	 * @param d - duration of the time in ms
	 * @return the eased value
	 */
	public float ease(float t, float b, float c, float d) {
		// Only the upper bound is capped; a negative t is passed through to the formulas
		// unchanged.
		t = t > d ? d : t; //cap ease to ending value!
		switch(this) {
			case Linear:
				return c * t / d + b;
			case QuadraticIn:
				t /= d;
				return c * t * t + b;
			case QuadraticOut:
				t /= d;
				return -c * t * (t - 2) + b;
			case QuadraticInOut:
				// For InOut curves t is rescaled to run from 0 to 2 over the duration. Below 1 it
				// uses the In curve for half of c, and above that the shifted, mirrored curve. For
				// example, QuadraticInOut at t = d gives t = 1 after the decrement and returns
				// -c/2 * (-2) + b = b + c.
				t /= d / 2;
				if (t < 1) return c / 2 * t * t + b;
				t--;
				return -c / 2 * ((t - 2) * t - 1) + b;
			case CubicIn:
				t /= d;
				return c * t * t * t + b;
			case CubicOut:
				t = t / d - 1;
				return c * ((t * t * t) + 1) + b;
			case CubicInOut:
				t /= d / 2;
				if (t < 1) return c / 2 * t * t * t + b;
				t -= 2;
				return c / 2 * (t * t * t + 2) + b;
			case QuarticIn:
				t /= d;
				return c * t * t * t * t + b;
			case QuarticOut:
				t = t / d - 1;
				return -c * ((t * t * t * t) - 1) + b;
			case QuarticInOut:
				t /= d / 2;
				if (t < 1) return c / 2 * t * t * t * t  + b;
				t -= 2;
				return -c / 2 * (t * t * t * t - 2) + b;
			case SineIn:
				return -c * (float)Math.cos(t / d * (Math.PI / 2)) + c + b;
			case SineOut:
				return c * (float)Math.sin(t / d * (Math.PI / 2)) + b;
			case SineInOut:
				return -c / 2 * ((float)Math.cos(Math.PI * t / d) - 1) + b;
			case ExpoIn:
				// 2^(10 * (0 - 1)) is about 0.001, not 0, so t == 0 is special-cased to return
				// exactly b. ExpoOut does the same for t == d.
				return (t == 0) ? b : c * (float)Math.pow(2, 10 * (t / d - 1)) + b;
			case ExpoOut:
				if (t == d) return b + c;
	            return c * (-(float)Math.pow(2, -10 * t / d) + 1) + b;
			case ExpoInOut:
				if(t == 0) return b;
				if(t == d) return b + c;
				t /= d / 2;
                if (t < 1) return c / 2 * (float)Math.pow(2, 10 * (t - 1)) + b;
                t--;
                return c / 2 * (-(float)Math.pow(2, -10 * t) + 2) + b;
			case CircleIn:
				t /= d;
                return -c * ((float)Math.sqrt(1 - t * t) - 1) + b;
			case CircleOut:
				t = t / d - 1;
                return c * (float)Math.sqrt(1 - t * t) + b;
			case CircleInOut:
				t /= d / 2;
				if ((t ) < 1) return -c / 2 * ((float)Math.sqrt(1 - t * t) - 1) + b;
	            t -= 2;
	            return c / 2 * ((float)Math.sqrt(1 - t * t) + 1) + b;
			// Every constant has its own case, so this branch is only reached through the required
			// fall-through and returns the start value.
			default:
				return b;
		}
	}
}
