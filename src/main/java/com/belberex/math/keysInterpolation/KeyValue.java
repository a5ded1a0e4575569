package com.belberex.math.keysInterpolation;

/**
 *
 * Base class for values that interpolates through keys. Each key have specific <code>getValue</code> and interface for
 * value would be <code>KeyValue</code>.
 *
 * @param <T>
 */
public abstract class KeyValue<T extends KeyValue> {

	/**
	 *
	 * @return current value for where interpolation should execute.
	 */
	public abstract float getValue();

	/**
	 * Method that executes linear interpolation between <code>k1</code> and <code>k2</code> for lerp value
	 *
	 * @param lerp [0;1] - lerp value
	 * @param k1 first key
	 * @param k2 second key
	 */
	public abstract void fromLerp(float lerp, T k1, T k2);

	/**
	 * Sets this key from the given key.
	 */
	public abstract void set(T key);
}
