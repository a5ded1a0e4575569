/*
 * Animated display object that plays frames loaded through the texture manager, with its own
 * playback state and listeners for each clip. loop advances the state by the elapsed time unless
 * stopped, and drawLayout draws the current frame under the object's transform.
 */
package com.belberex.display;

import com.belberex.core.Core;
import com.belberex.geom.Rectangle;
import com.belberex.renderer.movie.IMovieStateListener;
import com.belberex.renderer.movie.MovieFrames;
import com.belberex.renderer.movie.MovieState;

import javax.microedition.khronos.opengles.GL10;

public class MovieClip extends DisplayObject {
	
	private boolean m_stopped = false;

	private MovieFrames m_frames;
	private MovieState m_state;
	
	public MovieClip(String framesFile){
		m_frames = Core.getTextureManager().getFrames(framesFile);
		m_state = m_frames.createState();
	}
	
	public void addMovieListener(IMovieStateListener l){
		m_state.addListener(l);
	}
	
	public void removeMovieListener(IMovieStateListener l){
		m_state.removeListener(l);
	}
	
	public void removeAllMovieListeners(){
		m_state.removeAllListeners();
	}
	
	public float getCurrentFrame(){
		return m_state.getCurrentFrame();
	}
	
	public void setCurrentFrame(float frame){
		m_state.setCurrentFrame(frame);
	}
	
	public int getTotalFrames(){
		return m_frames.getNumFrames();
	}

	public float getPlayProgress() {
		// Maps frame 0 to 0 and the last frame to 1: with 10 frames, frame 4.5 gives 0.5; a
		// single-frame clip divides by zero.
		return m_state.getCurrentFrame() / (m_frames.getNumFrames() - 1);
	}
	
	public void setPlayProgress(float value){
		m_state.setPlayProgress(value);
	}
	
	public void gotoAndStop(float frame){
		setCurrentFrame(frame);
		// Setting the frame does not depend on m_stopped; stopping keeps loop from moving past it.
		m_stopped = true;
	}
	
	public void play(){
		m_stopped = false;
	}
	
	public void stop(){
		m_stopped = true;
	}
	
	@Override
	public float getWidth() {
		// Frame size times scale, unlike setWidth, which divides by the unscaled frame size.
		return m_frames.getFrameWidth() * scaleX();
	}

	@Override
	public float getHeight() {
		return m_frames.getFrameHeight() * scaleY();
	}

	@Override
	public void setWidth(float value) {
		scaleX(value / m_frames.getFrameWidth());
	}

	@Override
	public void setHeight(float value) {
		scaleY(value / m_frames.getFrameHeight());
	}
	
	@Override
	public void loop(float time) {
		if(!m_stopped){
			m_state.move(time);
		}
	}

	@Override
	public Rectangle getBounds() {
		return new Rectangle(0, 0, getWidth(), getHeight());
	}

	@Override
	protected void drawLayout(GL10 gl) {
		applyTransform(gl);
		// The float frame is truncated: frame 3.7 draws frame 3.
		m_frames.drawFrame((int)m_state.getCurrentFrame(), gl);
	}
}
