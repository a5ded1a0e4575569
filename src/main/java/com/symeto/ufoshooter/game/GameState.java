/*
 * Tracks the current round's score and play time, and publishes changes on the event bus as score
 * and play-time update events.
 */
package com.symeto.ufoshooter.game;

import com.symeto.ufoshooter.views.statusBar.events.PlayTimeUpdatedEvent;
import com.symeto.ufoshooter.views.statusBar.events.ScoreUpdatedEvent;
import com.belberex.core.eventBus.EventBus;

public class GameState {

	private int m_score = 0;
	private float m_playTime = 0;

	public void addPoints( int points) {
		m_score += points;
		EventBus.instance().dispatchEvent( new ScoreUpdatedEvent( m_score ) );
	}

	public void prepareNewGame() {
		m_score = 0;
		EventBus.instance().dispatchEvent( new ScoreUpdatedEvent( m_score ) );
		m_playTime = 0f;
		EventBus.instance().dispatchEvent( new PlayTimeUpdatedEvent( m_playTime ) );
	}

	/**
	 * Play time is broadcast only when its whole-second part changes. From 1.9, adding 0.2 gives
	 * 2.1, so 1 differs from 2 and one event fires; adding 0.05 fires nothing.
	 */
	public void updateTime(float aDTime)
	{
		int sec = (int) m_playTime;
		m_playTime += aDTime;
		if( sec != (int)m_playTime )
		{
			EventBus.instance().dispatchEvent( new PlayTimeUpdatedEvent( m_playTime ) );
		}
	}

	public int getScore() {
		return m_score;
	}

	public float getPlayTime() {
		return m_playTime;
	}
}
