package com.belberex.display.ui.popups.events;

import com.belberex.core.eventBus.IEvent;

/**
 *
 * Event send after pop-up is closed.
 *
 */
public class PopUpClosedEvent implements IEvent {
}
