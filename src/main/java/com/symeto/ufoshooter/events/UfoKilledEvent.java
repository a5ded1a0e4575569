/*
 * Event carrying the destroyed UFO ship, which bus listeners read through getUfo.
 */
package com.symeto.ufoshooter.events;

import com.symeto.ufoshooter.game.entities.ufo.UfoShip;
import com.belberex.core.eventBus.IEvent;

public class UfoKilledEvent implements IEvent {

	private UfoShip m_ufo;
	
	public UfoKilledEvent( UfoShip aUfo ) {
		m_ufo = aUfo;
	}

	public UfoShip getUfo() {
		return m_ufo;
	}

}
