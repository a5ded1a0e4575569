/*
 * A request, posted on the global EventBus, for ScreenDoor to shut and reopen; it carries the
 * listener to notify at each end.
 */
package com.symeto.ufoshooter.views.door;

import com.belberex.core.eventBus.IEvent;

public class DoorCloseQueryEvent implements IEvent {
	private IDoorListener m_listener;

	public DoorCloseQueryEvent(IDoorListener listener) {
		m_listener = listener;
	}

	public IDoorListener getListener() {
		return m_listener;
	}
}
