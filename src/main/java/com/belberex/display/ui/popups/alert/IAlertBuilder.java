package com.belberex.display.ui.popups.alert;

import com.belberex.display.layout.BaseLayout;
import com.belberex.display.layout.TextArea;
import com.belberex.display.ui.popups.BorderedPopUpStyle;
import com.belberex.display.ui.popups.PopUpManager;

/**
 * Supplies what Alert takes from the application: the target PopUpManager, paddings, border style,
 * text area and button factories, and button labels.
 */
public interface IAlertBuilder
{
	public float getVerticalPadding();
	public float getButtonsPadding();
	public PopUpManager getPopUpManager();

	public BorderedPopUpStyle createPopUpStyle();
	public TextArea createTextArea();
	/**
	 * Alert acts on a click only if the returned layout dispatches ClickEvent.
	 */
	public BaseLayout createButton(String a_label);

	public String textOk();
	public String textYes();
	public String textNo();
	public String textClose();
}
