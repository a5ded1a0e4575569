/*
 * Event carrying whether a MOGA controller connected (true) or disconnected (false).
 */
package com.symeto.ufoshooter.input.moga.events;

import com.belberex.core.eventBus.IEvent;

public class MogaConnectionEvent implements IEvent {

    public boolean _connected;

    public MogaConnectionEvent(boolean connected) {
        _connected = connected;
    }

}
