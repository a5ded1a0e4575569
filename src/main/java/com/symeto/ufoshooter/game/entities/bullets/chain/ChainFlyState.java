/*
 * Extends a chain beam's tip at SPEED along a direction chosen on entry. Each tick it sweeps the
 * new segment for UFOs. A hit deals BulletChain.DAMAGE, plays a sound and starts the disappear
 * phase. A miss that passes y < 0 also starts it.
 */
package com.symeto.ufoshooter.game.entities.bullets.chain;

import com.symeto.ufoshooter.game.entities.ufo.UfoShip;
import com.belberex.core.Core;
import com.belberex.math.Point;
import com.belberex.math.UMath;
import com.belberex.math.line.Line;

class ChainFlyState extends ChainBaseState
{
	private static final float SPEED = 1500.0f;
	private static final float ANGLE_SPREAD = 1.0f;
	
	private Point m_dir = new Point();
	private Line m_path = new Line();
	private Point m_prevPos = new Point();
	
	ChainFlyState(BulletChain bullet)
	{
		super(bullet);
	}

	@Override
	public void enter()
	{
		// Picks an angle within ±ANGLE_SPREAD degrees, converted to radians. For example, 0.5
		// gives about 0.0087 rad and a direction of roughly (0.0087, -1.0), nearly straight up.
		float angle = 3.1415927f * UMath.randomRange(-ANGLE_SPREAD, ANGLE_SPREAD) / 180.0f;
		m_dir.x = (float)Math.sin(angle);
		m_dir.y = -(float)Math.cos(angle);
	}

	@Override
	public void exit() {}

	@Override
	public void loop(float time)
	{
		m_prevPos.set(m_currPos);
		// For example, 1500 * 0.016 s extends the tip by 24 units in one tick.
		m_currPos.moveBy(m_dir, SPEED * time);
		m_path.set(m_prevPos, m_currPos);

		// Passes the same m_path and m_currPos objects every tick, which findAffectedUfo's cached
		// callback depends on.
		UfoShip ufo = getBullet().findAffectedUfo(m_path, m_currPos);
		if (ufo != null)
		{
			ufo.damage(BulletChain.DAMAGE);
			
			Core.getSoundManager().playEffect("sounds/sndChainHit.wav", false);
			
			getBullet().startDisappear();
		}
		else if (m_currPos.y < 0)
		{
			getBullet().startDisappear();
		}
	}
}
