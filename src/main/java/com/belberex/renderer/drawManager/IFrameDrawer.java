package com.belberex.renderer.drawManager;

import javax.microedition.khronos.opengles.GL10;

/**
 * Интерфейс для рисуемых объектов
 */
public interface IFrameDrawer {
	/**
	 * Рисование содержимого
	 * @param gl - контект OpenGL
	 */
	public void draw(GL10 gl);
	
	/**
	 * Возвращает значение глубины в котором разрешено рисоваться
	 * @return int Значение глубины. Чем больше параметр тем дальше рисуется объект
	 */
	public int getDepth();
}
