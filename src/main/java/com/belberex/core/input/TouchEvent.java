/*
 * Event for one touch, holding its action code, position, pointer id and a timestamp.
 */
package com.belberex.core.input;

import com.belberex.core.eventBus.IEvent;
import com.belberex.math.Point;

public class TouchEvent implements IEvent
{
    private int     m_action;
    private Point   m_pos;
    private long    m_currentTime;
    private int     m_pointerID;
    
    
    public TouchEvent(final int a_action, final Point a_pos, final int a_pointerID)
    {
        m_action = a_action;
        m_pos = a_pos;
        m_pointerID = a_pointerID;
        // The time is taken with currentTimeMillis when the object is built, not when the touch
        // happened, and it can jump if the system clock changes.
        m_currentTime = System.currentTimeMillis();
    }
    
    
    public int getAction()
    {
        return m_action;
    }
    
    
    public Point getPos()
    {
        return m_pos.copy();
    }
    
    
    public long getCurrentTime()
    {
        return m_currentTime;
    }
    
    
    public int getPointerID()
    {
        return m_pointerID;
    }
}
