/*
 * Base chain state holding a beam's start and tip points. init sets the state's own Point fields
 * from the arguments, and getBullet casts the entity back to BulletChain. BulletChain reads both
 * points every frame to draw the line.
 */
package com.symeto.ufoshooter.game.entities.bullets.chain;

import com.symeto.ufoshooter.game.entities.EntityBaseState;
import com.belberex.math.Point;

abstract class ChainBaseState extends EntityBaseState
{
	protected Point m_startPos = new Point();
	protected Point m_currPos = new Point();
	
	ChainBaseState(BulletChain bullet)
	{
		super(bullet);
	}

	public void init(Point startPos, Point currPos)
	{
		m_startPos.set(startPos);
		m_currPos.set(currPos);
	}
	
	public final BulletChain getBullet()
	{
		return (BulletChain)getEntity();
	}
	
	public final Point getStartPos()
	{
		// Returns the live field, so a caller that changes it changes the drawn beam.
		return m_startPos;
	}
	
	public final Point getCurrPos()
	{
		return m_currPos;
	}
}
