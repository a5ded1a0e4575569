/*
 * Untextured rectangle of a fixed unscaled size, drawn with the shared sprite rectangle.
 */
package com.belberex.display;

import com.belberex.core.Core;
import com.belberex.geom.Rectangle;
import com.belberex.renderer.SpriteRenderer;
import com.belberex.renderer.texture.Texture;

import javax.microedition.khronos.opengles.GL10;

public class Shape extends DisplayObject {
	
	private float m_width, m_height;
	
	public Shape(float width, float height){
		m_width = width;
		m_height = height;
	}
	
	@Override
	public float getWidth() {
		return m_width * scaleX();
	}

	@Override
	public float getHeight() {
		return m_height * scaleY();
	}

	@Override
	public void setWidth(float value) {
		scaleX(value / m_width);
	}

	@Override
	public void setHeight(float value) {
		scaleY(value / m_height);
	}

	@Override
	public Rectangle getBounds(){
		return new Rectangle(0, 0, getWidth(), getHeight());
	}

	@Override
	protected void drawLayout(GL10 gl) {
		applyTransform(gl);
		// Stretches the rectangle geometry by the unscaled size; the object's scale is already in
		// the loaded matrix, so Shape(10, 20) at scale 2 reports width 20.
		gl.glScalef(m_width, m_height, 0);
		// The cast selects the Texture overload for the null argument.
		Core.getTextureManager().bindTexture((Texture)null);
		SpriteRenderer.drawRectangle(gl);		
	}	

}
