/*
 * Batches colored debug segments into one vertex buffer drawn as GL_LINES. Each shape helper
 * breaks down into line calls that append two vertices, and draw flushes the batch and resets the
 * count, so shapes must be added again before every draw. The buffer holds at most maxLines
 * segments in total.
 */
package com.belberex.renderer.debug;

import com.belberex.core.Core;
import com.belberex.geom.Rectangle;
import com.belberex.math.Point;
import com.belberex.math.UMath;
import com.belberex.math.line.Line;
import com.belberex.renderer.color.Color;
import com.belberex.renderer.texture.Texture;
import com.belberex.renderer.vertexBuffer.VertexBuffer;

import javax.microedition.khronos.opengles.GL10;

public class DebugDraw {
	public DebugDraw(int maxLines) {
		m_maxLines = maxLines;
		m_vbuff = new VertexBuffer(m_maxLines*2,
								   m_maxLines*2, true);
		
		VertexBuffer vb = m_vbuff;
		// Identity indices, set once, because each segment owns its own vertex pair.
		for (int i=0; i<m_maxLines*2; i++) {
			vb.setIndex(i, (short) i);
		}
	}
	public void line(float x1, float y1, float x2, float y2, Color c) {
		assert m_currLine < m_maxLines;
		
		VertexBuffer vb = m_vbuff;
		// Segment n uses vertices 2n and 2n+1; e.g. the third line (m_currLine 2) writes 4 and 5.
		int index1 = m_currLine*2;
		int index2 = m_currLine*2 + 1;
		vb.setPos(index1, x1, y1, 0f);
		vb.setPos(index2, x2, y2, 0f);
		// Alpha is fixed at 1, so every debug line is opaque.
		vb.setColor(index1, c.r, c.g, c.b, 1f);
		vb.setColor(index2, c.r, c.g, c.b, 1f);
		
		m_currLine++;
		// Draw ranges grow with each line so only written slots are drawn.
		m_vbuff.setMaxDrawIndexes(m_currLine*2);
		m_vbuff.setMaxDrawVertices(m_currLine*2);
	}
	
	public void line(Line line, Color c) {
		Point p1 = line.getPos1();
		Point p2 = line.getPos2();
		line(p1.x, p1.y, p2.x, p2.y, c);
	}
	
	public void rectangle(Rectangle r, Color c) {
		// Uses four of the maxLines slots, one per edge.
		line(r.left(), r.top(), r.right(), r.top(), c);
		line(r.left(), r.top(), r.left(), r.bottom(), c);
		line(r.right(), r.bottom(), r.right(), r.top(), c);
		line(r.right(), r.bottom(), r.left(), r.bottom(), c);
	}
	
	public void circle(Point pos, float radius, int segments, Color c) {
		// Chords between points at (i-1)*360/segments and i*360/segments degrees; segments 4 gives
		// corners at 0, 90, 180 and 270. Uses segments slots; zero or negative draws nothing.
		for (int i=1; i<=segments; i++) {
			float angle1 = UMath.deg2rad(((float)(i-1))*360f/segments);
			float angle2 = UMath.deg2rad(((float)i)*360f/segments);

			float x1 = (float)Math.cos(angle1)*radius + pos.x;
			float y1 = (float)Math.sin(angle1)*radius + pos.y;
			
			float x2 = (float)Math.cos(angle2)*radius + pos.x;
			float y2 = (float)Math.sin(angle2)*radius + pos.y;
			
			line(x1, y1, x2, y2, c);
		}
	}
	
	/**
	 * r is read as an offset from pos, producing a translated copy.
	 */
	public void rectangle(Point pos, Rectangle r, Color c) {
		rectangle(
				new Rectangle(pos.x + r.left(), pos.y + r.top(), r.width(), r.height()), c);
	}
	
	public void drawCross(Point pos, float size, Color c) {
		line(pos.x - size, pos.y, pos.x + size, pos.y, c);
		line(pos.x, pos.y - size, pos.x, pos.y + size, c);
	}
	
	public void drawVector(Point pos, Point vector, float scale, Color c) {
		// Shaft from pos to pos + vector*scale, then two arrowhead strokes of length 5 from the
		// tip, each 45 degrees off the reversed vector, because a unit perpendicular plus the unit
		// reverse direction, normalized, bisects them. Uses three slots.
		Point pos2 = pos.add(vector.multiply(scale));
		line(pos.x, pos.y, pos2.x, pos2.y, c);
		Point right = vector.invert().right().normalize();
		Point dir = vector.invert().normalize();
		Point a1 = right.add(dir).normalize().multiply(5f).add(pos2);
		Point a2 = right.invert().add(dir).normalize().multiply(5f).add(pos2);
		line(pos2.x, pos2.y, a1.x, a1.y, c);
		line(pos2.x, pos2.y, a2.x, a2.y, c);
	}
	
	public void draw(GL10 gl) {
		// unset texture...
		Core.getTextureManager().bindTexture((Texture)null);
		
		m_vbuff.draw(GL10.GL_LINES);
		
		// Empties the batch so the next frame's lines start at slot 0.
		m_currLine = 0;
		m_vbuff.setMaxDrawIndexes(0);
		m_vbuff.setMaxDrawVertices(0);
	}
	
	private VertexBuffer m_vbuff;
	private int m_currLine = 0;
	private int m_maxLines;
}
