/*
 * Event that carries an IUIThreadRun; a listener for this class gets it with getRunnable and
 * invokes it with an Activity.
 */
package com.belberex.core.events;

import com.belberex.core.eventBus.IEvent;

public class RunOnUIThreadQueryEvent implements IEvent
{
    private IUIThreadRun    m_runnable;
    
    public RunOnUIThreadQueryEvent(final IUIThreadRun a_runnable)
    {
        m_runnable = a_runnable;
    }
    
    
    public IUIThreadRun getRunnable()
    {
        return m_runnable;
    }

}
