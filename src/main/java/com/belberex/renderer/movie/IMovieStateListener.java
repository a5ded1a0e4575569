package com.belberex.renderer.movie;

/**
 * Called from MovieState.move when playback passes the last frame. It fires at most once per move
 * call.
 */
public interface IMovieStateListener {
	/**
	 * Обратный вызов при переходе ролика на начало. 
	 */
	public void onRewind();
}
