/*
 * A pooled muzzle flash shown where a chain beam is fired, built on SimpleFlash with its own
 * texture and the value 0.05. registerBuilder must run before create. create takes an instance
 * from GlobalPool and calls init, and onRemoveFromList returns the instance to the pool.
 */
package com.symeto.ufoshooter.game.entities.bullets.chain;

import com.symeto.ufoshooter.game.entities.explosion.SimpleFlash;
import com.belberex.core.objectsPool.GlobalPool;
import com.belberex.core.objectsPool.IObjectBuilder;

public class ChainShootFlash extends SimpleFlash
{
	private ChainShootFlash()
	{
		super("bullets/chain/ChainShoot.png", 0.05f);
	}
	
	static public void registerBuilder()
	{
		GlobalPool.getInstance().registerBuilder(ChainShootFlash.class, new IObjectBuilder()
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
				return new ChainShootFlash();
			}
		});
	}
	
	static public ChainShootFlash create()
	{
		ChainShootFlash flash = (ChainShootFlash)GlobalPool.getInstance().create(ChainShootFlash.class);
		flash.init();
		
		return flash;
	}
	
	@Override
	public void onRemoveFromList()
	{
		super.onRemoveFromList();

		GlobalPool.getInstance().free(this);
	}
	
}
