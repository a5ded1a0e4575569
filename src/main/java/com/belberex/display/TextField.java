/*
 * Shows one string in a loaded font and sizes itself from the glyph layout, not from explicit
 * sizes. setText measures the glyphs' horizontal extent once, and width, height and bounds read
 * that cached extent and the font's vertical metrics, scaled.
 */
package com.belberex.display;

import com.belberex.core.Core;
import com.belberex.geom.Rectangle;
import com.belberex.math.Point;
import com.belberex.renderer.font.Font;
import com.belberex.renderer.font.GlyphLayout;
import com.belberex.renderer.font.IGlyphIteratorListener;

import javax.microedition.khronos.opengles.GL10;

/**
 * Text field. Based on displaying font string.
 */
public class TextField extends DisplayObject 
{
	private String m_text;
	private Font m_font;
	/**
	 * Unscaled horizontal extent of the laid-out glyphs, recomputed by each setText call.
	 */
	private Float m_boundsLeft, m_boundsRight;
	
	public TextField(String fontFile)
	{
		m_font = Core.getTextureManager().getFont(fontFile);
		setText("");
	}
	
	public TextField(String fontFile, String text)
	{
		this(fontFile);
		setText(text);
	}
	
	/** Size setting of text field does nothing */
	@Override
	public void setWidth(float value) {}
	@Override
	public void setHeight(float value) {}	
	
	public void setText(String text)
	{
		m_text = text;
		m_boundsLeft = null;
		m_boundsRight = null;
		
		m_font.iterateGlyphs(m_text, new IGlyphIteratorListener() {
			
			@Override
			public void iterate(int index, Point glyphPos, GlyphLayout ch) {
				
				// Keeps the smallest left edge and the largest right edge. For example, glyphs at
				// x 0 with width 10 and at x 12 with width 8 give left 0 and right 20.
				if (m_boundsLeft == null || m_boundsLeft > glyphPos.x)
					m_boundsLeft = glyphPos.x;
				
				if (m_boundsRight == null || m_boundsRight < glyphPos.x + ch.getSize().x)
					m_boundsRight = glyphPos.x + ch.getSize().x;
			}
		});
		
		// When no glyph is reported, both bounds fall back to 0, so the width is zero.
		if (m_boundsLeft == null)
			m_boundsLeft = 0f;
		
		if (m_boundsRight == null)
			m_boundsRight = 0f;
	}
	
	public String getText()
	{
		return m_text;
	}
	
	@Override
	public float getWidth()
	{
		return (m_boundsRight - m_boundsLeft) * scaleX();
	}
	
	@Override
	public float getHeight()
	{
		return (m_font.getBottom() - m_font.getTop()) * scaleY();
	}
	
	@Override
	public Rectangle getBounds()
	{
		// Left comes from the measured glyphs but top comes from the font metric, so the height
		// spans the font's full line.
		return new Rectangle(
			m_boundsLeft * scaleX(), 
			m_font.getTop() * scaleY(),
			getWidth(),
			getHeight()
		);
	}
	
	/**
	 * Draw text if it is set
	 */
	protected void drawLayout(GL10 gl) 
	{
		if (m_text != null)
		{
			applyTransform(gl);
			Core.getFontRenderer().drawText(gl, m_font, m_text);
		}
	}
}
