package com.belberex.renderer.font;

import com.belberex.math.Point;

/**
 * Called once per drawable glyph in the text. glyphPos is the same object on every call.
 */
public interface IGlyphIteratorListener {
	/**
	 * Итерация глифов
	 * @param index - Индекс глифа
	 * @param glyphPos - Позиция для рисовки глифа
	 * @param ch - Описатель глифа
	 */
	public void iterate(int index, Point glyphPos, GlyphLayout ch);
}
