package com.belberex.math;

import java.util.Random;

public class UMath {

	/**
	 *
	 * Linear interpolation.
	 *
	 * @param a is first value
	 * @param b is second value
	 * @param t is in range [0, 1]
	 * @return point between a and b for lerp value t
	 */
	public static float lerp(float a, float b, float t) {
		return a + (b - a) * t;
	}

	/**
	 * lerp must be in [0, 1] and the array must hold at least two values unless lerp is 1. The
	 * value 1 is handled apart because index + 1 would run past the end. E.g. {0, 10, 20} at 0.75
	 * sits at position 1.5, giving 15.
	 */
	public static float lerpArray(float[] array, float lerp) {
		float result;
		if (lerp == 1f) {
			result = array[array.length - 1];
		}
		else {
			float cumulativeLerp = lerp * (array.length - 1);
			int index = (int) cumulativeLerp;
			result = lerp(array[index], array[index + 1], cumulativeLerp - index);
		}
		return result;
	}

	public static float clamp(float value, float min, float max) {
		float result;
		if (value < min) {
			result = min;
		}
		else if (value > max) {
			result = max;
		}
		else {
			result = value;
		}
		return result;
	}

	/**
	 * Inclusive on both ends, and the two boundaries may come in either order.
	 */
	public static boolean inRange(float value, float range1Boundary, float range2Boundary) {
		float left = Math.min(range1Boundary, range2Boundary);
		float right = Math.max(range1Boundary, range2Boundary);

		return left <= value && value <= right;
	}

	/**
	 *
	 * Returns next position to move from current position to destination with given distance.
	 *
	 * @return next position
	 */
	public static float moveTo(float currPos, float destPos, float distance) {

		// Steps toward destPos by distance but never past it, e.g. (0, 5, 2) gives 2 and (4, 5, 2)
		// gives 5.
		if (currPos != destPos) {
			float nextPos = currPos + distance * UMath.sign(destPos - currPos);

			if (!UMath.inRange(nextPos, currPos, destPos)) {
				nextPos = destPos;
			}
			currPos = nextPos;
		}

		return currPos;
	}

	/**
	 *
	 * Returns -1f for negative values, 1f for positive values and 0f for zero.
	 */
	public static float sign(float value) {
		return value != 0f ? value / Math.abs(value) : 0f;
	}
	

	/**
	 * Shared generator for random and randomRange, so setRandomSeed makes their sequence
	 * repeatable.
	 */
	private static Random ms_rand = new Random();

	public static void setRandomSeed(long seed) {
		ms_rand.setSeed(seed);
	}
	
	public static float random() {
		return ms_rand.nextFloat();
	}
	
	/**
	 * 
	 * Generates float in range [min, max) point
	 * 
	 * @param min boundary
	 * @param max boundary
	 */
	public static float randomRange(float min, float max) {
		
		return lerp(min, max, random());
	}

	public static float deg2rad(float deg) {
		return deg / 180f * (float) Math.PI;
	}

	/**
	 * Checks whether [min1; max1] and [min2; max2] segments have intersection.
	 */
	public static boolean checkSegmentsIntersection(float min1, float max1, float min2, float max2) {
		// Compares the span of both with the summed lengths, e.g. [0, 4] and [3, 6] give 6 < 7, so
		// true. Segments that only touch give equal values and return false.
		float size = Math.max(max1, max2) - Math.min(min1, min2);
		float maxSize = max1 - min1 + max2 - min2;
		return size < maxSize;
	}
}
