/*
 * Picks items at random, weighted by priority. Each add claims the next range, as wide as its
 * priority, on a running total. get draws a point in [0, total) and returns the item whose range
 * holds it, or null when the list is empty.
 */
package com.belberex.utils;

import java.util.ArrayList;

public class PriorityList<Type>
{
	private ArrayList<Entry> m_list = new ArrayList<Entry>();
	
	private float m_maxPriority = 0.0f;
	
	public void add(float priority, Type item)
	{
		// Example: add(2, a) then add(1, b) gives a [0, 2) and b [2, 3), so a comes back about two
		// times in three. A zero priority gives an empty range that is never chosen.
		m_list.add(new Entry(item, m_maxPriority, m_maxPriority + priority));
		
		m_maxPriority += priority;
	}
	
	public Type get()
	{
		float value = ((float)Math.random()) * m_maxPriority;
		
		for(Entry e : m_list)
			if(e.m_minThreshold <= value && value < e.m_maxThreshold)
				return e.m_item;
		
		return null;
	}
	
	private class Entry
	{
		private Entry(Type item, float minThreshold, float maxThreshold)
		{
			m_item = item;
			m_minThreshold = minThreshold;
			m_maxThreshold = maxThreshold;
		}
		
		public Type m_item;
		public float m_minThreshold;
		public float m_maxThreshold;
	}
}
