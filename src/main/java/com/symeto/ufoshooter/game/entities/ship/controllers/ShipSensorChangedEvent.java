/*
 * Event carrying the newly active ship sensor, dispatched by ShipMoveController each time it swaps
 * sensors.
 */
package com.symeto.ufoshooter.game.entities.ship.controllers;

import com.belberex.core.eventBus.IEvent;

public class ShipSensorChangedEvent implements IEvent {
	private IShipSensor m_sensor;
	
	public ShipSensorChangedEvent(final IShipSensor sensor) {
		m_sensor = sensor;
	}
	
	public IShipSensor getSensor() {
		return m_sensor;
	}
}
