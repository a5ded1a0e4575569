/*
 * Draws a texture stretched as a three-by-three grid, so the border margins keep their pixel size
 * while the middle row and column stretch to the set width and height. Texture coordinates and
 * triangle indices are written once at construction. Vertex positions are rewritten on the next
 * draw after a size change.
 */
package com.belberex.display;

import com.belberex.core.Core;
import com.belberex.geom.Rectangle;
import com.belberex.renderer.texture.Texture;
import com.belberex.renderer.vertexBuffer.VertexBuffer;

import javax.microedition.khronos.opengles.GL10;

public class SpriteGridScaled extends DisplayObject {

	/**
	 * Also set in the constructor so the first draw fills the positions.
	 */
	private boolean m_updateNeeded = false;
	private Texture m_texture;
	private float m_width, m_height;
	private float m_left;
	private float m_right;
	private float m_top;
	private float m_bottom;
	private VertexBuffer m_vbuff;

	public SpriteGridScaled(String textureFile, float left, float right, float top, float bottom) {
		m_texture = Core.getTextureManager().getTexture(textureFile);
		m_width = m_texture.getWidth();
		m_height = m_texture.getHeight();
		
		m_left = left;
		m_right = right;
		m_top = top;
		m_bottom = bottom;
		
		// 16 vertices form a 4 by 4 grid; 9 cells times 6 indices gives 54.
		m_vbuff = new VertexBuffer(16, 54, false);

		m_vbuff.setMaxDrawVertices(16);
		m_vbuff.setMaxDrawIndexes(9 * 6);

		generateBuffer();
		m_updateNeeded = true;
	}
	
	private void generateBuffer() {
		int idxOffset = 0;
		
		final float tw = (float)m_texture.getWidth();
		final float th = (float)m_texture.getHeight();
		
		// Margins in pixels become grid lines in texture space: width 64 with left and right 16
		// gives 0, 0.25, 0.75, 1.
		final float[] tu = {0.f, m_left/tw, (tw - m_right)/tw, 1.f};
		final float[] tv = {0.f, m_top/th, (th - m_bottom)/th, 1.f};
		
		final VertexBuffer vb = m_vbuff;
		
		for (int y = 0; y < 3; y++) {
			for (int x = 0; x < 3; x++) {
				// Vertex index is row times 4 plus column; each cell splits into triangles
				// iv1,iv2,iv3 and iv1,iv3,iv4.
				final int iv1 = y * 4 + x;
				final int iv2 = y * 4 + x + 1;
				final int iv3 = (y + 1) * 4 + x + 1;
				final int iv4 = (y + 1) * 4 + x;

				vb.setIndex(idxOffset, (short) iv1);
				vb.setIndex(idxOffset + 1, (short) iv2);
				vb.setIndex(idxOffset + 2, (short) iv3);
				vb.setIndex(idxOffset + 3, (short) iv1);
				vb.setIndex(idxOffset + 4, (short) iv3);
				vb.setIndex(idxOffset + 5, (short) iv4);
				idxOffset += 6;
				
				vb.setTex(iv1, tu[x], tv[y]);
				vb.setTex(iv2, tu[x + 1], tv[y]);
				vb.setTex(iv3, tu[x + 1], tv[y + 1]);
				vb.setTex(iv4, tu[x], tv[y + 1]);
			}
		}
	}
	
	private void updateBuffer(){
		// Corners stay at their pixel size: width 200 with margins 16 gives x lines at 0, 16, 184
		// and 200.
		final float[] vx = {0.f, m_left, m_width - m_right, m_width};
		final float[] vy = {0.f, m_top, m_height - m_bottom, m_height};
		
		final VertexBuffer vb = m_vbuff;

		for(int x = 0; x < 4; x++){
			for(int y = 0; y < 4; y++){
				vb.setPos(y*4 + x, vx[x], vy[y], 0);
			}
		}
	}

	@Override
	public float getWidth() {
		// Unscaled, unlike getBounds, which multiplies by scale.
		return m_width;
	}

	@Override
	public float getHeight() {
		return m_height;
	}

	@Override
	public void setWidth(float value) {
		m_updateNeeded = true;
		// Clamped so the middle column never gets a negative width: margins 16 and 16 turn
		// setWidth(20) into 32.
		m_width = Math.max(m_left + m_right, value);
	}

	@Override
	public void setHeight(float value) {
		m_updateNeeded = true;
		m_height = Math.max(m_top + m_bottom, value);
	}

	@Override
	public Rectangle getBounds() {
		return new Rectangle(0, 0, m_width * scaleX(), m_height * scaleY());
	}

	@Override
	protected void drawLayout(GL10 gl) {
		if(m_updateNeeded){
			updateBuffer();
			m_updateNeeded = false;
		}
		
		applyTransform(gl);
		Core.getTextureManager().bindTexture(m_texture);
		m_vbuff.draw(GL10.GL_TRIANGLES);
	}
}
