/*
 * Holds the entity a state belongs to; Entity.setState calls enter and exit when states switch,
 * and Entity.move calls loop on every tick.
 */
package com.symeto.ufoshooter.game.entities;

//base state class
public abstract class EntityBaseState {
    private Entity m_entity;
    
    public EntityBaseState(Entity entity) {
        m_entity = entity;
    }
    
    protected final Entity getEntity() {
        return m_entity;
    }
    
    public abstract void enter();
    public abstract void exit();
    public abstract void loop(float time);
}
