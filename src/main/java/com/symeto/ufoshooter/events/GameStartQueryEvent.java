/*
 * Event with no payload; GamePresenter responds to it by starting a new game.
 */
package com.symeto.ufoshooter.events;

import com.belberex.core.eventBus.IEvent;

public class GameStartQueryEvent implements IEvent {
}
