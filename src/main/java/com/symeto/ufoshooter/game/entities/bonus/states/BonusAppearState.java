/*
 * Fades the bonus in from fully transparent over MAX_APP_TIME seconds. When the timer runs out, it
 * hands control to flyToTarget, and exit forces full opacity.
 */
package com.symeto.ufoshooter.game.entities.bonus.states;

import com.symeto.ufoshooter.game.entities.bonus.BonusBase;

public class BonusAppearState extends BonusBaseState
{
	private static final float MAX_APP_TIME = 1.0f;
	
	private float m_appTime = MAX_APP_TIME;
	
	public BonusAppearState(BonusBase bonus)
	{
		super(bonus);
	}
	
	public void enter()
	{
		bonus().setAlpha(0.0f);
	}
	
	public void exit()
	{
		bonus().setAlpha(1.0f);
	}

	public void loop(float time)
	{
		m_appTime -= time;
		// Alpha rises linearly as the timer drains; for example, after 0.25 s alpha is 1 - 0.75/1
		// = 0.25.
		bonus().setAlpha(1.0f - m_appTime / MAX_APP_TIME);
		
		if (m_appTime <= 0.0f)
		{
			bonus().flyToTarget();
		}
	}
}
