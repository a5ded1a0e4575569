/*
 * Builds a VertexBuffer of separate quads ("patches") with four vertices and six indexes each. The
 * constructor fills every index once. Callers then place quads with setSimplePatch, limit how many
 * are drawn with setMaxDrawPatches, and render them as triangles with draw.
 */
package com.belberex.renderer.vertexBuffer;

import com.belberex.math.Point;

import javax.microedition.khronos.opengles.GL10;

public class PatchBuffer {
	public PatchBuffer(int maxPatches, boolean useColors) {
		m_maxPatches = maxPatches;
		m_vbuff = new VertexBuffer(m_maxPatches * 4, m_maxPatches * 6, useColors);
		VertexBuffer vb = m_vbuff;
		
		// each patch is a quad made of two triangles
		for(int i = 0; i < m_maxPatches; ++ i) {
			// Patch i uses indexes 6i..6i+5 and vertices 4i..4i+3; for patch 2 that gives
			// triangles (8,9,10) and (8,10,11), which share the diagonal 8–10.
			int iInd = i * 6;
			int iVer = i * 4;
			vb.setIndex(iInd + 0, (short)(iVer + 0));
			vb.setIndex(iInd + 1, (short)(iVer + 1));
			vb.setIndex(iInd + 2, (short)(iVer + 2));
			vb.setIndex(iInd + 3, (short)(iVer + 0));
			vb.setIndex(iInd + 4, (short)(iVer + 2));
			vb.setIndex(iInd + 5, (short)(iVer + 3));
		}
	}
	
	final public void setMaxDrawPatches(int count) {
		assert(count <= m_maxPatches);
		// Only the first count patches are drawn, and the assert is checked only when assertions
		// are enabled.
		m_vbuff.setMaxDrawVertices(count * 4);
		m_vbuff.setMaxDrawIndexes(count * 6);
	}
	
	final public VertexBuffer getVertexBuffer() {
		return m_vbuff;
	}
	
	final public void setSimplePatch(int patchIndex, Point pos, float width, float height) {
		int i = patchIndex * 4;
		VertexBuffer vb = m_vbuff;
		// Corners go (x,y), (x+w,y), (x+w,y+h), (x,y+h) to match the index order, and the texture
		// coordinates map the whole 0–1 texture onto the quad.
		vb.setPos(i + 0, pos.x,         pos.y,          0);
		vb.setPos(i + 1, pos.x + width, pos.y,          0);
		vb.setPos(i + 2, pos.x + width, pos.y + height, 0);
		vb.setPos(i + 3, pos.x,         pos.y + height, 0);
		vb.setTex(i + 0, 0.0f, 0.0f);
		vb.setTex(i + 1, 1.0f, 0.0f);
		vb.setTex(i + 2, 1.0f, 1.0f);
		vb.setTex(i + 3, 0.0f, 1.0f);
	}
	
	final public void draw(GL10 gl) {
		m_vbuff.draw(VertexBuffer.MODE_TRIANGLES);
	}
	
	private int m_maxPatches;
	private VertexBuffer m_vbuff;
}
