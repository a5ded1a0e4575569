/*
 * Super weapon with finite ammo. Its 0.5-second pause serves both as the delay before the first
 * shot after activation and as the repeat interval. The 2-second after-shot pause is handed by the
 * controller to the next weapon as a start delay. Each shot places a BulletSuper at y-30 and logs
 * a DropBomb action with SessionM.
 */
package com.symeto.ufoshooter.game.entities.ship.weapons;

import com.symeto.ufoshooter.game.entities.bullets.BulletSuper;
import com.symeto.ufoshooter.views.statusBar.IDWeapon;
import com.belberex.math.Point;
import com.sessionm.api.SessionM;

public class WeaponSuper extends WeaponBase
{
	private static final float PAUSE_BEFORE_SHOOT = 0.5f;
	private static final float PAUSE_AFTER_SHOOT = 2f;
	private static final float SHOOT_OFFSET = -30f;
	
	
	public WeaponSuper()
	{
		super(IDWeapon.SUPER, PAUSE_BEFORE_SHOOT, false);
	}
	public float getPauseBeforeShoot()
	{
		return PAUSE_BEFORE_SHOOT;
	}
	public float getPauseAfterShoot()
	{
		return PAUSE_AFTER_SHOOT;
	}
	protected void shoot(Point ownerPos)
	{
		BulletSuper bullet = BulletSuper.create();
		Point pos = ownerPos.copy();
		pos.y += SHOOT_OFFSET;
		bullet.setPosition(pos);
		SessionM.getInstance().logAction("DropBomb");
	}
}
