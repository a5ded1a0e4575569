/*
 * Single shared dispatcher for the whole process. release drops every listener and the instance,
 * so the next instance() starts a new, empty bus.
 */
package com.belberex.core.eventBus;

public class EventBus extends EventDispatcher
{
    private static EventBus ms_instance = null;


    public static EventBus instance()
    {
        if (ms_instance == null)
        {
            ms_instance = new EventBus();
        }
        return ms_instance;
    }


    private EventBus()
    {

    }


    public void release()
    {
        removeAllListeners();
        ms_instance = null;
    }
}
