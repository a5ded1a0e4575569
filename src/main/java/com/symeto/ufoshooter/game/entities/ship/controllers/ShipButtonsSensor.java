/*
 * Shows two on-screen buttons at the bottom corners that steer the ship. Touch-down and touch-up
 * listeners on each button set a held flag and call updateDirection, which turns the pair of flags
 * into a move flag and an edge destination that getDestination reads. Shooting is always on, and
 * getView returns the container so a holder can display it.
 */
package com.symeto.ufoshooter.game.entities.ship.controllers;

import com.symeto.ufoshooter.game.AppContext;
import com.belberex.core.eventBus.IEvent;
import com.belberex.core.eventBus.IEventListener;
import com.belberex.display.DisplayObject;
import com.belberex.display.DisplayObjectContainer;
import com.belberex.display.ui.controls.BaseButton;
import com.belberex.display.ui.events.TouchDownEvent;
import com.belberex.display.ui.events.TouchUpEvent;

public class ShipButtonsSensor implements IShipSensor {
	private static final float BUTTONS_PADDING = 15.0f;
	
	private boolean m_move = false;
	private boolean m_left = false;
	private boolean m_right = false;
	
	/**
	 * Keeps the last pressed edge while m_move is false, but getDestination ignores it then.
	 */
	private float m_destination;
	private DisplayObjectContainer m_view;
	
	public ShipButtonsSensor() {
		m_view = new DisplayObjectContainer();
		
		// setup view
		String skin = "ui/ship_controller/button_left.png";
		BaseButton buttonLeft = new BaseButton(skin, skin);
		m_view.addChild(buttonLeft);
		// The left button sits 15 units from the left edge, flush with the bottom of the screen.
		buttonLeft.setPosition(BUTTONS_PADDING, AppContext.SCREEN_HEIGHT - buttonLeft.getHeight());
		
		skin = "ui/ship_controller/button_right.png";
		BaseButton buttonRight = new BaseButton(skin, skin);
		m_view.addChild(buttonRight);
		buttonRight.setPosition(AppContext.SCREEN_WIDTH - buttonRight.getWidth() - BUTTONS_PADDING, 
								AppContext.SCREEN_HEIGHT - buttonRight.getHeight());
		
		buttonLeft.addEventListener(TouchDownEvent.class, new IEventListener() {
			@Override
			public void onEvent(IEvent event) {
				m_left = true;
				updateDirection();
			}
		});
		
		buttonLeft.addEventListener(TouchUpEvent.class, new IEventListener() {
			@Override
			public void onEvent(IEvent event) {
				m_left = false;
				updateDirection();
			}
		});
		
		buttonRight.addEventListener(TouchDownEvent.class, new IEventListener() {
			@Override
			public void onEvent(IEvent event) {
				m_right = true;
				updateDirection();
			}
		});
		
		buttonRight.addEventListener(TouchUpEvent.class, new IEventListener() {
			@Override
			public void onEvent(IEvent event) {
				m_right = false;
				updateDirection();
			}
		});
	}
	
	private void updateDirection() {
		// Holding both buttons cancels out and stops the ship instead of favouring one side.
		if (m_left && m_right) {
			m_move = false;
		} else if (m_left) {
			m_move = true;
			// Edge targets (0 or screen width) are clamped by PlayerShip to its 30-unit boundary,
			// so holding a button drives the ship until it reaches that limit.
			m_destination = 0.0f;
		} else if (m_right) {
			m_move = true;
			m_destination = AppContext.SCREEN_WIDTH;
		} else {
			m_move = false;
		}
	}

	@Override
	public float getDestination(float currPos) {
		return m_move ? m_destination : currPos;
	}

	@Override
	public boolean isShooting() {
		return true;
	}

	@Override
	public DisplayObject getView() {
		return m_view;
	}

	@Override
	public void destroy() {}
}
