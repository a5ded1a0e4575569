/*
 * A slow pooled projectile that leaves smoke while it climbs. When it gets above 0.4 of
 * SCREEN_HEIGHT (y below that value), or when it hits a UFO, it destroys itself and spawns a
 * SuperBlast at its position. Its own hit applies 0 damage. Pooling follows the same register,
 * create and onRemoveFromList cycle as the other bullets.
 */
package com.symeto.ufoshooter.game.entities.bullets;

import com.symeto.ufoshooter.game.AppContext;
import com.symeto.ufoshooter.game.entities.explosion.SuperBlast;
import com.symeto.ufoshooter.game.entities.smoke.SmokeEmitter;
import com.belberex.core.Core;
import com.belberex.core.objectsPool.GlobalPool;
import com.belberex.core.objectsPool.IObjectBuilder;
import com.belberex.display.DisplayObjectContainer;
import com.belberex.display.MovieClip;
import com.belberex.display.utils.UDisplay;
import com.belberex.math.Point;

import javax.microedition.khronos.opengles.GL10;

public class BulletSuper extends BulletBase
{
	private static final float SPEED = 150.0f;
	private static final float SMOKE_TIME = 0.12f;

    private DisplayObjectContainer m_view = new DisplayObjectContainer();

    private SmokeEmitter m_smokeEmitter = new SmokeEmitter(SMOKE_TIME);

	private BulletSuper()
	{
		// Zero damage means the UFO found by the sweep takes nothing directly; onDamageDone then
		// turns the hit into a blast.
		super(SPEED, 0.0f);

		MovieClip movie = new MovieClip("ui/statusBar/super/ui_super.xml");
		UDisplay.placeInCenter(movie);
		
		m_view.addChild(movie);
	}
	
	static public void registerBuilder()
	{
		GlobalPool.getInstance().registerBuilder(BulletSuper.class, new IObjectBuilder()
		{
			@Override
			public int getGrowthSize()
			{
				return 10;
			}
			
			@Override
			public Object create()
			{
				return new BulletSuper();
			}
		});
	}
	
	static public BulletSuper create()
	{
		BulletSuper bullet = (BulletSuper)GlobalPool.getInstance().create(BulletSuper.class);
		bullet.init();
	
		Core.getSoundManager().playEffect("sounds/super_shoot.wav", false);
		
		return bullet;
	}
	
	@Override
	public void onRemoveFromList()
	{
		super.onRemoveFromList();

		GlobalPool.getInstance().free(this);
	}
	
	@Override
	public void move(float tickTime)
	{
		// Advances the clip animation every tick, whether or not the bullet moves this tick.
		m_view.loop(tickTime);
		
		Point pos = getPosition();
		// Once past the threshold the bullet skips super.move, so the base class's top-edge
		// destroy is never reached. The blast comes first.
		if (pos.y < AppContext.SCREEN_HEIGHT * 0.4f)
		{
			spawnBigBlast();
		}
		else
		{
			// Smoke is emitted from the position before this tick's step.
			m_smokeEmitter.emit(pos, tickTime);
			super.move(tickTime);
		}
	}
	
	private void spawnBigBlast()
	{
		// The blast is placed at the bullet's last position, read after destroy has been called.
		destroy();

		SuperBlast blast = SuperBlast.create();
		blast.setPosition(getPosition());
	}
	
	@Override
	protected void onDamageDone()
	{
		// A UFO hit detonates the bullet early, before it reaches the height threshold.
		spawnBigBlast();
	}
	
    @Override
    public void draw(GL10 gl)
    {
    	m_view.setPosition(getPosition());
    	m_view.draw(gl);
    }
}
