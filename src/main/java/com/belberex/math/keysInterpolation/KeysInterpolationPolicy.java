package com.belberex.math.keysInterpolation;

import com.belberex.log.Log;

import java.util.ArrayList;

/**
 *
 * Class that should interpolate between given keys.
 *
 * @param <T> is key used for interpolation.
 */
public class KeysInterpolationPolicy<T extends KeyValue> {

	/**
	 *
	 * Method that should compute where current value is, knowing lerp. Use <code>interpolate()</code> method.
	 *
	 * @param lerp current value
	 * @param key Key that should be initialized with interpolated keys result.
	 */
	public void computeValue(float lerp, T key) {
		// The base policy computes nothing, so use the object returned by getPolicy. Log.error
		// throws while logging is enabled.
		Log.error("invalid call");
	}

	protected final void interpolate(float lerp, T key1, T key2, T key) {
		// Maps lerp into [0, 1] between the two keys, e.g. keys at 0.2 and 0.6 with lerp 0.5 give
		// 0.75. Keys with equal values divide by zero.
		float normalizedLerp = (lerp - key1.getValue()) / (key2.getValue() - key1.getValue());
		key.fromLerp(normalizedLerp, key1, key2);
	}

	public final KeysInterpolationPolicy<T> getPolicy(ArrayList<T> keys) {
		KeysInterpolationPolicy<T> policy;
		// With fewer than two keys there is nothing to interpolate. A single key is warned about,
		// while an empty list stays silent.
		if (keys.size() < 2) {
			if (keys.size() != 0) {
				Log.warning("invalid keys size for: %s", keys.toString());
			}
			policy = new NoKeyValuesPolicy();
		}
		else {
			policy = new MultipleKeyValuesPolicy(keys);
		}
		return policy;
	}

	/**
     *
     * When getPolicy method is called and there are less than 2 keys, this class will be created to do nothing.
     */
    private class NoKeyValuesPolicy extends KeysInterpolationPolicy<T> {

	    @Override
	    public void computeValue(float lerp, T key) {
	    }
    }

    private class MultipleKeyValuesPolicy extends KeysInterpolationPolicy<T> {

        /**
         * Holds the caller's list itself, so later changes to that list affect this policy.
         */
        private ArrayList<T> m_keys;

        public MultipleKeyValuesPolicy(ArrayList<T> keys) {
            m_keys = keys;
        }

        /**
         * Keys must be sorted by ascending getValue. A lerp outside the first and last key leaves
         * result unchanged, and on a shared boundary the earlier pair wins.
         */
        @Override
        public void computeValue(float lerp, T result) {

            T k1 = m_keys.get(0);
            for (int i = 1; i < m_keys.size(); ++i) {
                T k2 = m_keys.get(i);
                if (k1.getValue() <= lerp && lerp <= k2.getValue()) {
                    interpolate(lerp, k1, k2, result);
                    break;
                }
                k1 = k2;
            }
        }
    }
}
