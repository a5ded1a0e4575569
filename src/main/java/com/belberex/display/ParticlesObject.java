/*
 * Wraps a particle state loaded from a file. Each loop hands the state the object's current world
 * matrix before advancing it, and drawing lets the state render with an identity matrix. The
 * object has zero size, so the size setters do nothing.
 */
package com.belberex.display;

import com.belberex.geom.Rectangle;
import com.belberex.renderer.particleSystem.state.IParticleStateListener;
import com.belberex.renderer.particleSystem.state.ParticlesState;

import javax.microedition.khronos.opengles.GL10;

public class ParticlesObject extends DisplayObject {
	
	private ParticlesState m_state;

	public ParticlesObject(String fileName){
		m_state = new ParticlesState(fileName);
	}
	
	public void setEmitting(boolean value){
		m_state.setEmitting(value);
	}
	
	public void addParticlesListener(IParticleStateListener l){
		m_state.addListener(l);
	}
	
	public void removeParticlesListener(IParticleStateListener l){
		m_state.removeListener(l);
	}
	
	@Override
	public float getWidth() {
		return 0;
	}

	@Override
	public float getHeight() {
		return 0;
	}

	@Override
	public void setWidth(float value) {
	}

	@Override
	public void setHeight(float value) {
	}

	@Override
	public Rectangle getBounds() {
		return new Rectangle();
	}

	@Override
	public void loop(float time) {
		super.loop(time);
		
		m_state.setTransform(computeTransform());
		m_state.loop(time);
	}

	@Override
	protected void drawLayout(GL10 gl) {
		// Applies no object matrix, blend mode or color here; placement comes from the transform
		// passed in loop.
		gl.glLoadIdentity();
		
		m_state.draw(gl);
	}
	
	public void makeBlast(){
		// Refreshes the transform so a blast starts at the current placement even if loop has not
		// run since a move.
		m_state.setTransform(computeTransform());
		m_state.makeBlast();
	}

	@Override
	protected void finalize() throws Throwable {
		super.finalize();
		m_state.freeAllParticles();
	}
}
