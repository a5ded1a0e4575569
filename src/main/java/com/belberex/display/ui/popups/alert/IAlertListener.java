package com.belberex.display.ui.popups.alert;

/**
 * Receives the Alert.BUTTON_* code of the pressed button, after the alert has closed.
 */
public interface IAlertListener
{
	public void onButtonClicked(int a_buttonCode);
}
