/*
 * Base node of the scene tree, holding local position, scale, rotation, alpha, color and blend
 * mode, which it combines with the parent chain at draw time. The world matrix is cached and
 * rebuilt only after invalidateMatrix, while alpha and color walk the chain on every call.
 * Subclasses supply size, bounds and drawLayout, and most leaf subclasses call applyTransform
 * first.
 */
package com.belberex.display;

import com.belberex.core.eventBus.EventDispatcher;
import com.belberex.geom.Rectangle;
import com.belberex.math.Matrix;
import com.belberex.math.Point;
import com.belberex.renderer.color.Color;

import javax.microedition.khronos.opengles.GL10;

public abstract class DisplayObject extends EventDispatcher {
	
	/**
	 * Package-private so DisplayObjectContainer can set it directly when adding or removing.
	 */
	DisplayObjectContainer m_parent;
	
	private float m_scaleX = 1.f, m_scaleY = 1.f;
	private Point m_pos = new Point(0, 0);
	private float m_alpha = 1.f;
	private boolean m_visible = true;
	
	private Color m_color = new Color(1, 1, 1);
	private Color m_resultColor = new Color();

	private float m_rotation = 0;
	
	private Matrix m_matrix = new Matrix();
	/**
	 * True means the cached m_matrix is stale and computeTransform must rebuild it.
	 */
	private boolean m_validateMatrix = true;
	
	private BlendMode m_blendMode = BlendMode.NORMAL;
	
	public abstract float getWidth();

	public abstract float getHeight();

	public abstract void setWidth(float value);

	public abstract void setHeight(float value);
	
	public abstract Rectangle getBounds();
	
	public DisplayObjectContainer getParent() {
		return m_parent;
	}
	
	public void setBlendMode(BlendMode blendMode){
		m_blendMode = blendMode;
	}
	
	public float getRotation() {
		return m_rotation;
	}
	
	public void setRotation(float rotation) {
		m_rotation = rotation;
		invalidateMatrix();
	}

	public float scaleX() {
		return m_scaleX;
	}

	public float scaleY() {
		return m_scaleY;
	}

	public void scaleX(float s) {
		m_scaleX = s;
		invalidateMatrix();
	}

	public void scaleY(float s) {
		m_scaleY = s;
		invalidateMatrix();
	}

	public void scale(float xy) {
		m_scaleY = m_scaleX = xy;
		invalidateMatrix();
	}
	
	/**
	 * Alpha and color need no invalidation, because computeAlpha and computeColor walk the parents
	 * every time.
	 */
	public void setAlpha(float a) {
		m_alpha = a;
	}
	
	public void setVisible(boolean value){
		m_visible = value;
	}

	public void setColor(Color c) {
		m_color.set(c);
	}

	public void setPosition(Point pos) {
		m_pos.set(pos);
		invalidateMatrix();
	}
	
	public Point getPosition(){
		return m_pos.copy();
	}

	public void setPosition(float x, float y) {
		m_pos.x = x;
		m_pos.y = y;		
		invalidateMatrix();
	}

	public Point globalToLocal(Point pos) {
		final Matrix m = computeTransform().invert();
		return m.multiplyPoint(pos);
	}

	public void loop(float time) {
	}
	
	/**
	 * When hidden, drawLayout is skipped, so a hidden container hides its whole subtree.
	 */
	public final void draw(GL10 gl){
		if(m_visible){
			drawLayout(gl);
		}
	}

	// -------------------------------------------------------------
	//
	// internal
	//
	// -------------------------------------------------------------
	
	public final float computeAlpha() {
		// Multiplies by each ancestor's alpha: 0.5 under a parent at 0.5 gives 0.25.
		float a = m_alpha;
		if (m_parent != null) {
			a *= m_parent.computeAlpha();
		}
		return a;
	}

	protected final Color computeColor() {
		// Returns the shared m_resultColor, which the next call overwrites, so callers read it
		// right away.
		m_resultColor.set(m_color);
		if(m_parent != null){
			m_resultColor.multiply(m_parent.computeColor());
		}
		return m_resultColor;
	}
	
	public final Matrix computeTransform(){
		if(!m_validateMatrix){
			return m_matrix;
		}else{
			m_validateMatrix = false;
			m_matrix.setTransform2D(m_pos.x, m_pos.y, m_scaleX, m_scaleY, m_rotation);
			if(m_parent != null){
				// Folds the parent's world matrix into m_matrix in place; the parent may rebuild
				// its own matrix first.
				m_parent.computeTransform().multiply(m_matrix, m_matrix);
			}
			return m_matrix;
		}
	}
	
	protected void invalidateMatrix(){
		m_validateMatrix = true;
	}
	
	protected final void applyTransform(GL10 gl){
		m_blendMode.apply(gl);
		
		Color c = computeColor();
		gl.glColor4f(c.r, c.g, c.b, computeAlpha());
		
		// glLoadMatrixf replaces the GL matrix, so subclasses apply any extra scaling only after
		// this call.
		m_matrix = computeTransform();
		gl.glLoadMatrixf(m_matrix.getArray(), 0);
	}	
	
	protected abstract void drawLayout(GL10 gl);

}
