package com.belberex.display.iterators;

import com.belberex.display.DisplayObject;

/**
 * Iterator of all children in container.
 */
public interface IChildIterator 
{
	/**
	 * Process child callback
	 * @param child Some child
	 * @return true - continue to iteration, else - false
	 */
	boolean processChild(DisplayObject child);
}
