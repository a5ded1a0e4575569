/*
 * A short flash that fades out linearly. init refills the timer, move counts it down by each tick
 * and destroys the entity once it reaches zero, and draw sets the sprite's alpha to the remaining
 * fraction of the time.
 */
package com.symeto.ufoshooter.game.entities.explosion;

import com.symeto.ufoshooter.game.entities.Entity;
import com.belberex.display.DisplayObjectContainer;
import com.belberex.display.Sprite;
import com.belberex.display.utils.UDisplay;

import javax.microedition.khronos.opengles.GL10;

public class SimpleFlash extends Entity {
    
    private DisplayObjectContainer m_view = new DisplayObjectContainer();
    
    private float m_maxTime;    
    private float m_timeLeft;
    
    protected SimpleFlash(String textureFile, float flashTime) {
        Sprite spr = new Sprite(textureFile);
        UDisplay.placeInCenter(spr);
        m_view.addChild(spr);
        m_maxTime = flashTime;
        m_timeLeft = m_maxTime;
    }
    
    @Override
    protected void init() {
        super.init();
        m_timeLeft = m_maxTime;
    }
    

    @Override
    public void move(float tickTime) {
        m_timeLeft -= tickTime;
        if (m_timeLeft <= 0)
            destroy();
    }

    @Override
    public void draw(GL10 gl) {
        m_view.setPosition(getPosition());
        // Example: with a flashTime of 0.5, after ticks adding up to 0.2 the time left is 0.3, so
        // alpha is 0.6.
        m_view.setAlpha(m_timeLeft / m_maxTime);
        m_view.draw(gl);
    }

}
