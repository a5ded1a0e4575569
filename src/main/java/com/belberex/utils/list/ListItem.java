/*
 * Base class holding the links that FastList sets; they are package-private, so only this package
 * can change them.
 */
package com.belberex.utils.list;

public class ListItem
{
	ListItem m_next;
	ListItem m_prev;
	
	public ListItem getPrev()
	{
		return m_prev;
	}
	
	public ListItem getNext()
	{
		return m_next;
	}
}
