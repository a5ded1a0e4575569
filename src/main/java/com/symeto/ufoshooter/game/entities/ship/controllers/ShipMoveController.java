/*
 * Chooses and owns the active IShipSensor and forwards PlayerShip's destination and shooting
 * queries to it. updateSensor reruns when the ship_controller config value changes or a Moga
 * connection event arrives, so the input can be swapped at runtime. setSensor destroys the old
 * sensor first and announces the new one with ShipSensorChangedEvent. destroy must be called to
 * drop the sensor and both listeners.
 */
package com.symeto.ufoshooter.game.entities.ship.controllers;

import com.symeto.ufoshooter.input.moga.MogaController;
import com.symeto.ufoshooter.input.moga.events.MogaConnectionEvent;
import com.belberex.core.config.Config;
import com.belberex.core.config.Variable;
import com.belberex.core.config.VariableChangedEvent;
import com.belberex.core.eventBus.EventBus;
import com.belberex.core.eventBus.IEvent;
import com.belberex.core.eventBus.IEventListener;
import com.belberex.core.eventBus.ListenerHandle;
import com.belberex.core.input.AccelerometerService;
import com.belberex.log.Log;

public class ShipMoveController {
	
	private IShipSensor 		m_sensor;
	private Variable			m_controllerValue;
	private final ListenerHandle	_optionHandler;
	private final ListenerHandle	_mogaHandler;
	
	public ShipMoveController() {
		
		// The default "1" selects the buttons sensor.
		m_controllerValue = Config.instance().getVar("ship_controller", "1");
		
		_optionHandler = m_controllerValue.addEventListener(VariableChangedEvent.class, new IEventListener() {
			
			@Override
			public void onEvent(IEvent event) {
				updateSensor();
			}
		});
		// After the option listener, so an accelerometer option that falls back to touch gets its
		// sensor.
		updateSensor();
		
		_mogaHandler = EventBus.instance().addEventListener(MogaConnectionEvent.class, new IEventListener() {
			
			@Override
			public void onEvent(IEvent event) {
				Log.info("update sensors, moga connection changed");
				
				updateSensor();
			}
		});
	}
	
	private void updateSensor() {
		// A connected gamepad overrides the configured choice.
		if (MogaController.getInstance().isConnected()) {
			Log.info("using moga sensor");
			setSensor(new ShipMogaSensor());
		} else {
			// 0 - touch, 1 - buttons, other - accelerometer
			int controller = (int)m_controllerValue.getValue();
			if (controller == 0) {
				setSensor(new ShipTouchSensor());
			} else if (controller == 1) {
				setSensor(new ShipButtonsSensor());
			} else {
				if (AccelerometerService.instance().isSupported()) {
					setSensor(new ShipAccelerometerSensor());
				} else {
					// No sensor is set here; resetting the option to touch reenters updateSensor
					// through the option listener, which installs ShipTouchSensor.
					m_controllerValue.setValue(0.0f);
				}
			}
		}
	}
	
	private void setSensor(final IShipSensor sensor) {
		if (m_sensor != null) {
			m_sensor.destroy();
		}
		m_sensor = sensor;
		// Listeners can call getView on the new sensor to show its controls; the view may be null.
		EventBus.instance().dispatchEvent(new ShipSensorChangedEvent(m_sensor));
	}
	
	public float getDestination(final float currPos) {
		return m_sensor.getDestination(currPos);
	}
	
	public boolean isShooting() {
		return m_sensor.isShooting();
	}
	
	public void destroy() {
		m_sensor.destroy();
		m_controllerValue.removeEventListener(_optionHandler);
		EventBus.instance().removeEventListener(_mogaHandler);
	}
}
