/*
 * Data-less event; listeners act on the arrival of this class alone.
 */
package com.belberex.core.events;

import com.belberex.core.eventBus.IEvent;

public class ExitQueryEvent implements IEvent
{

    public ExitQueryEvent()
    {

    }
}
