/*
 * Base for a ship weapon that keeps an ammo count and a cooldown timer, and posts an
 * AmmoUpdatedEvent whenever the count is set or changes. Activation seeds the timer, and shootTick
 * counts it down each frame. The shooting method calls the subclass shoot only once the timer is
 * at or below zero, then spends one round unless ammo is infinite.
 */
package com.symeto.ufoshooter.game.entities.ship.weapons;

import com.symeto.ufoshooter.views.statusBar.events.AmmoUpdatedEvent;
import com.belberex.core.eventBus.EventBus;
import com.belberex.math.Point;

public abstract class WeaponBase
{
	private String m_id;
	private float m_shootTime;
	private float m_nextShoot;
	private int m_ammo;
	private boolean m_infinity;
	
	
	public WeaponBase(String id, float shootTime, boolean infinity)
	{
		m_id = id;
		m_shootTime = shootTime;
		m_nextShoot = 0;
		m_ammo = 0;
		m_infinity = infinity;
		
		EventBus.instance().dispatchEvent(new AmmoUpdatedEvent(m_id, m_ammo));
	}
	
	public final String getId()
	{
		return m_id;
	}
	public final void addAmmo(int amount)
	{
		m_ammo += amount;
		EventBus.instance().dispatchEvent(new AmmoUpdatedEvent(m_id, m_ammo));
	}
	public float getPauseBeforeShoot()
	{
		return 0;
	}
	public float getPauseAfterShoot()
	{
		return 0;
	}
	public final boolean ammoAvailable()
	{
		return m_ammo > 0 || m_infinity;
	}
	final void shooting(Point ownerPos)
	{
		if(ammoAvailable() && m_nextShoot <= 0)
		{
			shoot(ownerPos);
			// Adding instead of resetting carries the overshoot forward: with a 0.1 interval and
			// the timer at -0.02, the next shot waits 0.08.
			m_nextShoot += m_shootTime;
			
			if(!m_infinity)
			{
				m_ammo--;
				EventBus.instance().dispatchEvent(new AmmoUpdatedEvent(m_id, m_ammo));
			}
		}
	}
	public void shootTick(float time)
	{
		if(ammoAvailable() && m_nextShoot > 0)
			m_nextShoot -= time;
	}
	final void activate(float delayBeforeShoot)
	{
		m_nextShoot = getPauseBeforeShoot() + delayBeforeShoot;
	}	
	protected abstract void shoot(Point ownerPos);
}
