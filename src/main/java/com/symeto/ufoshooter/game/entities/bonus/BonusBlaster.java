/*
 * Blaster ammo pickup: it queues itself with the entities manager when created and, when it
 * reaches the ship, adds 70 blaster ammo.
 */
package com.symeto.ufoshooter.game.entities.bonus;

import com.symeto.ufoshooter.game.AppContext;
import com.symeto.ufoshooter.game.entities.ship.PlayerShip;
import com.symeto.ufoshooter.views.statusBar.IDWeapon;

public class BonusBlaster extends BonusBase {
    public static final int AMMO_AMOUNT = 70;
    
    public BonusBlaster() {
        super("ui/statusBar/blaster/ui_blaster.xml");
        AppContext.getEntitiesManager().addEntity(this);
    }

    @Override
    public void onTouchToTarget(PlayerShip ship) {
        ship.addAmmo(IDWeapon.BLASTER, AMMO_AMOUNT);
    }
}
