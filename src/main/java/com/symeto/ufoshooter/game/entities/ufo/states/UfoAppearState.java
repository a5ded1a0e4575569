/*
 * Fades a UFO in at a random spot. enter places the ship and sets its alpha to 0, loop raises the
 * alpha linearly over MAX_APPEAR_TIME seconds and then calls startFly, and exit sets full opacity.
 */
package com.symeto.ufoshooter.game.entities.ufo.states;

import com.symeto.ufoshooter.game.AppContext;
import com.symeto.ufoshooter.game.entities.ufo.UfoShip;

public class UfoAppearState extends UfoBaseState {
    
    private final static float MAX_APPEAR_TIME = 1;
    
    private float m_timeLeft;

    public UfoAppearState(UfoShip ufo) {
        super(ufo);
    }
    
    @Override
    public void enter() {
        super.enter();
        // x ranges over the full screen width, while y is drawn from [0, SCREEN_HEIGHT - 100).
        ufo().setPosition((float) Math.random() * AppContext.SCREEN_WIDTH, (float) Math.random() * (AppContext.SCREEN_HEIGHT - 100));
        ufo().setAlpha(0);
        ufo().setSlope((float) Math.random());
        m_timeLeft = MAX_APPEAR_TIME;
    }
    
    @Override
    public void exit() {
        super.exit();
        ufo().setAlpha(1);
    }
    
    @Override
    public void loop(float time) {
        super.loop(time);
        m_timeLeft -= time;
        // Example: with MAX_APPEAR_TIME 1 and 0.25 s left, the else branch sets alpha to 0.75;
        // once the counter reaches zero it is clamped and startFly runs instead, so full alpha on
        // that frame comes from exit.
        if (m_timeLeft <= 0) {
            m_timeLeft = 0;
            ufo().startFly();
        } else {
            // Actually we can use m_timeLeft there, but If one want to change
            // MAX_APPEAR_TIME calculation will not work...
            ufo().setAlpha(1 - m_timeLeft / MAX_APPEAR_TIME);
        }
    }
}
