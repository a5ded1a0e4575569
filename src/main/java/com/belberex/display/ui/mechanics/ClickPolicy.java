package com.belberex.display.ui.mechanics;

import android.view.MotionEvent;

import com.belberex.display.layout.BaseLayout;
import com.belberex.display.ui.events.ClickEvent;
import com.belberex.display.ui.events.TouchDownEvent;
import com.belberex.display.ui.events.TouchUpEvent;
import com.belberex.log.Log;
import com.belberex.math.Point;

public class ClickPolicy
{
	private BaseLayout m_control;
	/**
	 * -1 means no pointer holds the control. Otherwise only events from this pointer are handled.
	 */
	private int m_pointerID = -1;
	private boolean m_down = false;
	
	public ClickPolicy(BaseLayout a_control)
	{
		m_control = a_control;
	}
	
	/**
     * both local and global point will be changed, deep copy should be made
     * 
     * @param a_action
     * @param a_global
     * @param a_pointerID
     */
	public void onTouchAction(int a_action, Point a_global, int a_pointerID)
	{
		// While one pointer holds the press, events from every other pointer are ignored.
		if (m_pointerID == -1 || m_pointerID == a_pointerID)
		{
			Point local = m_control.globalToLocal(a_global);
			if (a_action != MotionEvent.ACTION_CANCEL && m_control.getBounds().contains(local.x, local.y))
			{
				Log.info("control hit: %s\n", local.toString());
				if (!m_down && a_action == MotionEvent.ACTION_DOWN)
				{
					m_down = true;
					m_pointerID = a_pointerID;
					m_control.dispatchEvent(new TouchDownEvent());
				}
				else if (m_down &&  a_action == MotionEvent.ACTION_UP)
				{				
					m_down = false;
					m_pointerID = -1;
					m_control.dispatchEvent(new TouchUpEvent());
					Log.info("button click\n");
					m_control.dispatchEvent(new ClickEvent(a_global, local));					
				}
			}
			else
			{
				// A cancel, or any event outside bounds, ends the press with no click, so dragging
				// off and then releasing never clicks.
				if (m_down)
				{
					m_down = false;
					m_pointerID = -1;
					m_control.dispatchEvent(new TouchUpEvent());
				}
			}
		}
	}

}
