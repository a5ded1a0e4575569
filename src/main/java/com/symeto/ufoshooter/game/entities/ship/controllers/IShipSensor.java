/*
 * Contract for ship input sources: a target x, a shooting flag, an optional on-screen view and
 * cleanup.
 */
package com.symeto.ufoshooter.game.entities.ship.controllers;

import com.belberex.display.DisplayObject;

public interface IShipSensor {
	DisplayObject 	getView();
	float 			getDestination(final float currPos);
	boolean			isShooting();
			
	void 			destroy();
}
