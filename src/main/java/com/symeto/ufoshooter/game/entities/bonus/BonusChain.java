/*
 * Chain ammo pickup: it queues itself with the entities manager when created and, when it reaches
 * the ship, adds 100 chain ammo.
 */
package com.symeto.ufoshooter.game.entities.bonus;

import com.symeto.ufoshooter.game.AppContext;
import com.symeto.ufoshooter.game.entities.ship.PlayerShip;
import com.symeto.ufoshooter.views.statusBar.IDWeapon;

public class BonusChain extends BonusBase {
    public static final int AMMO_AMOUNT = 100;
    
    public BonusChain() {
        super("ui/statusBar/chain/ui_chain.xml");
        AppContext.getEntitiesManager().addEntity(this);
    }
    
    @Override
    public void onTouchToTarget(PlayerShip ship) {
        ship.addAmmo(IDWeapon.CHAIN, AMMO_AMOUNT);
    }

}
