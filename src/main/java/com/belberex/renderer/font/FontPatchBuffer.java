package com.belberex.renderer.font;

import com.belberex.core.Core;
import com.belberex.math.Point;
import com.belberex.renderer.vertexBuffer.PatchBuffer;
import com.belberex.renderer.vertexBuffer.VertexBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * Буфер для отрисовки текста базирующихся на PatchBuffer
 */
public class FontPatchBuffer extends PatchBuffer {
	/**
	 * Конструктор полностью обрабатывается класом PatchBuffer
	 * @param maxPatches - Число букв 
	 */
	public FontPatchBuffer(int maxPatches) {
		super(maxPatches, false);
	}

	/**
	 * Рисование текста на экране. 
	 * Сначала идет составление параметров рисования задним числом. А потом непосредственно само рисование
	 * @param gl - Контекст OpenGL
	 * @param font - Шрифт которым необходимо отрисовать текст
	 * @param text - Текст для отрисовки
	 */
	public final void drawText(GL10 gl, Font font, String text) {
		// Vertex data is filled for every glyph first; then the patch count is set and everything
		// is drawn at once.
		final VertexBuffer vb = getVertexBuffer();
		final int[] numPatches = {0};
		font.iterateGlyphs(text, new IGlyphIteratorListener() {
			public void iterate(int i, Point p, GlyphLayout ch) {
				// Four vertices per drawn glyph, in the next free slot, so a character without a
				// glyph leaves no slot. The buffer must hold at least text.length() patches.
				int patchIndex = 4 * numPatches[0]++;
				vb.setPos(patchIndex, p.x, p.y, 0);
				// Corners in order (x,y), (x+w,y), (x+w,y+h), (x,y+h); texture coordinates below
				// follow the same corner order.
				vb.setPos(patchIndex + 1, p.x + ch.m_size.x, p.y, 0);
				vb.setPos(patchIndex + 2, p.x + ch.m_size.x, p.y + ch.m_size.y, 0);
				vb.setPos(patchIndex + 3, p.x, p.y + ch.m_size.y, 0);
				
				vb.setTex(patchIndex, ch.m_tex1.x, ch.m_tex1.y);
				vb.setTex(patchIndex + 1, ch.m_tex2.x, ch.m_tex1.y);
				vb.setTex(patchIndex + 2, ch.m_tex2.x, ch.m_tex2.y);
				vb.setTex(patchIndex + 3, ch.m_tex1.x, ch.m_tex2.y);
			}
		});

		setMaxDrawPatches(numPatches[0]);
		
		Core.getTextureManager().bindTexture(font.getTexture());
		draw(gl);
	}
}
