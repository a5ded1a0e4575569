/*
 * A pooled explosion that plays the rocket-blast frames and the hit sound through SimpleExp.
 * create takes an instance from the pool and calls init, so the sound plays and the movie restarts
 * from frame 0. onRemoveFromList returns the instance to the pool.
 */
package com.symeto.ufoshooter.game.entities.bullets.rocket;

import com.symeto.ufoshooter.game.entities.explosion.SimpleExp;
import com.belberex.core.objectsPool.GlobalPool;
import com.belberex.core.objectsPool.IObjectBuilder;

public class RocketBlast extends SimpleExp {
    
    private RocketBlast() {
        // Uses the two-argument SimpleExp constructor, so the view is drawn at scale 1.
        super("bullets/rocket_blast/rocket_blast.xml",
              "sounds/rocket_hit.wav");
    }
    
    public static void registerBuilder() {
        GlobalPool.getInstance().registerBuilder(RocketBlast.class, new IObjectBuilder() {            
            @Override
            public int getGrowthSize() {
                return 10;
            }
            
            @Override
            public Object create() {
                return new RocketBlast();
            }
        });
    }
    
    public static RocketBlast create() {
        RocketBlast blast = (RocketBlast)GlobalPool.getInstance().create(RocketBlast.class);
        blast.init();
        return blast;
    }
    
    @Override
    public void onRemoveFromList() {
        super.onRemoveFromList();
        GlobalPool.getInstance().free(this);
    }
}
