/*
 * Draws only a rectangular region of a sprite's texture through a four-vertex buffer, keeping that
 * region at its place in the full image. The vertices are rebuilt lazily on the next draw after
 * the clip changes. Size and bounds stay those of the whole texture.
 */
package com.belberex.display;

import com.belberex.core.Core;
import com.belberex.geom.Rectangle;
import com.belberex.renderer.RendererUtils;
import com.belberex.renderer.vertexBuffer.VertexBuffer;

import javax.microedition.khronos.opengles.GL10;

public class SpriteClipped extends Sprite {
	
	private boolean m_updateVertexes = true;
	private VertexBuffer m_vbuff = new VertexBuffer(4, 6, false);
	private Rectangle m_clipRect;
	
	public SpriteClipped(String textureFile){
		super(textureFile);
		m_vbuff.setMaxDrawVertices(4);
		m_vbuff.setMaxDrawIndexes(6);
		RendererUtils.fillSquaredIndexes(m_vbuff);
		
		// Starts with the whole texture, so the sprite draws like a plain Sprite until it is
		// clipped.
		m_clipRect = new Rectangle(0, 0, getTexture().getWidth(), getTexture().getHeight());
	}
	
	public void setClipRectangle(Rectangle rect){
		m_clipRect = rect.copy();
		m_updateVertexes = true;
	}
	
	private void updateVertexes(){
		final VertexBuffer vb = m_vbuff;
		
		float left = m_clipRect.left();
		float top = m_clipRect.top();
		float right = m_clipRect.right();
		float bottom = m_clipRect.bottom();

		// Pixel edges become texture coordinates: a 128 by 64 texture clipped to 32..96 by 16..48
		// gives u 0.25..0.75 and v 0.25..0.75.
		float tleft = left / getTexture().getWidth();
		float ttop = top / getTexture().getHeight();
		float tright = right / getTexture().getWidth();
		float tbottom = bottom / getTexture().getHeight();
		
		vb.setPosTex(0, left, top, 0, tleft, ttop);
		vb.setPosTex(1, right, top, 0, tright, ttop);
		vb.setPosTex(2, right, bottom, 0, tright, tbottom);
		vb.setPosTex(3, left, bottom, 0, tleft, tbottom);
	}
	
	@Override
	protected void drawLayout(GL10 gl) {
		if(m_updateVertexes){
			updateVertexes();
			m_updateVertexes = false;
		}
		
		applyTransform(gl);
		Core.getTextureManager().bindTexture(getTexture());
		m_vbuff.draw(GL10.GL_TRIANGLES);
	}
}
