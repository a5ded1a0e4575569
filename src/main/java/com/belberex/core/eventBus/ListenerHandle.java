/*
 * Records one registration's event class and listener so a dispatcher can later remove exactly
 * that listener.
 */
package com.belberex.core.eventBus;

public class ListenerHandle
{
    Class         m_class;
    IEventListener  m_listener;
    
    
    public ListenerHandle(final Class a_class, final IEventListener a_listener)
    {
        m_class = a_class;
        m_listener = a_listener;
    }
}
