/*
 * Keeps pop-ups in a list used as a stack, where the last one added is the top. Touches from the
 * EventBus, key presses and loop ticks go only to the top pop-up, while draw() renders every
 * pop-up. An optional listener hears when the list goes from empty to one pop-up and back to
 * empty. Pop-ups leave the list through close(), which calls removePopUp().
 */
package com.belberex.display.ui.popups;

import com.belberex.core.eventBus.EventBus;
import com.belberex.core.eventBus.IEvent;
import com.belberex.core.eventBus.IEventListener;
import com.belberex.core.input.TouchEvent;
import com.belberex.display.ui.popups.events.IPopUpsListener;
import com.belberex.renderer.drawManager.IFrameDrawer;
import com.belberex.timing.loop.ILoopListener;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class PopUpManager implements ILoopListener, IFrameDrawer
{
	public static final int DRAW_DEPTH = 10000;
	private IPopUpsListener m_listener;
	/**
	 * Ordered oldest first; getTopPopUp() returns the last element.
	 */
	private ArrayList<BasePopUp> m_popUps = new ArrayList<BasePopUp>(10);

	public PopUpManager()
	{
		//listen input events, pass to top
		EventBus.instance().addEventListener(TouchEvent.class, new IEventListener()
		{
			@Override
			public void onEvent(IEvent a_event)
			{
				BasePopUp top = getTopPopUp();
				if (top != null)
				{
					TouchEvent e = (TouchEvent)a_event;
					top.onTouchAction(e);
				}
			}
		});
	}

	public void closeAll()
	{
		// each close() removes the pop up from the list
		while (m_popUps.size() > 0)
		{
			// Closing from the front means onLastClosed fires only once, when the final pop-up
			// leaves.
			m_popUps.get(0).close();
		}
	}

	public boolean onKeyDown(int a_keycode)
	{
		BasePopUp top = getTopPopUp();
		if (top !=null)
		{
			// Returns the top pop-up's answer, or false when no pop-up is shown.
			return top.onKeyDown(a_keycode);
		}
		return false;
	}

	public void setListener(IPopUpsListener a_listener)
	{
		m_listener = a_listener;
	}

	public void addPopUp(BasePopUp a_popUp)
	{
		m_popUps.add(a_popUp);
		// The manager is set before onShow(), so a pop-up can already close itself from onShow().
		a_popUp.m_manager = this;
		a_popUp.onShow();
		// A size of 1 just after an add means the list was empty before, so onFirstOpened fires
		// only on that transition.
		if ((m_listener != null) && (m_popUps.size() == 1))
		{
			m_listener.onFirstOpened();
		}
	}

	public void removePopUp(BasePopUp a_popUp)
	{
		m_popUps.remove(a_popUp);
		// This still fires if the removed pop-up was not in the list and the list is empty.
		if ((m_listener != null) && (m_popUps.size() == 0))
		{
			m_listener.onLastClosed();
		}
	}

	@Override
	public void draw(GL10 a_gl)
	{
		// Iterates in insertion order, so the top pop-up is drawn last.
		for (int i = 0; i < m_popUps.size(); i++)
		{
			m_popUps.get(i).draw(a_gl);
		}
	}

	@Override
	public int getDepth()
	{
		return DRAW_DEPTH;
	}

	@Override
	public void onLoop(float a_delta)
	{
		BasePopUp top = getTopPopUp();
		if (top != null)
		{
			top.loop(a_delta);
		}
	}

	public BasePopUp getTopPopUp()
	{
		return m_popUps.size() == 0 ? null : m_popUps.get(m_popUps.size() - 1);
	}

	public boolean isPopUpDisplayed()
	{
		return m_popUps.size() > 0;
	}

}
