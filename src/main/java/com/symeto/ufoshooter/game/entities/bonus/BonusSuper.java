/*
 * Super weapon pickup: it queues itself with the entities manager when created and adds one unit
 * of SUPER ammo to the ship on contact.
 */
package com.symeto.ufoshooter.game.entities.bonus;

import com.symeto.ufoshooter.game.AppContext;
import com.symeto.ufoshooter.game.entities.ship.PlayerShip;
import com.symeto.ufoshooter.views.statusBar.IDWeapon;

public class BonusSuper extends BonusBase {

    public BonusSuper() {
        super("ui/statusBar/super/ui_super.xml");
        AppContext.getEntitiesManager().addEntity(this);
    }
    
    @Override
    public void onTouchToTarget(PlayerShip ship) {
        ship.addAmmo(IDWeapon.SUPER, 1);
    }

}
