/*
 * A pooled straight-flying bullet that deals DAMAGE and is drawn as one centred sprite.
 * registerBuilder must run before create. create takes an instance from GlobalPool, calls init and
 * plays the shot sound. onRemoveFromList returns the instance to the pool. The bullet destroys
 * itself on its first hit.
 */
package com.symeto.ufoshooter.game.entities.bullets;

import com.belberex.core.Core;
import com.belberex.core.objectsPool.GlobalPool;
import com.belberex.core.objectsPool.IObjectBuilder;
import com.belberex.display.DisplayObjectContainer;
import com.belberex.display.Sprite;
import com.belberex.display.utils.UDisplay;

import javax.microedition.khronos.opengles.GL10;

public class BulletBlaster extends BulletBase
{
	public static final float DAMAGE = 35.0f;

	private static final float FLY_SPEED = 500.0f;
	
    /**
     * Built once per pooled object in the constructor; draw only repositions it, so reuse does not
     * rebuild the sprite.
     */
    private DisplayObjectContainer m_view = new DisplayObjectContainer();

	private BulletBlaster()
	{
		super(FLY_SPEED, DAMAGE);
		
		Sprite bullet = new Sprite("bullets/blaster/blaster.png");
		UDisplay.placeInCenter(bullet);

		m_view.addChild(bullet);
	}
	
	static public void registerBuilder()
	{
		GlobalPool.getInstance().registerBuilder(BulletBlaster.class, new IObjectBuilder()
		{
			@Override
			public int getGrowthSize()
			{
				// The pool is told 10 as its growth size for this class.
				return 10;
			}
			
			@Override
			public Object create()
			{
				return new BulletBlaster();
			}
		});
	}
	
	static public BulletBlaster create()
	{
		BulletBlaster bullet = (BulletBlaster)GlobalPool.getInstance().create(BulletBlaster.class);
		bullet.init();
	
		Core.getSoundManager().playEffect("sounds/sndBlasterShoot.wav", false);
		
		return bullet;
	}
	
	@Override
	public void onRemoveFromList()
	{
		super.onRemoveFromList();

		// Returns the instance to the pool after removal so a later create can reuse it.
		GlobalPool.getInstance().free(this);
	}
	
    @Override
    public void draw(GL10 gl)
    {
    	m_view.setPosition(getPosition());
    	m_view.draw(gl);
    }

    protected void onDamageDone()
	{
    	// Destroying here stops the base behaviour, in which bullets keep flying after a hit.
    	destroy();
    	Core.getSoundManager().playEffect("sounds/sndBlasterHit.wav", false);
    }
}
