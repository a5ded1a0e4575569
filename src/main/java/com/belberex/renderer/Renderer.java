/*
 * Turns GL scissor clipping on or off for the context given to setGLContext, which must be set
 * before setScissor. An optional transform rewrites the rectangle before it reaches glScissor.
 */
package com.belberex.renderer;

import com.belberex.geom.Rectangle;
import com.belberex.renderer.scissor.IScissorTransform;

import javax.microedition.khronos.opengles.GL10;

public class Renderer {
	public void setGLContext(GL10 gl) {
		m_gl = gl;
	}
	
	public void setScissorTransform(IScissorTransform transform) {
		m_scissorTransform = transform;
	}
	
	public void setScissor(Rectangle r) {
		// A null rectangle disables the test; otherwise the (possibly transformed) box, truncated
		// to ints, becomes the scissor region.
		if (r == null) {
			m_gl.glDisable(GL10.GL_SCISSOR_TEST);
		} else {
			m_gl.glEnable(GL10.GL_SCISSOR_TEST);
			if (m_scissorTransform != null) {
				r = m_scissorTransform.transform(r);
			}
			m_gl.glScissor((int)r.left(),
						   (int)r.top(),
						   (int)r.width(),
						   (int)r.height());
		}
	}
	
	private GL10 m_gl = null;
	private IScissorTransform m_scissorTransform = null;
}
