/*
 * Draws one texture from the texture manager as a rectangle whose unscaled size is the texture's
 * pixel size.
 */
package com.belberex.display;

import com.belberex.core.Core;
import com.belberex.geom.Rectangle;
import com.belberex.renderer.SpriteRenderer;
import com.belberex.renderer.texture.Texture;

import javax.microedition.khronos.opengles.GL10;

public class Sprite extends DisplayObject {

	private Texture m_tex;	
	
	public Sprite(String textureFile){
		m_tex = Core.getTextureManager().getTexture(textureFile);
	}
	
	protected final Texture getTexture(){
		return m_tex;
	}
	
	@Override
	public float getWidth() {
		return m_tex.getWidth() * scaleX();
	}

	@Override
	public float getHeight() {
		return m_tex.getHeight() * scaleY();
	}

	@Override
	public void setWidth(float value) {
		// Divides by the texture size: a 64-pixel-wide texture with setWidth(128) gets scaleX 2.
		scaleX(value / m_tex.getWidth());
	}

	@Override
	public void setHeight(float value) {
		scaleY(value / m_tex.getHeight());
	}

	@Override
	public Rectangle getBounds(){
		return new Rectangle(0, 0, getWidth(), getHeight());
	}

	@Override
	protected void drawLayout(GL10 gl) {
		applyTransform(gl);
		// Sizes the rectangle to the texture in pixels after applyTransform, whose loaded matrix
		// already holds the scale.
		gl.glScalef(m_tex.getWidth(), m_tex.getHeight(), 0);
		Core.getTextureManager().bindTexture(m_tex);
		SpriteRenderer.drawRectangle(gl);		
	}	
}
