/*
 * A one-shot animated explosion entity. The constructor builds a centered, scaled movie view once
 * and hooks the movie's rewind to destroy(), so the entity lives until its frames wrap around.
 * init, run on each use, plays the optional sound and resets the movie to frame 0. move advances
 * the movie by the tick time, and draw places the view at the entity position.
 */
package com.symeto.ufoshooter.game.entities.explosion;

import com.symeto.ufoshooter.game.entities.Entity;
import com.belberex.core.Core;
import com.belberex.display.DisplayObjectContainer;
import com.belberex.display.MovieClip;
import com.belberex.display.utils.UDisplay;
import com.belberex.renderer.movie.IMovieStateListener;

import javax.microedition.khronos.opengles.GL10;

public class SimpleExp extends Entity {

    private DisplayObjectContainer m_view;
    private MovieClip m_movie;
    private String m_soundFile;
    
    protected SimpleExp(String framesFile, String soundFile, float scale) {
        m_view = new DisplayObjectContainer();
        m_soundFile = soundFile;
        m_movie = new MovieClip(framesFile);
        UDisplay.placeInCenter(m_movie);        
        m_view.addChild(m_movie);        
        m_view.scale(scale);
        setDepth(10);
        
        m_movie.addMovieListener(new IMovieStateListener() {
        
            @Override
            public void onRewind() {
                destroy();
            }
        });
    }
    
    protected SimpleExp(String framesFile, String soundFile) {
       this(framesFile, soundFile, 1);
    }

    @Override
    protected void init() {
        super.init();
        
        // A null soundFile makes the explosion silent.
        if (m_soundFile != null)
            Core.getSoundManager().playEffect(m_soundFile, false);
        
        // Rewinding here makes a pooled instance start its animation from the first frame rather
        // than from where it last stopped.
        m_movie.setCurrentFrame(0);
    }
    
    public void addMovieListener(IMovieStateListener l) {
        m_movie.addMovieListener(l);
    }
    
    @Override
    public void move(float tickTime) {
        m_movie.loop(tickTime);
    }

    @Override
    public void draw(GL10 gl) {
        m_view.setPosition(getPosition());
        m_view.draw(gl);
    }
}
