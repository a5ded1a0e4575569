/*
 * Shared base for pickup bonuses: sets a collision radius of 20, wraps a BonusView built from the
 * given movie file and starts in BonusAppearState. move runs the state and then advances the
 * view's animation. draw copies the entity position onto the view before drawing it, and
 * flyToTarget switches to BonusFlyState. Subclasses choose the movie and apply their effect in
 * onTouchToTarget.
 */
package com.symeto.ufoshooter.game.entities.bonus;

import com.symeto.ufoshooter.game.entities.Entity;
import com.symeto.ufoshooter.game.entities.bonus.states.BonusAppearState;
import com.symeto.ufoshooter.game.entities.bonus.states.BonusFlyState;
import com.symeto.ufoshooter.game.entities.ship.PlayerShip;

import javax.microedition.khronos.opengles.GL10;

public abstract class BonusBase extends Entity {
    private static final float BODY_RADIUS = 20f;
    
    private BonusView m_view;
    
    public BonusBase(String moveFile) {
        m_view = new BonusView(moveFile);
        setBodyRadius(BODY_RADIUS);
        // Set last, so the appear state's enter runs after the view and radius exist; subclass
        // constructors run only after this.
        setState(new BonusAppearState(this));
    }
    
    public void move(float tickTime) {
        super.move(tickTime);
        m_view.loop(tickTime);
    }

    public void draw(GL10 gl) {
        // Position lives on the entity, so it is copied to the view every frame before drawing.
        m_view.setPosition(getPosition());
        m_view.draw(gl);
    }
    
    public void setAlpha(float val) {
        m_view.setAlpha(val);
    }
    
    public void flyToTarget() {
        setState(new BonusFlyState(this));
    }
    
    public abstract void onTouchToTarget(PlayerShip ship);
}
