/*
 * Pooled enemy projectile that moves 100 units per second toward larger y and is destroyed once
 * past the screen height. When it touches the player ship, it deals 20 damage, spawns a
 * RocketBlast and removes itself. Instances come from GlobalPool after registerBuilder has run, go
 * back to it on removal, and play a shot sound each time they are created.
 */
package com.symeto.ufoshooter.game.entities.ufo;

import com.symeto.ufoshooter.game.AppContext;
import com.symeto.ufoshooter.game.entities.Entity;
import com.symeto.ufoshooter.game.entities.IEntityIterateCallback;
import com.symeto.ufoshooter.game.entities.bullets.rocket.RocketBlast;
import com.symeto.ufoshooter.game.entities.filters.PlayerShipFilter;
import com.symeto.ufoshooter.game.entities.ship.PlayerShip;
import com.belberex.core.Core;
import com.belberex.core.objectsPool.GlobalPool;
import com.belberex.core.objectsPool.IObjectBuilder;
import com.belberex.display.DisplayObjectContainer;
import com.belberex.display.Sprite;
import com.belberex.math.Point;

import javax.microedition.khronos.opengles.GL10;

public class UfoBullet extends Entity
{
	private static final float SPEED = 100;
	private static final int DAMAGE = 20;
	
	DisplayObjectContainer m_view = new DisplayObjectContainer();
	
	
	private UfoBullet()
	{
		Sprite bullet = new Sprite("ufo/ufo_shoot.png");
		m_view.addChild(bullet);
		// Centres the sprite on x and raises it by three quarters of its height, so the entity
		// position falls near the lower end of the shot.
		bullet.setPosition(-bullet.getWidth()/2, -bullet.getHeight()*3/4);
	}
	
	public static void registerBuilder()
	{
		GlobalPool.getInstance().registerBuilder(UfoBullet.class, new IObjectBuilder()
		{
			public Object create()
			{
				return new UfoBullet();
			}

			public int getGrowthSize()
			{
				return 50;
			}
		});
	}

	public static UfoBullet create()
	{
		UfoBullet bullet = (UfoBullet) GlobalPool.getInstance().create(UfoBullet.class);
		bullet.init();
		
		Core.getSoundManager().playEffect("sounds/sndUfoShoot.wav", false);
		
		return bullet;
	}
	public void onRemoveFromList()
	{
		super.onRemoveFromList();
		GlobalPool.getInstance().free(this);
	}
	public void move(float tickTime)
	{
		super.move(tickTime);
		
		Point prevPos = getPosition();
		// Each frame the y step is speed times tick; at 1/60 second, y grows by about 1.67.
		Point pos = new Point(prevPos.x, prevPos.y + SPEED * tickTime);
		setPosition(pos);
		
		if(pos.y > AppContext.SCREEN_HEIGHT)
		{
			destroy();
		}
		else
		{
			forEachEntity(new IEntityIterateCallback()
			{
				public boolean iterate(Entity entity)
				{
					// The cast depends on the PlayerShipFilter passed below to limit the iteration
					// to player ships.
					PlayerShip playerShip = (PlayerShip) entity;
					// A hit counts when the centre distance is below the ship's body radius; the
					// bullet's own size is not added.
					if(playerShip.getPosition().distanceTo(getPosition()) < entity.getBodyRadius())
					{
						playerShip.damage(DAMAGE);
						
						RocketBlast exp = RocketBlast.create();
						exp.setPosition(getPosition());
						destroy();
					}
					return false;
				}
			}, PlayerShipFilter.class);
		}
	}
	public void draw(GL10 gl)
	{
		m_view.setPosition(getPosition());
		m_view.draw(gl);
	}
}
