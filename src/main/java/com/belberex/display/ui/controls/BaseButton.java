package com.belberex.display.ui.controls;

import com.belberex.core.eventBus.IEvent;
import com.belberex.core.eventBus.IEventListener;
import com.belberex.core.input.TouchEvent;
import com.belberex.display.Sprite;
import com.belberex.display.layout.BaseLayout;
import com.belberex.display.ui.events.TouchDownEvent;
import com.belberex.display.ui.events.TouchUpEvent;
import com.belberex.display.ui.mechanics.ClickPolicy;

/**
 * Base/abstract button. Contains just button-pressing logic.  
 * User can make its own button by extending this class.
 */
public class BaseButton extends BaseLayout implements IControl
{
	private Sprite m_upState;
	private Sprite m_downState;
	private ClickPolicy m_clickPolicy;
	
	/** 
	 * Constructor
	 * @param upState - Up state texture.
	 * @param downState - Down state texture
	 */
	public BaseButton(String upState, String downState)
	{
		// Both states are children at once; only visibility switches between them.
		m_upState = new Sprite(upState);
		m_downState = new Sprite(downState);
		
		addChild(m_upState);
		addChild(m_downState);
		// Only the up state shows until a touch down arrives.
		m_downState.setVisible(false);
		
		m_clickPolicy = new ClickPolicy(this);
		
		// The events come to this button's own listeners; each handler keeps exactly one state
		// sprite visible.
		addEventListener(TouchDownEvent.class, new IEventListener() {
			public void onEvent(IEvent event) 
			{
				updateState(true);
			}
		});
		
		addEventListener(TouchUpEvent.class, new IEventListener() {
			public void onEvent(IEvent event) 
			{
				updateState(false);
			}
		});
	}
	
	private void updateState(boolean down)
	{
		m_upState.setVisible(!down);
		m_downState.setVisible(down);
	}
	
	/** 
	 * @return Button's up state. Can be used by child for alignments.
	 */
	protected final Sprite getUpState()
	{
		return m_upState;
	}
	
	/**
	 * Process touch action using ClickPolicy.
	 */
	public void onTouchAction(TouchEvent event) 
	{
		// Only action, position and pointer id reach the policy.
		m_clickPolicy.onTouchAction(event.getAction(), event.getPos(), event.getPointerID());
	}
}
