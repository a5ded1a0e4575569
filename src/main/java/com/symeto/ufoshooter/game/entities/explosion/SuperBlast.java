/*
 * A pooled shockwave made of a centered explosion movie and a ring sprite. The ring grows from
 * zero to one and a half screen heights as the movie plays. Each move tick advances the movie,
 * turns its play progress into the blast diameter, and damages each entity passing FlyingUfoFilter
 * that sits in a 50-unit band just inside the ring's edge. draw sizes and fades the ring from the
 * same progress. init restarts the movie, adds a rewind listener that destroys the entity, and
 * plays the sound. destroy clears the movie listeners, so a reused instance has only the listener
 * that init adds.
 */
package com.symeto.ufoshooter.game.entities.explosion;

import com.symeto.ufoshooter.game.AppContext;
import com.symeto.ufoshooter.game.entities.Entity;
import com.symeto.ufoshooter.game.entities.IEntityIterateCallback;
import com.symeto.ufoshooter.game.entities.filters.FlyingUfoFilter;
import com.symeto.ufoshooter.game.entities.ufo.UfoShip;
import com.belberex.core.Core;
import com.belberex.core.objectsPool.GlobalPool;
import com.belberex.core.objectsPool.IObjectBuilder;
import com.belberex.display.DisplayObjectContainer;
import com.belberex.display.MovieClip;
import com.belberex.display.Sprite;
import com.belberex.display.utils.UDisplay;
import com.belberex.math.Point;
import com.belberex.math.UMath;
import com.belberex.renderer.movie.IMovieStateListener;

import javax.microedition.khronos.opengles.GL10;

public class SuperBlast extends Entity {

    private final static float DAMAGE = 150;    
    /**
     * Radial thickness of the damage band, measured inward from the ring's radius.
     */
    private final static float WAVE_WIDTH = 50;
    private final static float MAX_BLAST_SIZE = AppContext.SCREEN_HEIGHT * 1.5f;
    
    private DisplayObjectContainer m_view = new DisplayObjectContainer();
    private DisplayObjectContainer m_ring = new DisplayObjectContainer();
    private MovieClip m_movie = null;
    
    /**
     * Current ring diameter. move computes it and draw uses it to size the ring, so draw shows the
     * value from the latest move.
     */
    private float m_blastSize = 0;
    
    private SuperBlast() {
        Sprite ring = new Sprite("com/blast_ring.png");
        m_ring.addChild(ring);
        m_view.addChild(m_ring);        
        UDisplay.placeInCenter(ring);
        
        m_movie = new MovieClip("blasts/big_blast/movie.xml");
        m_view.addChild(m_movie);
        UDisplay.placeInCenter(m_movie);
        
        setDepth(10);
    }
    
    @Override
    protected void init() {
        super.init();
        m_movie.setCurrentFrame(0);
        m_movie.addMovieListener(new IMovieStateListener() {
        
            @Override
            public void onRewind() {
                SuperBlast.this.destroy();
            }
        });
        
        Core.getSoundManager().playEffect("sounds/big_blast.wav", false);
    }
    
    public static void registerBuilder() {
        GlobalPool.getInstance().registerBuilder(SuperBlast.class, new IObjectBuilder() {            
            @Override
            public int getGrowthSize() {
                return 10;
            }
            
            @Override
            public Object create() {
                return new SuperBlast();
            }
        });
    }
    
    public static SuperBlast create() {
        SuperBlast blast = (SuperBlast)GlobalPool.getInstance().create(SuperBlast.class);
        blast.init();
        return blast;
    }
    
    @Override
    public void onRemoveFromList() {
        super.onRemoveFromList();
        GlobalPool.getInstance().free(this);
    }
    
    public void addMovieListener(IMovieStateListener l) {
        m_movie.addMovieListener(l);
    }
    
    @Override
    public void destroy() {
        super.destroy();
        // Without this, each reuse would add another rewind listener in init, and listeners added
        // through addMovieListener would stay attached to the pooled instance.
        m_movie.removeAllMovieListeners();
    }
    
    @Override
    public void move(float tickTime) {
        super.move(tickTime);
        
        m_movie.loop(tickTime);
        m_blastSize = MAX_BLAST_SIZE * m_movie.getPlayProgress();
        
        final Point pos = getPosition();
        
        forEachEntity(new IEntityIterateCallback() {
            
            @Override
            public boolean iterate(Entity entity) {
                // The cast relies on FlyingUfoFilter passing only UfoShip entities.
                UfoShip ufo = (UfoShip) entity;
                
                float dist = pos.distanceTo(ufo.getPosition());
                float r = m_blastSize / 2;
                
                // Example: at a blast size of 400 the radius is 200, so UFOs about 150 to 200
                // units away are hit. A UFO that stays inside the moving band over several ticks
                // is damaged on each of those ticks.
                if (UMath.inRange(dist, r - WAVE_WIDTH, r))
                    ufo.damage(DAMAGE);
                
                return true;
            }
        }, FlyingUfoFilter.class);
    }

    @Override
    public void draw(GL10 gl) {
        m_ring.setWidth(m_blastSize);
        m_ring.setHeight(m_blastSize);
        m_ring.setAlpha(1 - m_movie.getPlayProgress());
        
        m_view.setPosition(getPosition());
        m_view.draw(gl);
    }
}
