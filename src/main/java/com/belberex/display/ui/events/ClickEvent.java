/*
 * Immutable click event that keeps copies of the global and local points, made by copy(), rather
 * than the points the caller passed in.
 */
package com.belberex.display.ui.events;

import com.belberex.core.eventBus.IEvent;
import com.belberex.math.Point;

public class ClickEvent implements IEvent
{
	private Point m_globalPos; 
	private Point m_localPos;
	
	public ClickEvent(Point a_globalPos, Point a_localPos)
	{
		m_globalPos = a_globalPos.copy(); 
		m_localPos = a_localPos.copy();
	}

	public Point getGlobalPos()
	{
		return m_globalPos;
	}

	public Point getLocalPos()
	{		
		return m_localPos;
	}
	
}
