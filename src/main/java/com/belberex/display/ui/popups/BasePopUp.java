/*
 * Pop-up base that passes touches to child controls unless setMouseChildren(false) is called, and
 * detaches itself from its PopUpManager when closed.
 */
package com.belberex.display.ui.popups;

import com.belberex.core.input.TouchEvent;
import com.belberex.display.layout.BaseLayout;
import com.belberex.display.ui.controls.ControlsTouchTracer;
import com.belberex.display.ui.popups.events.PopUpClosedEvent;

public class BasePopUp extends BaseLayout
{
	protected PopUpManager m_manager;
	private boolean m_mouseChildren = true;
	
	public void onShow()
	{
		// override me
	}
	
	public void onTouchAction(TouchEvent a_event)
	{
		if (m_mouseChildren)
		{
			ControlsTouchTracer.traceToFirstTouch(this, a_event);
		}
	}
	
	public void setMouseChildren(boolean a_mouseChildren)
	{
		m_mouseChildren = a_mouseChildren;
	}
	
	public void close()
	{
		// The manager is notified before PopUpClosedEvent is dispatched, and listeners are removed
		// only afterwards, so they still receive that event.
		m_manager.removePopUp(this);
		m_manager = null;
		dispatchEvent(new PopUpClosedEvent());
		removeAllListeners();
	}
	
	public boolean onKeyDown(int a_keyCode)
	{
		return true;
	}
}
