/*
 * Holds the two OpenGL blend factors for the normal and additive modes and applies them with
 * glBlendFunc.
 */
package com.belberex.display;

import java.util.HashMap;

import javax.microedition.khronos.opengles.GL10;

public final class BlendMode {
	public static final BlendMode NORMAL = new BlendMode(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
	public static final BlendMode ADD = new BlendMode(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
	private int m_srcFactor;
	private int m_dstFactor;
	
	private BlendMode(int srcFactor, int dstFactor){
		m_srcFactor = srcFactor;
		m_dstFactor = dstFactor;
	}
	
	/**
	 * Changes the GL state for all following draws until another mode is applied.
	 */
	public void apply(GL10 gl){
		gl.glBlendFunc(m_srcFactor, m_dstFactor);
	}
	
	/**
	 * Builds the lookup map on each call; unknown or null names fall back to NORMAL.
	 */
	public static BlendMode stringToMode(String value){
		final HashMap<String, BlendMode> map = new HashMap<String, BlendMode>();
		map.put("normal", NORMAL);
		map.put("add", ADD);
		BlendMode res = map.get(value);
		if(res == null){
			res = NORMAL;
		}
		return res;
	}
}
