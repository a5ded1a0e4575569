/*
 * Turns accelerometer tilt into a ship target: a bus listener stores an edge destination when Y
 * tilt passes 0.5 either way, and getDestination hands it to the ship. Shooting is always on.
 */
package com.symeto.ufoshooter.game.entities.ship.controllers;

import com.symeto.ufoshooter.game.AppContext;
import com.belberex.core.eventBus.EventBus;
import com.belberex.core.eventBus.IEvent;
import com.belberex.core.eventBus.IEventListener;
import com.belberex.core.eventBus.ListenerHandle;
import com.belberex.core.input.AccelerometerEvent;
import com.belberex.display.DisplayObject;

public class ShipAccelerometerSensor implements IShipSensor {
	private static final float 	THRESHOLD = 0.5f;
	/**
	 * 0 means level; -1 targets past the left edge, which PlayerShip's clamp turns into its left
	 * boundary.
	 */
	private float 				m_destination = 0.0f;
	private ListenerHandle		m_eventHandler;
	
	public ShipAccelerometerSensor() {
		m_eventHandler = EventBus.instance().addEventListener(AccelerometerEvent.class, new IEventListener() {
			
			@Override
			public void onEvent(IEvent event) {
				AccelerometerEvent e = (AccelerometerEvent) event;
				// Tilt within plus or minus 0.5 counts as level, so a Y of 0.3 stops the ship.
				if (e.getY() < -THRESHOLD) {
					m_destination = -1.0f;
				} else if (e.getY() > THRESHOLD) {
					m_destination = AppContext.SCREEN_WIDTH;
				} else {
					m_destination = 0.0f;
				}
			}
		});
	}

	@Override
	public DisplayObject getView() {
		return null;
	}

	@Override
	public float getDestination(final float currPos) {
		// zero means no tilt, keep current position
		return (m_destination != 0.0f) ? m_destination : currPos;
	}

	@Override
	public boolean isShooting() {
		return true;
	}

	@Override
	public void destroy() {
		// Removes the bus listener so a replaced sensor no longer writes m_destination.
		EventBus.instance().removeEventListener(m_eventHandler);
	}

}
