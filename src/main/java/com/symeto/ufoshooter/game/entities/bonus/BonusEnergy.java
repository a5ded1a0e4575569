/*
 * Energy pickup: when it reaches the ship it adds 30 energy and logs one EnergyRestore action for
 * each full 30 that addEnergy reports.
 */
package com.symeto.ufoshooter.game.entities.bonus;

import com.symeto.ufoshooter.game.AppContext;
import com.symeto.ufoshooter.game.entities.ship.PlayerShip;
import com.sessionm.api.SessionM;

public class BonusEnergy extends BonusBase {
    public static final int ENERGY_AMOUNT = 30;
    
    public BonusEnergy() {
        super("bonus/energy/movie.xml");
        AppContext.getEntitiesManager().addEntity(this);
    }

    @Override
    public void onTouchToTarget(PlayerShip ship) {
        // Integer division: a return value of 30 logs the action once, and 29 or less logs
        // nothing.
        int n = ship.addEnergy(ENERGY_AMOUNT) / ENERGY_AMOUNT;
        for (int i = 0; i < n; ++i)
            SessionM.getInstance().logAction("EnergyRestore");
    }

}
