package com.belberex.renderer.font;

import android.content.Context;
import android.sax.Element;
import android.sax.ElementListener;
import android.sax.EndTextElementListener;
import android.sax.RootElement;
import android.sax.StartElementListener;
import android.util.Xml;

import com.belberex.core.Core;
import com.belberex.log.Log;
import com.belberex.math.Point;
import com.belberex.math.UMath;
import com.belberex.renderer.texture.Texture;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Класс для загрузки шрифта и его рисования
 */
public class Font {

	/**
	 * Scratch values for the char element being parsed. One instance is reused for every char: the
	 * child element listeners fill it, and the char's end reads it.
	 */
	private class CharDesc {
		public int code;
		public int step;
		public Point coord = new Point();
		public Point size = new Point();
		public Point offs = new Point();
	}
	
	private int m_numChars = 0;
	private int m_padding = 0;
	private Texture m_texture = null;
	/**
	 * Indexed by character code, so only codes 0-255 can be stored. Codes with no char element
	 * stay null and are skipped in iterateGlyphs.
	 */
	private GlyphLayout[] m_charsList = new GlyphLayout[256];
	/**
	 * Smallest glyph top and largest glyph bottom over all loaded glyphs. Both stay null until the
	 * first char ends.
	 */
	private Float m_glyphTop;
	private Float m_glyphBottom;
	private Point m_pos = new Point();
	private Point m_charPos = new Point();

	/**
	 * Конструктор шрифта. Загрузка xml файла параметров шрифта и звгрузка соответствующей
	 * текстуры
	 * @param fileName - Имя xml файла параметров шрифта
	 * @param c - Контекст Android приложения
	 * @throws IOException - Ошибка при загрузке
	 * @throws SAXException - Ошибка при парсинге
	 * @throws ParserConfigurationException - Ошибка при парсинге
	 */
	private Font(String fileName, Context c) 
				throws IOException, SAXException, ParserConfigurationException {
		Log.info("...loading font: %s\n", fileName);

		final CharDesc currChar = new CharDesc();
		RootElement root = new RootElement("font");
		
		// padding must come before chars_data, because each char's end passes it to GlyphLayout.
		root.getChild("padding").setEndTextElementListener(new EndTextElementListener() {
			public void end(String s) {
				m_padding = Integer.parseInt(s);
			}
		});
		
		// texture must come before chars_data, because each char's end reads the texture width and
		// height.
		root.getChild("texture").setStartElementListener(new StartElementListener() {
			public void start(Attributes attributes) {
				m_texture = Core.getTextureManager().getTexture(attributes.getValue("source"));
			}
		});
		
		Element ch = root.getChild("chars_data").getChild("char");
		ch.setElementListener(new ElementListener() {
			public void start(Attributes attributes) {
				currChar.code = Integer.parseInt(attributes.getValue("code"));
				currChar.step = Integer.parseInt(attributes.getValue("step"));
			}
			public void end() {
				// GlyphLayout only reads these points, so reusing currChar for the next char does
				// not change this glyph. A char without a coord, size or offs child keeps the
				// previous char's values. A code outside 0-255 has no slot and is left out.
				if (!UMath.inRange(currChar.code, 0, 255))
					return;
				GlyphLayout glyph = m_charsList[currChar.code] = new GlyphLayout(m_padding, m_texture.getWidth(), m_texture.getHeight(), 
							currChar.code, currChar.step, currChar.coord, currChar.size, currChar.offs);
				m_numChars++;
				// m_offs.y is already negated by GlyphLayout, so top and bottom are measured in
				// that flipped y.
				if(m_glyphTop == null || m_glyphTop > glyph.m_offs.y)
					m_glyphTop = glyph.m_offs.y;
				if(m_glyphBottom == null || m_glyphBottom < glyph.m_offs.y + glyph.m_size.y)
					m_glyphBottom = glyph.m_offs.y + glyph.m_size.y;
			}
		});
		ch.getChild("coord").setStartElementListener(new StartElementListener() {
			public void start(Attributes attributes) {
				currChar.coord.x = Integer.parseInt(attributes.getValue("x"));
				currChar.coord.y = Integer.parseInt(attributes.getValue("y"));
			}
		});
		ch.getChild("size").setStartElementListener(new StartElementListener() {
			public void start(Attributes attributes) {
				currChar.size.x = Integer.parseInt(attributes.getValue("w"));
				currChar.size.y = Integer.parseInt(attributes.getValue("h"));
			}
		});
		ch.getChild("offs").setStartElementListener(new StartElementListener() {
			public void start(Attributes attributes) {
				currChar.offs.x = Integer.parseInt(attributes.getValue("x"));
				currChar.offs.y = Integer.parseInt(attributes.getValue("y"));
			}
		});

		InputStream is = c.getAssets().open(fileName);
		try {
			Xml.parse(is, Xml.Encoding.UTF_8, root.getContentHandler());
		} finally {
			is.close();
		}
		
		Log.info("...%d - chars loaded for: %s\n", m_numChars, fileName);
	}
	
	/**
	 * Загрузка шрифта
	 * @param fileName - Имя файла
	 * @param c - Контекст Andoid приложения
	 * @return Font Созданный класс Font
	 */
	public static Font load(String fileName, Context c) {
		// Returns null when the file cannot be read or parsed; the error is logged.
		Font font = null;
		
		try {
			font = new Font(fileName, c);
		} catch (IOException e) {
			Log.error("Can't load font: %s, %s\n", fileName, e.toString());
		} catch (ParserConfigurationException e) {
			Log.error("Can't load font: %s, %s\n", fileName, e.toString());
		} catch (SAXException e) {
			Log.error("Can't load font: %s, %s\n", fileName, e.toString());
		}
		
		return font;
	}
	
	/**
	 * Возвращает ровень от которого идет отсчет координаты глифов
	 * @return float Значение координаты
	 */
	public float getTop() {
		return m_glyphTop;
	}

	/**
	 * Возвращает ровень до которого идет отсчет координаты глифов
	 * @return float Значение координаты
	 */
	public float getBottom() {
		return m_glyphBottom;
	}
	
	/**
	 * Итерация глифов по всему тексту
	 * @param text - Текст для итерации
	 * @param l - слушатель итерации глифов
	 */
	public void iterateGlyphs(String text, IGlyphIteratorListener l) {
		// The same two Point objects are reused on every call. A listener must copy glyphPos if it
		// needs to keep it.
		m_pos.x = m_pos.y = 0;
		m_charPos.x = m_charPos.y = 0;
		for (int i = 0; i < text.length(); i++) {
			int code = text.charAt(i);
			// A character outside 0-255 or without a glyph gets no callback and does not move the
			// pen. The index i passed on still counts it.
			if (UMath.inRange(code, 0, 255)) {
				GlyphLayout ch = m_charsList[code];
				if (ch != null) {
					m_charPos.x = m_pos.x + ch.m_offs.x;
					m_charPos.y = m_pos.y + ch.m_offs.y;
					l.iterate(i, m_charPos, ch);
					// Only x advances, so all text is laid out on one line.
					m_pos.x += ch.m_step;
				}
			}
		}
	}
	
	Texture getTexture() {
		return m_texture;
	}

	GlyphLayout[] getChars() {
		return m_charsList;
	}
}
