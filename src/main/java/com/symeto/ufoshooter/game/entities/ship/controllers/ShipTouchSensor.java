/*
 * Steers the ship toward the x of the latest touch in the lower half of the screen and holds that
 * target until a new touch arrives; shooting is always on.
 */
package com.symeto.ufoshooter.game.entities.ship.controllers;

import com.symeto.ufoshooter.game.AppContext;
import com.belberex.core.eventBus.EventBus;
import com.belberex.core.eventBus.IEvent;
import com.belberex.core.eventBus.IEventListener;
import com.belberex.core.eventBus.ListenerHandle;
import com.belberex.core.input.TouchEvent;
import com.belberex.display.DisplayObject;
import com.belberex.math.Point;

public class ShipTouchSensor implements IShipSensor {
	/**
	 * Starts at screen centre, which matches the ship's spawn x, so the ship holds still until
	 * touched.
	 */
	private float 				m_desiredPos = AppContext.SCREEN_WIDTH/2.0f;
	private ListenerHandle			m_handle = null;
	
	public ShipTouchSensor() {
		m_handle = EventBus.instance().addEventListener(TouchEvent.class, new IEventListener() {
			
			@Override
			public void onEvent(IEvent event) {
				TouchEvent e = (TouchEvent)event;
				Point pos = e.getPos();
				// only touches in the lower half of the screen steer the ship
				if (pos.y > AppContext.SCREEN_HEIGHT/2.0f) {
					m_desiredPos = e.getPos().x;
				}
			}
		});
	}
	
	@Override
	public DisplayObject getView() {
		return null;
	}

	@Override
	public float getDestination(float currPos) {
		// currPos is ignored: the ship keeps heading to the last touch point even after the finger
		// lifts.
		return m_desiredPos;
	}

	@Override
	public boolean isShooting() {
		return true;
	}

	@Override
	public void destroy() {
		// Removes the bus listener so a replaced sensor stops tracking touches.
		EventBus.instance().removeEventListener(m_handle);
	}

}
