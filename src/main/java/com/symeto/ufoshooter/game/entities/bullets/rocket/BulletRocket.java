/*
 * A pooled rocket projectile. The private constructor builds its sprite view once, so new
 * instances come only from the builder that registerBuilder installs in the pool. create takes an
 * instance from the pool and runs init, which plays the launch sound. Each move tick advances the
 * rocket through BulletBase and trails smoke. When it deals damage it destroys itself and leaves a
 * RocketBlast where it was, and onRemoveFromList hands it back to the pool.
 */
package com.symeto.ufoshooter.game.entities.bullets.rocket;

import com.symeto.ufoshooter.game.entities.bullets.BulletBase;
import com.symeto.ufoshooter.game.entities.smoke.SmokeEmitter;
import com.belberex.core.Core;
import com.belberex.core.objectsPool.GlobalPool;
import com.belberex.core.objectsPool.IObjectBuilder;
import com.belberex.display.DisplayObjectContainer;
import com.belberex.display.Sprite;
import com.belberex.math.Point;

import javax.microedition.khronos.opengles.GL10;

public class BulletRocket extends BulletBase {
    
    private final static float SMOKE_TIME = 0.1f;
    public static final float DAMAGE = 60;
    private final static float SPEED = 200;
    
    private DisplayObjectContainer m_view = new DisplayObjectContainer();
    private SmokeEmitter m_smokeEmitter = new SmokeEmitter(SMOKE_TIME);

    private BulletRocket() {
        super(SPEED, DAMAGE);
        
        Sprite rocket = new Sprite("bullets/rocket/rocket.png");
        // Offsetting by half the sprite size puts the image's center on the container origin, so
        // the position set in draw is the rocket's center.
        rocket.setPosition(new Point(-rocket.getWidth() / 2, -rocket.getHeight() / 2));
        m_view.addChild(rocket);
    }
    
    @Override
    protected void init() {
        super.init();
        Core.getSoundManager().playEffect("sounds/sndBaseShoot.wav", false);
    }
    
    @Override
    public void move(float tickTime) {
        super.move(tickTime);
        m_smokeEmitter.emit(getPosition(), tickTime);
    }

    @Override
    public void draw(GL10 gl) {
        m_view.setPosition(getPosition());
        m_view.draw(gl);
    }
    
    @Override
    protected void onDamageDone() {
        // Destroying first and then spawning the blast at getPosition() puts the explosion where
        // the rocket made contact.
        destroy();    
        RocketBlast exp = RocketBlast.create();
        exp.setPosition(getPosition());
    }
    
    public static void registerBuilder() {
        GlobalPool.getInstance().registerBuilder(BulletRocket.class, new IObjectBuilder() {            
            @Override
            public int getGrowthSize() {
                return 10;
            }
            
            @Override
            public Object create() {
                return new BulletRocket();
            }
        });
    }
    
    public static BulletRocket create() {
        BulletRocket rocket = (BulletRocket)GlobalPool.getInstance().create(BulletRocket.class);
        rocket.init();
        return rocket;
    }
    
    @Override
    public void onRemoveFromList() {
        super.onRemoveFromList();
        GlobalPool.getInstance().free(this);
    }
}
