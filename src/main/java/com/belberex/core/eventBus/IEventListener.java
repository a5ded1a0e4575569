/*
 * Called by a dispatcher for each event of a class it registered for.
 */
package com.belberex.core.eventBus;

public interface IEventListener
{
    void onEvent(final IEvent a_event);
}
