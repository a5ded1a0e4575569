/*
 * Formats seconds as minutes and seconds, so 125.7 gives "02:05".
 */
package com.belberex.utils;

public class UTime
{
	public static String timeFormat(float time)
	{
		int sec = (int)(time % 60.0f);
		int min = (int)(time / 60.0f);
		
		return String.format("%02d:%02d", min, sec);
	}
}
