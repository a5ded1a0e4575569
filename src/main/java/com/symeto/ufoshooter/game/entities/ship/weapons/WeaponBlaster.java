/*
 * Blaster with finite ammo and a 0.1-second interval; each shot creates a BulletBlaster at the
 * owner position moved by -30 on y.
 */
package com.symeto.ufoshooter.game.entities.ship.weapons;

import com.symeto.ufoshooter.game.entities.bullets.BulletBlaster;
import com.symeto.ufoshooter.views.statusBar.IDWeapon;
import com.belberex.math.Point;

public class WeaponBlaster extends WeaponBase
{
	public static final float SHOOT_TIME = 0.1f;
	private static final float SHOOT_OFFSET = -30f;
	
	
	public WeaponBlaster()
	{
		super(IDWeapon.BLASTER, SHOOT_TIME, false);
	}
	protected void shoot(Point ownerPos)
	{
		BulletBlaster bullet = BulletBlaster.create();
		Point pos = ownerPos.copy();
		pos.y += SHOOT_OFFSET;
		bullet.setPosition(pos);
	}
}
