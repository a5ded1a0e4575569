/*
 * Static logging to Android logcat under one tag, switched on or off by the public ms_logEnabled
 * flag.
 */
package com.belberex.log;

/**
 * Log used to log some messages to logcat.
 *
 * Possible usage
 * Log.error(e.toString());
 * Log.info("abcd", myObject.toString());
 */
public class Log {

	public static boolean ms_logEnabled = true;

	/**
	 * When enabled, this logs the formatted message and then throws a RuntimeException with the
	 * raw message; when disabled it neither logs nor throws.
	 */
	public static void error(String message, Object... params) {
		if (ms_logEnabled) {
			android.util.Log.e("GROM: ", String.format("ERROR: " + message, params));

			throw new RuntimeException(message);
		}
	}

	public static void info(String message, Object... params) {
		if (ms_logEnabled) {
			android.util.Log.d("GROM: ", String.format(message, params));
		}
	}

	public static void warning(String message, Object... params) {
		if (ms_logEnabled) {
			android.util.Log.w("GROM: ", String.format("WARNING: " + message, params));
		}
	}
}
