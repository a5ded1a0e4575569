/*
 * Holds one instance of each weapon keyed by id and keeps one active, picked by a fixed priority
 * list. Both addAmmo and shootTick re-run the pick, so new ammo for a higher-priority weapon, or
 * the active one running dry, switches weapons and posts a WeaponActivatedEvent.
 */
package com.symeto.ufoshooter.game.entities.ship.weapons;

import com.symeto.ufoshooter.views.statusBar.IDWeapon;
import com.symeto.ufoshooter.views.statusBar.events.WeaponActivatedEvent;
import com.belberex.core.eventBus.EventBus;
import com.belberex.log.Log;
import com.belberex.math.Point;

import java.util.HashMap;

public class WeaponsController
{
	private HashMap<String, WeaponBase> m_weapons = new HashMap<String, WeaponBase>();
	private WeaponBase m_active = null;
	/**
	 * Checked first to last; the rocket comes last and has infinite ammo, so the search always
	 * finds a weapon.
	 */
	private String[] m_priority = {IDWeapon.SUPER, IDWeapon.CHAIN, IDWeapon.BLASTER, IDWeapon.ROCKET};

	
	
	public WeaponsController()
	{
		addWeapon(new WeaponRocket());
		
		addWeapon(new WeaponBlaster());
		addWeapon(new WeaponChain());
		addWeapon(new WeaponSuper());
		
		switchBestWeapon();
	}
	public void addAmmo(String id, int amount)
	{
		Log.info("add ammo: %s (%d)", id, amount);
		WeaponBase w = getWeapon(id);
		// The id must be one of the four registered weapon ids.
		w.addAmmo(amount);
		
		switchBestWeapon();
	}
	public void shooting(Point ownerPos)
	{
		m_active.shooting(ownerPos);
	}
	public void shootTick(float time)
	{
		m_active.shootTick(time);
		if(!m_active.ammoAvailable())
			switchBestWeapon();
	}
	private void switchBestWeapon()
	{
		// The outgoing weapon's after-shot pause becomes the new weapon's start delay; for
		// example, leaving the super weapon makes the next one wait 2 seconds.
		float prevWeapPause = 0;
		if(m_active != null)
			prevWeapPause = m_active.getPauseAfterShoot();
		
		for(String id : m_priority)
		{
			WeaponBase w = getWeapon(id);
			if(!w.ammoAvailable())
				continue;
						
			// Re-picking the current weapon leaves its timer untouched.
			if(m_active != w)
			{
				m_active = w;
				m_active.activate(prevWeapPause);
				EventBus.instance().dispatchEvent(new WeaponActivatedEvent(m_active.getId()));
				Log.info("switch weapon: " + m_active.getId());
			}
			break;
		}
	}
	
	private WeaponBase getWeapon(String id)
	{
		return m_weapons.get(id);
	}
	private void addWeapon(WeaponBase w)
	{
		m_weapons.put(w.getId(), w);
	}
}
