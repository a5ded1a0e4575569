package com.belberex.display.ui.controls;

import com.belberex.core.input.TouchEvent;
import com.belberex.display.DisplayObject;
import com.belberex.display.DisplayObjectContainer;
import com.belberex.display.iterators.IChildIterator;

/**
 * Tracer of display object hierarchy. <br>
 * Useful for processing touch actions between controls.
 */
public class ControlsTouchTracer 
{
	/**
	 * Trace first control element. <br>
	 * Invoke its onTouchAction method.
	 */
	public static void traceToFirstTouch(DisplayObjectContainer c, final TouchEvent event)
	{
		// Returning false from the iterator ends the walk, so only the first control met receives
		// the event.
		c.iterateChildrenInDepth(new IChildIterator() {
			
			public boolean processChild(DisplayObject child) 
			{
				if (child instanceof IControl)
				{
					((IControl)child).onTouchAction(event);
					return false;
				}
				return true;
			}
		});
	}
	
	/**
	 * Process touch on all children in container.
	 */
	public static void traceAllChildren(DisplayObjectContainer c, final TouchEvent event)
	{
		c.iterateChildrenInDepth(new IChildIterator() {
			
			public boolean processChild(DisplayObject child) 
			{
				if (child instanceof IControl)
				{
					((IControl)child).onTouchAction(event);
				}
				// Always continues, so every control in the hierarchy receives the same event.
				return true;
			}
		});
	}
}
