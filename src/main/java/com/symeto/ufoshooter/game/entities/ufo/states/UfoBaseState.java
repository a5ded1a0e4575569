/*
 * Base for UFO states: it exposes the entity held by the base class typed as UfoShip and gives
 * empty enter, exit and loop hooks that subclasses extend through super.
 */
package com.symeto.ufoshooter.game.entities.ufo.states;

import com.symeto.ufoshooter.game.entities.EntityBaseState;
import com.symeto.ufoshooter.game.entities.ufo.UfoShip;

public class UfoBaseState extends EntityBaseState {

    public UfoBaseState(UfoShip ufo) {
        super(ufo);
    }
    
    protected UfoShip ufo() {
        return (UfoShip) getEntity();
    }

    @Override
    public void enter() {
    }

    @Override
    public void exit() {
    }

    @Override
    public void loop(float time) {
    }
}
