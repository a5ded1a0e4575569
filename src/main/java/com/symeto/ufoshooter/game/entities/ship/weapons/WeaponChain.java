/*
 * Chain weapon with finite ammo that fires every 0.08 seconds, with shots alternating left and
 * right of the owner and raised 10 units on y.
 */
package com.symeto.ufoshooter.game.entities.ship.weapons;

import com.symeto.ufoshooter.game.entities.bullets.chain.BulletChain;
import com.symeto.ufoshooter.views.statusBar.IDWeapon;
import com.belberex.math.Point;

public class WeaponChain extends WeaponBase
{
	public static final float SHOOT_TIME = 0.08f;
	private static final float SHOOT_OFFSET = -10f;
	private static final float HORZ_OFFSET = 15;
	
	private float m_offset = HORZ_OFFSET;
	
	
	
	public WeaponChain()
	{
		super(IDWeapon.CHAIN, SHOOT_TIME, false);
	}
	protected void shoot(Point ownerPos)
	{
		// The sign is flipped before use, so the first shot lands at x-15, the next at x+15, and
		// so on.
		m_offset = -m_offset;
		Point pos = ownerPos.copy();
		pos.x += m_offset;
		pos.y += SHOOT_OFFSET;
		BulletChain.create(pos);
	}
}
