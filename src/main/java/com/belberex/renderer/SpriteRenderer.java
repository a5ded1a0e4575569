/*
 * Draws a square spanning 0 to 1 in x and y, with texture coordinates matching the positions, as
 * two indexed triangles. The vertex buffer is static and filled only on the first call; later
 * calls just issue the draw.
 */
package com.belberex.renderer;

import com.belberex.renderer.vertexBuffer.VertexBuffer;

import javax.microedition.khronos.opengles.GL10;

public class SpriteRenderer {
	public static void drawRectangle(GL10 gl) {
		if (ms_buff == null) {
			ms_buff = new VertexBuffer(4, 6, false);
			ms_buff.setMaxDrawVertices(4);
			ms_buff.setMaxDrawIndexes(6);
			
			VertexBuffer vb = ms_buff;
			vb.setPosTex(0, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f);
			vb.setPosTex(1, 1.0f, 0.0f, 0.0f, 1.0f, 0.0f);
			vb.setPosTex(2, 1.0f, 1.0f, 0.0f, 1.0f, 1.0f);
			vb.setPosTex(3, 0.0f, 1.0f, 0.0f, 0.0f, 1.0f);
			
			// Same two-triangle split as RendererUtils.fillSquaredIndexes: 0,1,2 and 0,2,3.
			vb.setIndex(0, (short) 0);
			vb.setIndex(1, (short) 1);
			vb.setIndex(2, (short) 2);
			vb.setIndex(3, (short) 0);
			vb.setIndex(4, (short) 2);
			vb.setIndex(5, (short) 3);
		}
		
		ms_buff.draw(VertexBuffer.MODE_TRIANGLES);
	}
	
	private static VertexBuffer ms_buff;
	
}
