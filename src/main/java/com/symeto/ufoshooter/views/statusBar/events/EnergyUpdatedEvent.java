/*
 * Bus event carrying the energy progress value exactly as passed to the constructor.
 */
package com.symeto.ufoshooter.views.statusBar.events;

import com.belberex.core.eventBus.IEvent;

public class EnergyUpdatedEvent implements IEvent {
    private float m_energyProgress;

    public EnergyUpdatedEvent(float progress) {
        m_energyProgress = progress;
    }

    public float getEnergyProgress() {
        return m_energyProgress;
    }

}
