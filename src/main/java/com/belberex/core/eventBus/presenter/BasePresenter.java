/*
 * Base for presenters that pair a view with subscriptions on the global event bus. The constructor
 * stores the view and then calls registerEventListeners, where subclasses subscribe through
 * addEventListener. destroy removes them all. Because the hook runs inside this constructor,
 * fields that a subclass sets in its own constructor are still unset at that point.
 */
package com.belberex.core.eventBus.presenter;

import com.belberex.core.eventBus.IEventListener;
import com.belberex.display.DisplayObject;

public class BasePresenter
{
    private DisplayObject       m_view;
    private EventBusSubscriber  m_subscriber = new EventBusSubscriber();

    
    public BasePresenter(final DisplayObject a_view)
    {
        m_view = a_view;
        registerEventListeners();
    }

    
    /**
     * Must be called to detach; otherwise the listeners stay registered on the bus.
     */
    public void destroy()
    {
        removeAllListeners();
    }
    
    
    /**
     * Hook for subclasses; empty here.
     */
    protected void registerEventListeners()
    {
    }
    
    
    protected final DisplayObject getView()
    {
        return m_view;
    }
    
    
    protected final void addEventListener(final Class a_class, final IEventListener a_listener)
    {
        m_subscriber.addEventListener(a_class, a_listener);
    }
    
    
    protected final void removeAllListeners()
    {
        m_subscriber.removeAllListeners();
    }


    
}
