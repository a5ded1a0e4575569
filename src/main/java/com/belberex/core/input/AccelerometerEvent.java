package com.belberex.core.input;

import com.belberex.core.eventBus.IEvent;

/**
 * One accelerometer reading (x, y and z in m/s²; listeners read the y tilt), queued by AccelerometerService and dispatched on the EventBus.
 */
public class AccelerometerEvent implements IEvent
{
    private final float m_y;

    public AccelerometerEvent(float x, float y, float z)
    {
        m_y = y;
    }

    public float getY()
    {
        return m_y;
    }
}
