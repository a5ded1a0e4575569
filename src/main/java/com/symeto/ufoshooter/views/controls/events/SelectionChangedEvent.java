/*
 * Carries no data; listeners read the new index from the CycledList that dispatched it.
 */
package com.symeto.ufoshooter.views.controls.events;

import com.belberex.core.eventBus.IEvent;

public class SelectionChangedEvent implements IEvent {

}
