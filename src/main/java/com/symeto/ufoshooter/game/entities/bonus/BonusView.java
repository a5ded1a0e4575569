/*
 * Visual for a bonus: a centred glow sprite in its own container, followed by the centred movie
 * clip from the given file. Each loop calls the container's own loop and then turns only the glow
 * container, so the glow spins while the clip keeps its orientation.
 */
package com.symeto.ufoshooter.game.entities.bonus;

import com.belberex.display.DisplayObjectContainer;
import com.belberex.display.MovieClip;
import com.belberex.display.Sprite;
import com.belberex.display.utils.UDisplay;

public class BonusView extends DisplayObjectContainer{
    private static final float GLOW_ROTATION = 30f;
    
    private DisplayObjectContainer m_glow = new DisplayObjectContainer();
    
    public BonusView(String movieFile) {
        Sprite sprite = new Sprite("bonus/BonusGlow.png");
        UDisplay.placeInCenter(sprite);
        m_glow.addChild(sprite);
        // The glow is added before the clip, so the clip is the later child.
        addChild(m_glow);
        
        MovieClip mc = new MovieClip(movieFile);
        UDisplay.placeInCenter(mc);
        addChild(mc);
    }
    
    public void loop(float time) {
        super.loop(time);
        // Rotation grows by 30 per unit of time, so a time of 0.5 adds 15.
        m_glow.setRotation(m_glow.getRotation() + GLOW_ROTATION * time);
    }
}
