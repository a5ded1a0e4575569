/*
 * Event with no data; ClickPolicy dispatches it when a press begins.
 */
package com.belberex.display.ui.events;

import com.belberex.core.eventBus.IEvent;

public class TouchDownEvent implements IEvent
{

}
