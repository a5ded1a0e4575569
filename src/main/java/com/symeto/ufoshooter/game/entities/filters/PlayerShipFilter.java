/*
 * Accepts only PlayerShip entities, so callers can reach the player's ship through the shared
 * filter mechanism.
 */
package com.symeto.ufoshooter.game.entities.filters;

import com.symeto.ufoshooter.game.entities.Entity;
import com.symeto.ufoshooter.game.entities.ship.PlayerShip;

public class PlayerShipFilter extends EntityBaseFilter {

	@Override
	protected boolean checkEntity(Entity entity) {
		return (entity instanceof PlayerShip);
	}

}
