/*
 * Bus event carrying the updated score as an int, unchanged.
 */
package com.symeto.ufoshooter.views.statusBar.events;

import com.belberex.core.eventBus.IEvent;

public class ScoreUpdatedEvent implements IEvent {
    private int m_score;

    public ScoreUpdatedEvent(int score) {
        m_score = score;
    }

    public int getScore() {
        return m_score;
    }
}
