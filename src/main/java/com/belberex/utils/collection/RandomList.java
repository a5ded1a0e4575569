/*
 * Shuffles items by giving each a random int key when it is added and sorting on those keys in
 * mix. pop then removes and returns the first item.
 */
package com.belberex.utils.collection;

import com.belberex.math.UMath;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public final class RandomList<T>
{
	private ArrayList<SortEntry> m_list = new ArrayList<SortEntry>();
	
	public void add(T e)
	{
		m_list.add(new SortEntry(e));
	}
	
	public void mix()
	{
		// Keys are drawn only once, in add, so a second mix with no new items keeps the same
		// order.
		Collections.sort(m_list, new Comparator<SortEntry>() {
			@Override
			public int compare(SortEntry sortEntry, SortEntry other)
			{
				return sortEntry.m_value - other.m_value;
			}	
		});
	}
	
	public T pop()
	{
		// Throws IndexOutOfBoundsException on an empty list.
		T item = m_list.get(0).m_item;
		m_list.remove(0);
		return item;
	}
	
	public int length()
	{
		return m_list.size();
	}

	
	private class SortEntry
	{
		SortEntry(T item)
		{
			m_item = item;
			m_value = (int)(UMath.random() * (float)Integer.MAX_VALUE);
		}
		
		public T m_item;
		public int m_value;
	}
}
