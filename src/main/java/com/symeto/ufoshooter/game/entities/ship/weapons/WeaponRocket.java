/*
 * Rocket launcher with infinite ammo, so it is always available and never spends rounds; every 0.7
 * seconds it places a BulletRocket 30 units lower on y than the owner.
 */
package com.symeto.ufoshooter.game.entities.ship.weapons;

import com.symeto.ufoshooter.game.entities.bullets.rocket.BulletRocket;
import com.symeto.ufoshooter.views.statusBar.IDWeapon;
import com.belberex.math.Point;

public class WeaponRocket extends WeaponBase
{
	public static final float SHOOT_TIME = 0.7f;
	private static final float SHOOT_OFFSET = -30f;
	
	
	public WeaponRocket()
	{
		super(IDWeapon.ROCKET, SHOOT_TIME, true);
	}
	protected void shoot(Point ownerPos)
	{
		BulletRocket rocket = BulletRocket.create();
		Point pos = ownerPos.copy();
		pos.y += SHOOT_OFFSET;
		rocket.setPosition(pos);
	}
}
