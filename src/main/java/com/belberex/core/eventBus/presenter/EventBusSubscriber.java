/*
 * Registers listeners on the global EventBus and keeps each returned handle so all of them can be
 * removed together.
 */
package com.belberex.core.eventBus.presenter;

import com.belberex.core.eventBus.EventBus;
import com.belberex.core.eventBus.IEventListener;
import com.belberex.core.eventBus.ListenerHandle;

import java.util.ArrayList;

public final class EventBusSubscriber
{
    private ArrayList<ListenerHandle>       m_listeners     = new ArrayList<ListenerHandle>(); 

    
    public final void addEventListener(final Class a_class, final IEventListener a_listener)
    {
        // Each call adds a separate registration, even for a listener already added.
        m_listeners.add(EventBus.instance().addEventListener(a_class, a_listener));
    }
    
    
    public final void removeAllListeners()
    {
        for (ListenerHandle handle : m_listeners)
        {
            // Uses whichever bus instance() returns now, so handles from a bus that has since been
            // released match nothing on the new one.
            EventBus.instance().removeEventListener(handle);
        }
        // Cleared so that a second call does nothing.
        m_listeners.clear();
    }
}
