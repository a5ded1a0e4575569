/*
 * A pooled UFO explosion made of a centered blast movie and a ring sprite that expands toward
 * three times its size and fades out as the movie plays. The rewind listener is added once, in the
 * constructor, and destroys the entity when the movie wraps. init, run on each use, resets the
 * movie to frame 0 and plays the blast sound. move advances the whole view by the tick time, and
 * draw derives the ring's scale and alpha from the movie's play progress.
 */
package com.symeto.ufoshooter.game.entities.explosion;

import com.symeto.ufoshooter.game.entities.Entity;
import com.belberex.core.Core;
import com.belberex.core.objectsPool.GlobalPool;
import com.belberex.core.objectsPool.IObjectBuilder;
import com.belberex.display.DisplayObjectContainer;
import com.belberex.display.MovieClip;
import com.belberex.display.Sprite;
import com.belberex.math.Point;
import com.belberex.renderer.movie.IMovieStateListener;

import javax.microedition.khronos.opengles.GL10;

public class UfoBlast extends Entity {
    
    private DisplayObjectContainer m_view = new DisplayObjectContainer();
    private DisplayObjectContainer m_ring = new DisplayObjectContainer();
    private MovieClip m_blastMovie;
    private static final float RING_SCALE = 3;
    
    private UfoBlast() {        
        Sprite ring = new Sprite("com/blast_ring.png");
        // Half-size offsets center both the ring and the movie on the container origin, so both
        // are centered on the entity position.
        ring.setPosition(new Point(-ring.getWidth() / 2, -ring.getHeight() / 2));
        m_ring.addChild(ring);
        m_view.addChild(m_ring);    
        
        m_blastMovie = new MovieClip("ufo/blast/blast.xml");
        m_view.addChild(m_blastMovie);
        m_blastMovie.setPosition(new Point(-m_blastMovie.getWidth() / 2, -m_blastMovie.getHeight() / 2));
        
        m_blastMovie.addMovieListener(new IMovieStateListener() {
        
            @Override
            public void onRewind() {
                UfoBlast.this.destroy();
            }
        });
        
        setDepth(10);
    }
    
    @Override
    protected void init() {
        super.init();
        m_blastMovie.setCurrentFrame(0);        
        Core.getSoundManager().playEffect("sounds/sndUfoBlast.wav", false);
    }
    
    public static void registerBuilder() {
        GlobalPool.getInstance().registerBuilder(UfoBlast.class, new IObjectBuilder() {            
            @Override
            public int getGrowthSize() {
                // This growth size is larger than the other pooled explosions here, which use 10.
                return 50;
            }
            
            @Override
            public Object create() {
                return new UfoBlast();
            }
        });
    }
    
    public static UfoBlast create() {
        UfoBlast blast = (UfoBlast)GlobalPool.getInstance().create(UfoBlast.class);
        blast.init();
        return blast;
    }
    
    @Override
    public void onRemoveFromList() {
        super.onRemoveFromList();
        GlobalPool.getInstance().free(this);
    }

    @Override
    public void move(float time) {
        m_view.loop(time);
    }

    @Override
    public void draw(GL10 gl) {
        // Example: at progress 0.5 the ring is drawn at 1.5 times its size with alpha 0.5.
        float ringScale = m_blastMovie.getPlayProgress() * RING_SCALE;
        m_ring.scaleX(ringScale);
        m_ring.scaleY(ringScale);
        m_ring.setAlpha(1 - m_blastMovie.getPlayProgress());
        
        m_view.setPosition(getPosition());
        m_view.draw(gl);
    }
}
