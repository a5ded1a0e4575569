package com.belberex.renderer.movie;

import java.util.ArrayList;

/**
 * Playback position in frames, kept as a float so the fractional part carries over between moves.
 */
public class MovieState {
	private int m_numFrames;
	private float m_fps;
	private ArrayList<IMovieStateListener> m_listeners = new ArrayList<IMovieStateListener>();
	private float m_currentFrame = 0;
	/**
	 * True while onRewind runs. Removals in that time go to m_removeListeners, because changing
	 * m_listeners during the for-each loop would break its iterator.
	 */
	private boolean m_dispatching = false;
	private ArrayList<IMovieStateListener> m_removeListeners = new ArrayList<IMovieStateListener>();

	public MovieState(int numFrames, float fps) {
		m_numFrames = numFrames;
		m_fps = fps;
	}
	
	/**
	 * Продвижение ролика на прошедшее время. Если пройден последний фрейм, ролик начинается сначала и вызывается событие перемотки
	 * @param time - прошедшее время
	 */
	public void move(float time) {
		m_currentFrame += m_fps * time;
		if (m_currentFrame >= m_numFrames) {
			// Wraps by whole loops. Example: 10 frames, 25 fps, time 0.5 from frame 0 gives 12.5,
			// count 1, so frame 2.5.
			int count = (int) (m_currentFrame / m_numFrames);
			m_currentFrame -= m_numFrames * count;
			// Listeners are told once per move, even when several loops were skipped.
			m_dispatching = true;
			for(IMovieStateListener l: m_listeners) {
				l.onRewind();
			}
			m_dispatching = false;
			clearUnusedListeners();
		}
	}
	
	/**
	 * Возвращает текущий фрейм
	 * @return float Текущий фрейм
	 */
	public float getCurrentFrame() {
		return m_currentFrame;
	}

	/**
	 * Задание фрейма для текущего фрейма
	 * @param frame - значение фрейма
	 */
	public void setCurrentFrame(float frame) {
		m_currentFrame = frame;
	}

	/**
	 * Задание текущего фрейма по доле воспроизведения
	 * @param value - значение воспроизведения
	 */
	public void setPlayProgress(float value) {
		// 0 maps to the first frame and 1 to the last frame index. Example: 10 frames and 0.5 give
		// 4.5.
		m_currentFrame = (m_numFrames - 1) * value;
	}

	/**
	 * Добавить обработчик окончания видео
	 * @param l - обработчик окончания видео
	 */
	public void addListener(IMovieStateListener l) {
		m_listeners.add(l);
	}

	/**
	 * Удалить обработчик окончания видео
	 * @param l - обработчик окончания видео
	 */
	public void removeListener(IMovieStateListener l) {
		// A removal during onRewind waits until the loop ends.
		if (!m_dispatching)
			m_listeners.remove(l);
		else
			m_removeListeners.add(l);
	}

	/**
	 * Удалить все обработчики окончания видео
	 */
	public void removeAllListeners() {
		// с конца, чтобы удаление не сдвигало ещё не пройденные элементы
		for(int i=m_listeners.size()-1; i>=0; i--) {
			IMovieStateListener l = m_listeners.get(i);
			removeListener(l);
		}
	}

	/**
	 * Applies removals that were deferred during dispatch.
	 */
	private void clearUnusedListeners() {
		if (m_removeListeners.size() != 0) {
			for(IMovieStateListener l: m_removeListeners) {
				m_listeners.remove(l);
			}
			m_removeListeners.clear();
		}
	}
}
