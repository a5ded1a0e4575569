/*
 * Bus event naming the weapon ID that was activated, stored as given.
 */
package com.symeto.ufoshooter.views.statusBar.events;

import com.belberex.core.eventBus.IEvent;

public class WeaponActivatedEvent implements IEvent {
    private String m_weaponID;

    public WeaponActivatedEvent(String weaponID) {
        m_weaponID = weaponID;
    }

    public String getWeaponID() {
        return m_weaponID;
    }
}
