/*
 * Spawns a SmokeExp at the given position at a fixed interval while emit is called each frame with
 * the elapsed time.
 */
package com.symeto.ufoshooter.game.entities.smoke;

import com.belberex.math.Point;

public class SmokeEmitter
{
	private float m_timeLeft = 0;
	private float m_smokeTime;
	
	public SmokeEmitter(float smokeTime)
	{
		m_smokeTime = smokeTime;
	}
	public void emit(Point pos, float time)
	{
		m_timeLeft -= time;
		if(m_timeLeft <= 0)
		{
			// The timer starts at zero, so the first call emits immediately.
			m_timeLeft += m_smokeTime;
			
			SmokeExp smoke = SmokeExp.create();
			smoke.setPosition(pos);
		}
	}
}
