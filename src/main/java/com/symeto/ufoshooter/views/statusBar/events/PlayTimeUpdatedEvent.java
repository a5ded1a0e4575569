/*
 * Bus event carrying an updated play time as a float, unchanged.
 */
package com.symeto.ufoshooter.views.statusBar.events;

import com.belberex.core.eventBus.IEvent;

public class PlayTimeUpdatedEvent implements IEvent {
    private float m_time;

    public PlayTimeUpdatedEvent(float time) {
        m_time = time;
    }

    public float getTime() {
        return m_time;
    }
}
