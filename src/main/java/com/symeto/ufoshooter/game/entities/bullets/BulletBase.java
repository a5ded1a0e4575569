/*
 * Base for bullets that travel up the screen (decreasing y) at a fixed speed. Each move sweeps a
 * segment from the old to the new position and tests it against flying UFOs. The first UFO hit
 * takes m_damage, and onDamageDone lets subclasses react. The bullet is destroyed once it has
 * passed above y = 0.
 */
package com.symeto.ufoshooter.game.entities.bullets;

import com.symeto.ufoshooter.game.entities.Entity;
import com.symeto.ufoshooter.game.entities.IEntityIterateCallback;
import com.symeto.ufoshooter.game.entities.filters.FlyingUfoFilter;
import com.symeto.ufoshooter.game.entities.ufo.UfoShip;
import com.belberex.math.Point;
import com.belberex.math.line.Line;

public abstract class BulletBase extends Entity
{
    private Line m_path = new Line();
    
    private UfoShip m_touchRes = null;
    private IEntityIterateCallback m_iterateCallback;

	private Point m_prevPos = new Point();
	private Point m_currPos = new Point();
	
	private float m_flySpeed = 0.0f;
	private float m_damage = 0.0f;

    protected BulletBase(float flySpeed, float damage)
    {
    	m_flySpeed = flySpeed;
    	m_damage = damage;
    	
    	setDepth(10.0f);
	}

    @Override
	public void move(final float tickTime)
	{
		super.move(tickTime);

		// Testing the whole swept segment, not just the end point, lets a fast bullet hit a UFO it
		// would otherwise skip between ticks; for example, 500 * 0.02 s is a 10-unit step.
		m_prevPos.set(getPosition());
		
		m_currPos.set(m_prevPos);
		m_currPos.y -= m_flySpeed * tickTime;
		
		m_path.set(m_prevPos, m_currPos);

		UfoShip ufo = findAffectedUfo(m_path, m_currPos);
		if (ufo != null)
		{
			ufo.damage(m_damage);
			
			onDamageDone();
		}
		
		setPosition(m_currPos);
		
		// Checks the previous position, so the bullet survives one extra tick after crossing y =
		// 0.
		if (m_prevPos.y < 0)
		{
			destroy();
		}
	}
    
    /**
     * Builds the callback once and reuses it, so it keeps the path and touchPos objects from the
     * first call. Later calls must pass the same objects, updated in place. Returns the first hit
     * in iteration order, which is not necessarily the nearest UFO, or null.
     */
    public UfoShip findAffectedUfo(final Line path, final Point touchPos)
    {
    	m_touchRes = null;
    	
    	if (m_iterateCallback == null)
    	{
    		m_iterateCallback = new IEntityIterateCallback()
    		{
    			@Override
    			public boolean iterate(Entity entity)
    			{
    				UfoShip ufo = (UfoShip)entity;

    				boolean keepIterating = true;
    				if (path.checkHitAsBullet(ufo.getPosition(), ufo.getBodyRadius(), touchPos))
    				{
    					m_touchRes = ufo;
    					keepIterating = false;
    				}
    				return keepIterating;
    			}
    		};
    	}
    	
    	forEachEntity(m_iterateCallback, FlyingUfoFilter.class);
    	
    	return m_touchRes;
    }

	/**
	 * The default does nothing, so the bullet keeps flying after a hit unless a subclass overrides
	 * this.
	 */
	protected void onDamageDone()
	{
	}
}
