/*
 * Small string helpers: zero-padding, a check for ASCII letters and digits, and a UTF-8 round
 * trip.
 */
package com.belberex.utils;

import java.io.UnsupportedEncodingException;

public class UString
{
	/**
	 * Pads on the left up to totalLength, so ("7", 3) gives "007"; a string that is already that
	 * long or longer comes back unchanged.
	 */
	public static String prefixZero(String src, int totalLength )
	{
		String res="";
		if(src.length() < totalLength )
		{
			for(int i=0; i<(totalLength - src.length()); i++)
				res += "0";
			 res += src;
		}
		else
		{
			res = src;
		}
		return res;
	}
	
	public static boolean checkLatinABC(String source)
	{
        // The * also accepts the empty string.
        return source.matches("[A-Za-z0-9]*");
	}
	
	public static String toUTF8(String source)
	{
		byte[] bytes;
		try
		{
			bytes = source.getBytes("UTF-8");
		} catch (UnsupportedEncodingException e)
		{
			e.printStackTrace();
			return null;
		}
		String s;
		try
		{
			s = new String(bytes, "UTF-8");
		} catch (UnsupportedEncodingException e)
		{
			e.printStackTrace();
			s = null;
		}
		return s;
	}
}
