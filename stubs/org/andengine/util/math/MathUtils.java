// Stand-in for AndEngine's MathUtils: random numbers and angle conversion.
package org.andengine.util.math;

import java.util.Random;

public final class MathUtils {
	private static final Random RANDOM = new Random();

	private MathUtils() {}

	/** Both ends included. */
	public static int random(int min, int max) { return min + RANDOM.nextInt(max - min + 1); }
	public static float random(float min, float max) { return min + RANDOM.nextFloat() * (max - min); }
}
