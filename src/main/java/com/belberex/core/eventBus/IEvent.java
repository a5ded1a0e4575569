/*
 * Marker type; dispatchers route events by their concrete class.
 */
package com.belberex.core.eventBus;

public interface IEvent
{
}
