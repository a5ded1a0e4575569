/*
 * Base for every scene object: a position, a collision radius, a draw depth, a destroyed flag and
 * one current EntityBaseState. move hands the per-tick work to that state, and setState swaps
 * states by calling exit on the old one and enter on the new one. Entities register with the
 * shared EntitiesManager through init or their constructors. destroy marks the entity, drops its
 * state and queues its removal.
 */
package com.symeto.ufoshooter.game.entities;

import com.symeto.ufoshooter.game.AppContext;
import com.belberex.math.Point;
import com.belberex.utils.list.ListItem;

import javax.microedition.khronos.opengles.GL10;

//totaly custom entity class
//has easy to use state machine
//easy to handle
public abstract class Entity extends ListItem {
    private Point m_pos = new Point(0f, 0f);
    private float m_bodyRadius = 0f;
    private EntityBaseState m_state = null;
    private boolean m_destroyed = false;
    private float m_depth = 0;
    
    /**
     * Resets the destroyed flag and queues the entity for the manager's next onLoop.
     */
    protected void init() {
        m_destroyed = false;
        AppContext.getEntitiesManager().addEntity(this);
    }
    
    public final float getDepth() {
        return m_depth;
    }
    
    public final void setDepth(float val) {
        m_depth = val;
    }
    
    public final boolean isDestroyed() {
        return m_destroyed;
    }
    
    protected final EntityBaseState getState() {
        return m_state;
    }
    
    /**
     * The old state exits before the field changes and the new one enters after it, so during
     * enter getState already returns the new state; passing null only exits.
     */
    protected final void setState(EntityBaseState val) {
        if (m_state != null) m_state.exit();
        m_state = val;
        if (m_state != null) m_state.enter();
    }

    //public methods
    public void setBodyRadius(float val) {
        m_bodyRadius = val;
    }
    
    public float getBodyRadius() {
        return m_bodyRadius;
    }
    
    public void setPosition(Point val) {
        m_pos.set(val);
    }
    
    public void setPosition(float x, float y) {
        m_pos.set(x, y);
    }
    
    public Point getPosition() {
        return m_pos.copy();
    }
    
    /**
     * Strict test: a point exactly bodyRadius away counts as a miss.
     */
    public boolean hitTest(Point p) {
        return m_pos.distanceTo(p) < m_bodyRadius;
    }
    
    public boolean hitTest(Entity entity) {
        float dist = entity.getPosition().distanceTo(getPosition());
        // Touching counts: radii 20 and 20 at distance 40 give a hit.
        return dist <= entity.getBodyRadius() + getBodyRadius();
    }
    
    public final void forEachEntity(IEntityIterateCallback callback, Class filterClass) {
        AppContext.getEntitiesManager().forEachEntity(callback, filterClass);
    }
    
    //public methods
    public void destroy() {
        // destroyAll checks isDestroyed first to avoid this throw.
        if (m_destroyed) throw new IllegalArgumentException("Object already destroyed!");
        m_destroyed = true;
        // Clearing the state calls its exit and stops move from running any state loop afterwards.
        setState(null);
        AppContext.getEntitiesManager().removeEntity(this);
    }
    
    public void onRemoveFromList() {
        
    }
    
    //simulation methods
    public void move(float time) {
        // With no state set, a move does nothing at this level.
        if (m_state != null) m_state.loop(time);
    }
    
    //view & display methods
    public abstract void draw(GL10 gl);
}
