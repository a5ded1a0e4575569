/*
 * Intrusive doubly linked list: the links live in each ListItem, so an item can be in only one
 * list at a time and add and remove take constant time.
 */
package com.belberex.utils.list;

public class FastList<Type extends ListItem>
{
	private Type m_head = null;
	
	public Type getHead()
	{
		return m_head;
	}
	
	public void clear()
	{
		for(Type i = m_head; i!=null; )
		{
			i = remove(i);
		}
	}
	
	public void add(Type item)
	{
		if(item.m_prev != null || item.m_next != null)
			throw new IllegalArgumentException("Item already in list!");
		
		// New items go in at the head.
		if(m_head != null)
		{
    		m_head.m_prev = item;
    		item.m_next = m_head;
		}
		m_head = item;
	}
	
	/**
	 * Returns the item that followed the removed one, which lets clear walk the list while
	 * unlinking it. The removed item's links are set to null so it can be added again.
	 */
	public Type remove(Type item)
	{
		Type next;
		if(item == m_head)
		{
    		m_head = (Type) item.m_next;
    		if(m_head != null)
    		m_head.m_prev = null;
    		
    		next = m_head;
		}
		else
		{
    		Type prev = (Type)item.m_prev;
    		next = (Type)item.m_next;
    		
    		if(prev != null)
    		prev.m_next = next;
    		
    		if(next != null)
    		next.m_prev = prev;
		}
		
		item.m_next = null;
		item.m_prev = null;
		
		return next;
	}
}
