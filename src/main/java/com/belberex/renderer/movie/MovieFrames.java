package com.belberex.renderer.movie;

import android.content.Context;
import android.util.Xml;

import com.belberex.core.Core;
import com.belberex.log.Log;
import com.belberex.renderer.SpriteRenderer;
import com.belberex.renderer.texture.Texture;
import com.belberex.utils.UString;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Потенциальное видео
 */
public class MovieFrames extends DefaultHandler {
	
	/**
	 * Size of the first frame texture.
	 */
	private int m_frameWidth;
	private int m_frameHeight;
	/**
	 * Frames in file order. Textures the manager returns as null are left out, so an index may not
	 * match the number in the file name.
	 */
	private ArrayList<Texture> m_frames = new ArrayList<Texture>();
	private int m_fps;
	
	/**
	 * Загрузка видео
	 * @param fileName - Имя xml файла из которго берется информация о загрузке
	 * @param c - Контекст Андроида
	 * @return MovieFrames - Созданное видео
	 */
	public static MovieFrames load(String fileName, Context c) {
		// Returns null on read or parse errors, which are logged.
		MovieFrames res = null;
		try {
			res = new MovieFrames(fileName, c);
		} catch (IOException e) {
			Log.error("Can't load frames: " + fileName + ", " + e);
		} catch (SAXException e) {
			Log.error("Can't load frames: " + fileName + ", " + e);
		}
		return res;
	}

	/**
	 * Конструктор видео
	 * @param fileName - Путь к xml файлу с описанием фреймов видео
	 * @param c - Контекст Android программы
	 * @throws IOException - ошибка при загрузке
	 * @throws SAXException - ошибка при парсинге
	 */
	MovieFrames(String fileName, Context c) throws IOException, SAXException {
		InputStream is = c.getAssets().open(fileName);
		// This object is the SAX handler; startElement fills the fields during parsing.
		try {
			Xml.parse(is, Xml.Encoding.UTF_8, this);
		} finally {
			is.close();
		}
	}

	/**
	 * Создание состояние видео
	 * @return MovieState Состояние видео
	 */
	public MovieState createState() {
		return new MovieState(m_frames.size(), m_fps);
	}

	/**
	 * Получить ширину кадра
	 * @return int Ширина
	 */
	public int getFrameWidth() {
		return m_frameWidth;
	}

	/**
	 * Получить высоту кадра
	 * @return int Высота
	 */
	public int getFrameHeight() {
		return m_frameHeight;
	}
	
	/**
	 * Количество фреймов в занном видео
	 * @return int Количество фреймов
	 */
	public int getNumFrames() {
		return m_frames.size();
	}
	
	/**
	 * Число фреймов в секунду. Скорость проигрывания видео
	 * @return int Число фреймов
	 */
	public int getFPS() {
		return m_fps;
	}
	
	/**
	 * Рисование фрейма
	 * @param frame - Индекс фрейма
	 * @param gl - Контекст OpenGL
	 */
	public void drawFrame(int frame, GL10 gl) {
		// frame must be 0 to getNumFrames()-1. MovieState keeps a float, so the caller converts
		// it.
		Texture t = m_frames.get(frame);
		Core.getTextureManager().bindTexture(t);
		// Scales the unit rectangle to the texture size in pixels; a z scale of 0 flattens it. The
		// scale stays on the current matrix after the call.
		gl.glScalef(t.getWidth(), t.getHeight(), 0);
		SpriteRenderer.drawRectangle(gl);
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attr) throws SAXException {
		super.startElement(uri, localName, qName, attr);
		// Elements are matched by localName only.
		if (localName.equals("movie")) {
			m_fps = Integer.parseInt(attr.getValue("fps"));
		} else if (localName.equals("pattern")) {
			String source = attr.getValue("source");
			int start = Integer.parseInt(attr.getValue("start"));
			int end = Integer.parseInt(attr.getValue("end"));
			int numDigits = Integer.parseInt(attr.getValue("num_digits"));
			String ext = attr.getValue("ext");
			
			// end is inclusive. Each name is source, then i padded by UString.prefixZero to
			// numDigits, then a dot and ext.
			for (int i=start; i<=end; i++) {
				String textureName = source + UString.prefixZero(Integer.toString(i), numDigits) + "." + ext;
				Texture t = Core.getTextureManager().getTexture(textureName);
				if (t != null)
					m_frames.add(t);
			}
			
			// Frame size always comes from index 0, so a later pattern does not change it. With no
			// frame yet, it stays 0.
			if (!m_frames.isEmpty()) {
				Texture first = m_frames.get(0);
				m_frameWidth = first.getWidth();
				m_frameHeight = first.getHeight();
			}
		}
	}

	@Override
	public void endElement(String uri, String localName, String qName) throws SAXException {
		super.endElement(uri, localName, qName);
	}
}
