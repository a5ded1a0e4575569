/*
 * Positioning helpers for DisplayObjects that offset an object's position by the top-left of its
 * bounds, plus a screen-diagonal helper based on Android display metrics.
 */
package com.belberex.display.utils;

import android.util.DisplayMetrics;

import com.belberex.display.DisplayObject;
import com.belberex.geom.Rectangle;

public class UDisplay {

	/**
	 * Dividing the pixel diagonal by densityDpi gives inches, e.g. 1080x1920 at 480 dpi is about
	 * 4.59.
	 */
	public static float screenSize(DisplayMetrics displayMetrics) {
		float pxWidthSqr = (float) displayMetrics.widthPixels * displayMetrics.widthPixels;
		float pxHeightSqr = (float) displayMetrics.heightPixels * displayMetrics.heightPixels;
		return (float) Math.sqrt(pxWidthSqr + pxHeightSqr) / displayMetrics.densityDpi;
	}

	public static void placeInCenter(DisplayObject displayObject) {
		placeAtOrigin(displayObject, -displayObject.getWidth() / 2f, -displayObject.getHeight() / 2f);
	}

	/**
	 * Subtracting the bounds' left and top means that bounds with a left of -10 and x 0 give
	 * position x 10.
	 */
	public static void placeAtOrigin(DisplayObject displayObject, float x, float y) {
		Rectangle bounds = displayObject.getBounds();
		displayObject.setPosition(x - bounds.left(), y - bounds.top());
	}

	public static void placeAtOriginY(DisplayObject displayObject, float y) {
		Rectangle bounds = displayObject.getBounds();
		displayObject.setPosition(displayObject.getPosition().x, y - bounds.top());
	}
}
