/*
 * Steers a bonus straight toward a player ship until it touches it. enter locks onto a ship, and
 * each loop re-acquires one if the current target is gone or destroyed. Each loop then moves the
 * bonus by FLY_SPEED per second along the normalised direction. On contact it plays the pickup
 * sound, passes the ship to onTouchToTarget and destroys the bonus. With no ship present the bonus
 * does not move.
 */
package com.symeto.ufoshooter.game.entities.bonus.states;

import com.symeto.ufoshooter.game.entities.Entity;
import com.symeto.ufoshooter.game.entities.IEntityIterateCallback;
import com.symeto.ufoshooter.game.entities.bonus.BonusBase;
import com.symeto.ufoshooter.game.entities.filters.PlayerShipFilter;
import com.symeto.ufoshooter.game.entities.ship.PlayerShip;
import com.belberex.core.Core;
import com.belberex.math.Point;

public class BonusFlyState extends BonusBaseState
{
	private static final float FLY_SPEED = 100.0f;

	private PlayerShip m_target = null;
	
	public BonusFlyState(BonusBase bonus)
	{
		super(bonus);
	}
	
	@Override
	public void enter()
	{
		captureTarget();
	}
	
	private void captureTarget()
	{
		// Takes the first PlayerShip found and stops, since the callback returns false. If there
		// is none, m_target is null.
		m_target = null;
		bonus().forEachEntity(new IEntityIterateCallback()
		{
			@Override
			public boolean iterate(Entity entity)
			{
				// The cast holds because PlayerShipFilter limits iteration to player ships.
				m_target = (PlayerShip)entity;
				return false;
			}
		}, PlayerShipFilter.class);
	}
	
	@Override
	public void exit() {}

	@Override
	public void loop(float time)
	{
		if (m_target == null || m_target.isDestroyed())
		{
			captureTarget();
		}
	
		if (m_target != null)
		{
			Point pos = bonus().getPosition();
			
			Point dir = m_target.getPosition().subtract(pos);
			dir = dir.normalize();
			// Scales the unit vector to this tick's step; for example, 100 * 0.016 s moves 1.6
			// units.
			dir = dir.multiply(FLY_SPEED * time);
			
			bonus().setPosition(pos.add(dir));
			
			if (bonus().hitTest(m_target))
			{
				Core.getSoundManager().playEffect("sounds/sndBonusPick.wav", false);
				bonus().onTouchToTarget(m_target);
				bonus().destroy();
			}
		}
    }
}
