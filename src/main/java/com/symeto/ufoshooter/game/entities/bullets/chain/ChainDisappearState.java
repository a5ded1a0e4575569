/*
 * Fades a finished chain beam over MAX_TIME seconds by setting the bullet's alpha to the remaining
 * fraction, then destroys the bullet.
 */
package com.symeto.ufoshooter.game.entities.bullets.chain;

import com.belberex.math.Point;

public class ChainDisappearState extends ChainBaseState
{
	private static final float MAX_TIME = 0.2f;
	
	private float m_timeLeft = MAX_TIME;
	
	public ChainDisappearState(BulletChain bullet)
	{
		super(bullet);
	}

	public void init(Point startPos, Point currPos)
	{
		super.init(startPos, currPos);
		
		// Pooled bullets reuse this state object, so the timer must restart here.
		m_timeLeft = MAX_TIME;
	}
	
	@Override
	public void enter() {}

	@Override
	public void exit() {}

	@Override
	public void loop(float time)
	{
		m_timeLeft -= time;
		
		if (m_timeLeft <= 0)
		{
			getBullet().destroy();
		}
		else
		{
			// For example, 0.05 s into the fade alpha is 0.15 / 0.2 = 0.75.
			getBullet().setDisappearAlpha(m_timeLeft / MAX_TIME);
		}
	}
}
