/*
 * Bus event carrying a weapon's ID and its new ammo amount, stored as given and read back through
 * getters.
 */
package com.symeto.ufoshooter.views.statusBar.events;

import com.belberex.core.eventBus.IEvent;

public class AmmoUpdatedEvent implements IEvent {
    private String m_weaponID;
    private int m_amount;

    public AmmoUpdatedEvent(String weaponID, int amount) {
        m_weaponID = weaponID;
        m_amount = amount;
    }

    public String getWeaponID() {
        return m_weaponID;
    }

    public int getAmount() {
        return m_amount;
    }
}
