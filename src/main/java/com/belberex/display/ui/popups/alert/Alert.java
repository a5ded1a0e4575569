/*
 * Message box built on BaseBorderedPopUp. show() wraps the message, button flags and listener in
 * AlertData, takes its style from ms_alertBuilder and pushes the alert onto the builder's
 * PopUpManager. createContent() puts the text above a row of buttons chosen by the flag bits.
 * Clicking a button closes the alert and then reports that button's code to the listener.
 */
package com.belberex.display.ui.popups.alert;

import com.belberex.core.eventBus.IEvent;
import com.belberex.core.eventBus.IEventListener;
import com.belberex.display.DisplayObject;
import com.belberex.display.DisplayObjectContainer;
import com.belberex.display.layout.BaseLayout;
import com.belberex.display.layout.HorizontalLayout;
import com.belberex.display.layout.TextArea;
import com.belberex.display.layout.VerticalLayout;
import com.belberex.display.ui.events.ClickEvent;
import com.belberex.display.ui.popups.BaseBorderedPopUp;

public class Alert extends BaseBorderedPopUp
{
	/**
	 * Each code is a distinct bit, so codes combine with |; for example BUTTON_YES | BUTTON_NO
	 * gives 6.
	 */
	public static final int BUTTON_OK = 1;
	public static final int BUTTON_YES = 2;
	public static final int BUTTON_NO = 4;
	public static final int BUTTON_CLOSE = 8;

	/**
	 * Must be set before show(), because the constructor and createContent() read it.
	 */
	public static IAlertBuilder ms_alertBuilder;

	private Alert(AlertData a_data)
	{
		super(a_data, ms_alertBuilder.createPopUpStyle());
	}

	public static void show(String a_message, int a_flags, IAlertListener a_listener)
	{
		ms_alertBuilder.getPopUpManager().addPopUp(new Alert(new AlertData(a_message, a_flags, a_listener)));
	}

	@Override
	protected DisplayObject createContent()
	{
		AlertData data = (AlertData)getData();
		VerticalLayout main = new VerticalLayout(ms_alertBuilder.getVerticalPadding());
		TextArea area = ms_alertBuilder.createTextArea();
		area.setText(data.getMessage());
		main.addChild(area);
		HorizontalLayout buttons = new HorizontalLayout(ms_alertBuilder.getButtonsPadding());
		main.addChild(buttons);
		// A flags value of 0 still gets an OK button; buttons always appear in the order OK, Yes,
		// No, Close, whatever order the bits were combined in.
		if ((data.getFlags() == 0) || data.checkFlag(BUTTON_OK))
			createButton(buttons, ms_alertBuilder.textOk(), BUTTON_OK);
		if (data.checkFlag(BUTTON_YES))
			createButton(buttons, ms_alertBuilder.textYes(), BUTTON_YES);
		if (data.checkFlag(BUTTON_NO))
			createButton(buttons, ms_alertBuilder.textNo(), BUTTON_NO);
		if (data.checkFlag(BUTTON_CLOSE))
			createButton(buttons, ms_alertBuilder.textClose(), BUTTON_CLOSE);
		return main;
	}

	private void createButton(DisplayObjectContainer a_parent, String a_label, final int a_id)
	{
		BaseLayout button = ms_alertBuilder.createButton(a_label);
		button.addEventListener(ClickEvent.class, new IEventListener()
		{
			@Override
			public void onEvent(IEvent a_event)
			{
				// The alert closes before the listener runs, so any alert the listener shows is
				// pushed after this one has already left the stack.
				close();
				AlertData data = (AlertData)getData();
				if (data.getListener() != null)
				{
					data.getListener().onButtonClicked(a_id);
				}
			}
		});
		a_parent.addChild(button);
	}

	@Override
	public boolean onKeyDown(int a_keyCode)
	{
		return true;
	}

}
