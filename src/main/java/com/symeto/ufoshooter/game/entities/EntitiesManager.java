/*
 * Keeps every scene entity in one linked list and drives it from the game loop and the renderer.
 * addEntity and removeEntity only queue requests, and onLoop applies them, so the list never
 * changes while it is being walked. Each onLoop rebuilds the filter groups, moves every live
 * entity, appends queued additions and then detaches queued removals. draw copies the list into a
 * reusable array, sorts it by depth and draws each entity, and forEachEntity hands callers the
 * group that a filter collected on the latest tick.
 */
package com.symeto.ufoshooter.game.entities;

import com.symeto.ufoshooter.game.AppContext;
import com.symeto.ufoshooter.game.entities.filters.EntityBaseFilter;
import com.symeto.ufoshooter.game.entities.filters.FlyingUfoFilter;
import com.symeto.ufoshooter.game.entities.filters.PlayerShipFilter;
import com.belberex.renderer.drawManager.IFrameDrawer;
import com.belberex.timing.loop.ILoopListener;
import com.belberex.utils.list.FastList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import javax.microedition.khronos.opengles.GL10;

public class EntitiesManager implements ILoopListener, IFrameDrawer {
    /**
     * Live list walked through getHead and getNext; entities join it only from m_addList during
     * onLoop and leave it only through clearRemoved.
     */
    private FastList<Entity> m_list = new FastList<Entity>();
    private ArrayList<Entity> m_removeList = new ArrayList<Entity>(10);
    private ArrayList<Entity> m_addList = new ArrayList<Entity>(10);
    
    /**
     * Reused every frame so draw can sort by depth without changing the order of the linked list.
     */
    private ArrayList<Entity> m_drawList = new ArrayList<Entity>();
    
    /**
     * Keyed by the filter's own class, so forEachEntity takes a key such as FlyingUfoFilter.class,
     * and a second filter of the same class would replace the first.
     */
    private HashMap<Class, EntityBaseFilter> m_filters = new HashMap<Class, EntityBaseFilter>();

    public EntitiesManager() {
        //registering all filters here
        registerFilter(new FlyingUfoFilter());
        registerFilter(new PlayerShipFilter());
        //registering finished
    }
    
    private void registerFilter(EntityBaseFilter filter) {
        m_filters.put(filter.getClass(), filter);
    }
    
    //destroy all activer entities on scene
    public void destroyAll() {
        Entity entity = m_list.getHead();
        while (entity != null) {
            // The check matters because Entity.destroy throws on a second call; each destroy only
            // queues the entity, and clearRemoved then detaches them all at once.
            if (!entity.isDestroyed()) {
                entity.destroy();
            }
            entity = (Entity) entity.getNext();
        }
        clearRemoved();
    }
    
    //add entity to scene
    public void addEntity(Entity e) {
        // Only queued; the entity is not moved, filtered or drawn until the next onLoop appends it
        // to m_list.
        m_addList.add(e);
    }
    
    //remove entity from scene
    public void removeEntity(Entity e) {
        // Also queued; the entity stays in m_list until clearRemoved runs at the end of onLoop or
        // in destroyAll.
        m_removeList.add(e);
    }
    
    //iterate over specific qroup af entities
    public void forEachEntity(IEntityIterateCallback callback, Class filterClass) {
        // The key must be one of the classes passed to registerFilter in the constructor.
        EntityBaseFilter filter = m_filters.get(filterClass);
        filter.iterate(callback);
    }
    
    //form entities groups, run on each loop cicle
    //groups perform like event to specific group of enities
    private void performFilters() {
        // Every group is cleared first so that none carries entities over from the previous tick.
        Iterator<Class> iterator = m_filters.keySet().iterator();
        while (iterator.hasNext()) {
            Class filterClass = iterator.next();
            EntityBaseFilter filter = m_filters.get(filterClass);
            filter.clear();
        }
        
        Set<Class> keySet = m_filters.keySet();
        Entity e = m_list.getHead();
        while (e != null) {
            // Destroyed entities still waiting for removal are skipped and join no group; every
            // live entity is offered to every filter.
            if (!e.isDestroyed()) {
                iterator = keySet.iterator();
                while (iterator.hasNext()) {
                    Class filterClass = iterator.next();
                    EntityBaseFilter filter = m_filters.get(filterClass);
                    filter.filter(e);
                }
            }
            e = (Entity) e.getNext();
        }
    }
    
    //loop event
    public void onLoop(float time) {
        // Groups are built before movement, so callbacks used while moving see the entities
        // present at the start of this tick.
        performFilters();
        //iterate and move all entitiess
        Entity e = m_list.getHead();
        while (e != null) {
            if (!e.isDestroyed()) {
                e.move(time);
            }
            e = (Entity) e.getNext();
        }
        
        // Entities created during this tick are appended after the move pass, so their first move
        // happens on the next tick.
        for (Entity _e : m_addList) m_list.add(_e);
        m_addList.clear();
        
        clearRemoved();
    }
    
    //remove requested entities from scene
    private void clearRemoved() {
        // onRemoveFromList runs after the entity is unlinked, once for each queued request.
        for (Entity _e : m_removeList) {
            m_list.remove(_e);
            _e.onRemoveFromList();
        }
        m_removeList.clear();
    }
    
    //frame render
    public void draw(GL10 gl) {
        m_drawList.clear();
        Entity e = m_list.getHead();
        while (e != null) {
            m_drawList.add(e);
            e = (Entity) e.getNext();
        }
        
        Collections.sort(m_drawList, new Comparator<Entity> () {
            @Override
            public int compare(Entity e1, Entity e2) {
                // The difference is scaled by 1000 and truncated, so depths 0.5 and 0.2 give 300
                // and the lower depth is drawn first; differences under 0.001 compare as equal.
                return (int)((e1.getDepth() - e2.getDepth()) * 1000f);
            }
        });
        
        for (Entity _e : m_drawList) {
            _e.draw(gl);
        }
    }

    @Override
    public int getDepth() {
        // Places the whole entity layer among the other frame drawers; per-entity depth only
        // orders drawing inside this layer.
        return AppContext.DEPTH_ENTITIES;
    }
    
}
