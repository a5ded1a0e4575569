/*
 * Reads the gamepad through MogaController on every call and keeps no state: the sign of stick X
 * picks an edge, and the action button controls shooting.
 */
package com.symeto.ufoshooter.game.entities.ship.controllers;

import com.symeto.ufoshooter.game.AppContext;
import com.symeto.ufoshooter.input.moga.MogaController;
import com.belberex.display.DisplayObject;

public class ShipMogaSensor implements IShipSensor {

	@Override
	public float getDestination(float currPos) {
		
		float axis = MogaController.getInstance().getAxisX();
		// Only the sign matters, so a slight push moves at full speed, while an axis of exactly
		// zero keeps currPos.
		if (axis < 0.0f) {
			currPos = 0.0f;
		} else if (axis > 0.0f) {
			currPos = AppContext.SCREEN_WIDTH;
		}
		
		return currPos;
	}

	@Override
	public boolean isShooting() {
		return MogaController.getInstance().isAction();
	}

	@Override
	public void destroy() {}

	@Override
	public DisplayObject getView() {
		return null;
	}

}
