/*
 * Loads a bitmap from the app's assets; it logs and returns null when the file can't be opened or
 * decoded.
 */
package com.belberex.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.belberex.log.Log;

import java.io.IOException;
import java.io.InputStream;

public class UBitmap
{
	public static Bitmap loadAssetsBitmap(String fileName, Context context)
	{
    	InputStream is = null;
    	try
    	{
    		is = context.getAssets().open(fileName);
    	}
    	catch (Exception e)
    	{
    		Log.error("Can't load bitmap: " + fileName);
    		return null;
    	}
    	
    	Bitmap bitmap = null;
    	try
    	{
    		bitmap = BitmapFactory.decodeStream(is);
    	}
    	finally
    	{
    		// The stream is closed whether or not decoding throws, and a failing close is ignored.
    		try
    		{
    			is.close();
    		}
    		catch (IOException e){}
    	}
    	
    	// BitmapFactory.decodeStream returns null for data it can't decode.
    	if(bitmap == null)
			Log.error("Can't decode bitmap: %s", fileName);
		return bitmap;
	}
}
