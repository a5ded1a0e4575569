/*
 * Pooled enemy ship with 100 life, a red bar showing the remaining share, and a movie clip whose
 * play progress doubles as its slope. Each time it leaves the pool, it starts in an appear state
 * and moves to a fly state through startFly. Damage shrinks the bar. At zero life the ship spawns
 * a UfoBlast, destroys itself, posts UfoKilledEvent for UfoPresenter and adds 5 points.
 */
package com.symeto.ufoshooter.game.entities.ufo;

import com.symeto.ufoshooter.events.UfoKilledEvent;
import com.symeto.ufoshooter.game.AppContext;
import com.symeto.ufoshooter.game.entities.Entity;
import com.symeto.ufoshooter.game.entities.explosion.UfoBlast;
import com.symeto.ufoshooter.game.entities.ufo.states.UfoAppearState;
import com.symeto.ufoshooter.game.entities.ufo.states.UfoBaseState;
import com.symeto.ufoshooter.game.entities.ufo.states.UfoFlyState;
import com.belberex.core.eventBus.EventBus;
import com.belberex.core.objectsPool.GlobalPool;
import com.belberex.core.objectsPool.IObjectBuilder;
import com.belberex.display.DisplayObjectContainer;
import com.belberex.display.MovieClip;
import com.belberex.display.Shape;
import com.belberex.display.utils.UDisplay;
import com.belberex.math.Point;
import com.belberex.renderer.color.Color;
import com.sessionm.api.SessionM;

import javax.microedition.khronos.opengles.GL10;

public class UfoShip extends Entity
{
	private static final float MAX_LIFE = 100f;
	private static final int POINTS_FOR_KILL = 5;
	private static final float BODY_RADIUS = 20f;
	
	private DisplayObjectContainer m_view = new DisplayObjectContainer();
	private float m_life = MAX_LIFE;
	private Shape m_lifeBar = new Shape(40, 3);
	private MovieClip m_clip = new MovieClip("ufo/movie/movie.xml");
	
	private UfoBaseState m_appearState;
	private UfoBaseState m_flyState;

	
	
	private UfoShip()
	{
		UDisplay.placeInCenter(m_clip);
		m_view.addChild(m_clip);
		m_view.addChild(m_lifeBar);
		// Centres the 40-wide bar on x and places it just above the clip's top edge.
		m_lifeBar.setPosition(new Point(-m_lifeBar.getWidth()/2, -m_clip.getHeight()/2 - m_lifeBar.getHeight()));
		m_lifeBar.setColor(Color.RED);
		
		setBodyRadius(BODY_RADIUS);
		
		// Both state objects are built once per pooled instance and reused on every init.
		m_appearState = new UfoAppearState(this);
		m_flyState = new UfoFlyState(this);
	}
	/**
	 * Runs on each take from the pool, so it must reset all per-life state: the appear state, full
	 * life and a full bar.
	 */
	protected void init()
	{
		super.init();
		
		setState(m_appearState);
		
		m_life = MAX_LIFE;
		m_lifeBar.scaleX(1);
	}
	public static void registerBuilder()
	{
		GlobalPool.getInstance().registerBuilder(UfoShip.class, new IObjectBuilder()
		{
			public Object create()
			{
				return new UfoShip();
			}

			public int getGrowthSize()
			{
				return 50;
			}
		});
	}
	public static UfoShip create()
	{
		UfoShip ship = (UfoShip) GlobalPool.getInstance().create(UfoShip.class);
		ship.init();
		return ship;
	}
	public void onRemoveFromList()
	{
		super.onRemoveFromList();
		GlobalPool.getInstance().free(this);
	}
	public boolean isAppear()
	{
		return getState() instanceof UfoAppearState;
	}
	public void startFly()
	{
		setState(m_flyState);
	}
	public void setAlpha(float alpha)
	{
		m_view.setAlpha(alpha);
	}
	public void setSlope(float slope)
	{
		// The slope is kept as the clip's play progress rather than in a field, so the shown frame
		// and getSlope always agree.
		m_clip.setPlayProgress(slope);
	}
	public float getSlope()
	{
		return m_clip.getPlayProgress();
	}
	public void damage(float damage)
	{
		m_life -= damage;
		// For example, 30 damage at full life leaves 70 and scales the bar to 0.7; life is not
		// clamped, so an overkill hit gives a negative scale.
		m_lifeBar.scaleX(m_life / MAX_LIFE);
		if(m_life <= 0)
		{
			SessionM.getInstance().logAction("EnemyKilled");
			
			UfoBlast blast = UfoBlast.create();
			blast.setPosition(getPosition());
			
			destroy();
			EventBus.instance().dispatchEvent(new UfoKilledEvent(this));
			
			AppContext.getGameState().addPoints(POINTS_FOR_KILL);
		}
	}
	public void draw(GL10 gl)
	{
		m_view.setPosition(getPosition());
		m_view.draw(gl);
	}
}
