/*
 * Pooled smoke effect built from a display description file. registerBuilder must run before
 * create, and the pool grows ten objects at a time. create takes an instance and re-runs init.
 * Removal from the entity list returns it to the pool.
 */
package com.symeto.ufoshooter.game.entities.smoke;

import com.symeto.ufoshooter.game.entities.explosion.SimpleExp;
import com.belberex.core.objectsPool.GlobalPool;
import com.belberex.core.objectsPool.IObjectBuilder;

public class SmokeExp extends SimpleExp
{
	private SmokeExp()
	{
		super("bullets/smoke/smoke.xml", null);
	}
	
	public static void registerBuilder()
	{
		GlobalPool.getInstance().registerBuilder(SmokeExp.class, new IObjectBuilder()
		{
			public Object create()
			{
				return new SmokeExp();
			}

			public int getGrowthSize()
			{
				return 10;
			}
		});
	}

	public static SmokeExp create()
	{
		SmokeExp smoke = (SmokeExp) GlobalPool.getInstance().create(SmokeExp.class);
		smoke.init();
		return smoke;
	}
	public void onRemoveFromList()
	{
		super.onRemoveFromList();
		GlobalPool.getInstance().free(this);
	}
}
