package com.belberex.display.ui.controls;

import com.belberex.core.input.TouchEvent;

/**
 * Controls are found by instanceof while tracing touches, so implementing this is enough.
 */
public interface IControl 
{
	/** 
	 * Function to process touch actions. 
	 * @param event - Touch event data.  
	 */
	void onTouchAction(TouchEvent event);
}
