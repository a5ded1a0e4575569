/*
 * Accepts only UfoShip entities whose isAppear flag is false; any other entity type is rejected.
 */
package com.symeto.ufoshooter.game.entities.filters;

import com.symeto.ufoshooter.game.entities.Entity;
import com.symeto.ufoshooter.game.entities.ufo.UfoShip;

public class FlyingUfoFilter extends EntityBaseFilter {

	@Override
	protected boolean checkEntity(Entity entity) {
		return (entity instanceof UfoShip) && !((UfoShip) entity).isAppear();
	}

}
