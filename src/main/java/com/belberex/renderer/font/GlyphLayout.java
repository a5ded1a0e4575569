/*
 * Turns a glyph's pixel rectangle in the font texture into a padded quad size and texture
 * coordinates. Padding widens the rectangle on every side, and the y offset is stored negated.
 */
package com.belberex.renderer.font;

import com.belberex.math.Point;

/**
 * дескриптор глифа шрифта
 */
public class GlyphLayout {
	Point m_size = new Point();
	Point m_offs = new Point();
	Point m_tex1 = new Point();
	Point m_tex2 = new Point();
	int m_code;
	int m_step;

	public GlyphLayout(int padding, int textureWidth, int textureHeight, 
						int code, int step, 
						Point coord, Point size, Point offs) {
		m_code = code;
		m_step = step;
		
		Point texCoord = new Point();
		texCoord.x = coord.x - padding;
		texCoord.y = coord.y - padding;
		
		m_size.x = size.x + padding * 2; 
		m_size.y = size.y + padding * 2; 
		m_offs.x = offs.x;
		m_offs.y = -offs.y;

		// Dividing by the texture size maps pixels to the 0..1 range. With coord.x 10, padding 2,
		// size.x 6 and width 64: texCoord.x is 8, m_size.x is 10, tex1.x is 0.125 and tex2.x is
		// 0.28125.
		m_tex1.x = texCoord.x / textureWidth;
		m_tex1.y = texCoord.y / textureHeight;
		m_tex2.x = (texCoord.x + m_size.x) / textureWidth;
		m_tex2.y = (texCoord.y + m_size.y) / textureHeight;
	}

	/**
	 * Возвращает размер глифа
	 * @return Point 
	 */
	public Point getSize() {
		return m_size;
	}
}
