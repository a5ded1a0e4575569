package com.belberex.core.eventBus;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Listeners are keyed by exact event class. An event is delivered only to listeners registered for
 * its own runtime class, not for a superclass.
 */
public class EventDispatcher
{
    private HashMap<Class, ArrayList<IEventListener>> m_listenersMap = new HashMap<Class, ArrayList<IEventListener>>();


    /**
     * Adding the same listener twice delivers each event twice. The returned handle is what
     * removeEventListener needs.
     */
    public ListenerHandle addEventListener(final Class a_class, final IEventListener a_listener)
    {
        ArrayList<IEventListener> list = getListeners(a_class, m_listenersMap );
        list.add(a_listener);
        return new ListenerHandle(a_class, a_listener);
    }
    
    
    public void removeAllListeners()
    {
        m_listenersMap = new HashMap<Class, ArrayList<IEventListener>>();
    }
    
    
    public void removeEventListener(final ListenerHandle a_handle)
    {
        ArrayList<IEventListener> list = getListeners(a_handle.m_class, m_listenersMap);
        list.remove(a_handle.m_listener);
    }


    /**
     * The index loop re-reads size, so a listener added during dispatch is still called in this
     * pass. When a listener removes itself or an earlier one, the index steps back so the listener
     * that shifted into its place is not skipped.
     */
    public synchronized void dispatchEvent(final IEvent a_event)
    {
        ArrayList<IEventListener> list = getListeners(a_event.getClass(), m_listenersMap);
        for (int i = 0; i < list.size(); ++i)
        {
            IEventListener listener = list.get(i);
            listener.onEvent(a_event);
            if (i < list.size() && list.get(i) != listener)
                --i;
        }
    }


    /**
     * Stores an empty list on first lookup, so even a dispatch or removal for an unseen class
     * leaves an entry.
     */
    private ArrayList<IEventListener> getListeners(final Class a_class, HashMap<Class, ArrayList<IEventListener>> a_listenersMap)
    {
        ArrayList<IEventListener> list = a_listenersMap.get(a_class);
        if (list == null)
        {
            list = new ArrayList<IEventListener>();
            a_listenersMap.put(a_class, list);
        }
        return list;
    }
}
