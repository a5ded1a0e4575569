/*
 * Event with no data; ClickPolicy dispatches it whenever a press ends.
 */
package com.belberex.display.ui.events;

import com.belberex.core.eventBus.IEvent;

public class TouchUpEvent implements IEvent
{

}
