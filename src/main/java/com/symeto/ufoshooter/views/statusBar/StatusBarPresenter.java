/*
 * Connects game events to the status bar. Each listener registered in registerEventListeners
 * unpacks one event type and calls the matching package-private StatusBar method: weapon
 * activation, ammo, score, play time, energy and sensor changes. Touch events go to
 * ControlsTouchTracer with the whole bar as root. The view passed to the constructor is stored by
 * BasePresenter and cast back to StatusBar on every call, so it has to be a StatusBar even though
 * the parameter type is DisplayObject.
 */
package com.symeto.ufoshooter.views.statusBar;

import com.symeto.ufoshooter.game.entities.ship.controllers.ShipSensorChangedEvent;
import com.symeto.ufoshooter.views.statusBar.events.AmmoUpdatedEvent;
import com.symeto.ufoshooter.views.statusBar.events.EnergyUpdatedEvent;
import com.symeto.ufoshooter.views.statusBar.events.PlayTimeUpdatedEvent;
import com.symeto.ufoshooter.views.statusBar.events.ScoreUpdatedEvent;
import com.symeto.ufoshooter.views.statusBar.events.WeaponActivatedEvent;
import com.belberex.core.eventBus.IEvent;
import com.belberex.core.eventBus.IEventListener;
import com.belberex.core.eventBus.presenter.BasePresenter;
import com.belberex.core.input.TouchEvent;
import com.belberex.display.DisplayObject;
import com.belberex.display.ui.controls.ControlsTouchTracer;

public class StatusBarPresenter extends BasePresenter {

	public StatusBarPresenter(DisplayObject view) {
		super(view);
	}

	@Override
	protected void registerEventListeners() {
		addEventListener(WeaponActivatedEvent.class, new IEventListener() {
			@Override
			public void onEvent(IEvent event) {
				statusBar().setActiveWeapon(((WeaponActivatedEvent) event).getWeaponID());
			}
		});

		addEventListener(AmmoUpdatedEvent.class, new IEventListener() {
			@Override
			public void onEvent(IEvent event) {
				AmmoUpdatedEvent e = (AmmoUpdatedEvent) event;
				statusBar().updateAmmo(e.getWeaponID(), e.getAmount());
			}
		});

		addEventListener(ScoreUpdatedEvent.class, new IEventListener() {
			@Override
			public void onEvent(IEvent event) {
				statusBar().updateScore(((ScoreUpdatedEvent) event).getScore());
			}
		});

		addEventListener(PlayTimeUpdatedEvent.class, new IEventListener() {
			@Override
			public void onEvent(IEvent event) {
				statusBar().updateTime(((PlayTimeUpdatedEvent) event).getTime());
			}
		});

		addEventListener(EnergyUpdatedEvent.class, new IEventListener() {
			@Override
			public void onEvent(IEvent event) {
				statusBar().updateEnergy(((EnergyUpdatedEvent) event).getEnergyProgress());
			}
		});

		addEventListener(ShipSensorChangedEvent.class, new IEventListener() {
			@Override
			public void onEvent(IEvent event) {
				// The sensor's view object itself is handed over; StatusBar removes the previous
				// one and adds this one as a child.
				statusBar().updateSensorView(((ShipSensorChangedEvent) event).getSensor().getView());
			}
		});

		addEventListener(TouchEvent.class, new IEventListener() {

			@Override
			public void onEvent(IEvent event) {
				// Hands each touch to ControlsTouchTracer with this bar as the root of the
				// children to check.
				ControlsTouchTracer.traceAllChildren(statusBar(), (TouchEvent) event);
			}
		});
	}

	/**
	 * Casts on each call, so any listener that fires on a view that is not a StatusBar fails here.
	 */
	private StatusBar statusBar() {
		return (StatusBar) getView();
	}

}
