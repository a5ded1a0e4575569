/*
 * Data-less event that a Variable dispatches to its own listeners on change.
 */
package com.belberex.core.config;

import com.belberex.core.eventBus.IEvent;

public class VariableChangedEvent implements IEvent
{

    public VariableChangedEvent()
    {

    }
}
