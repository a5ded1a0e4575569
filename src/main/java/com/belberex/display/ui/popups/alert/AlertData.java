/*
 * Carries an alert's message, button flag bits and optional listener from show() to
 * createContent() and the button handlers.
 */
package com.belberex.display.ui.popups.alert;

import com.belberex.display.ui.popups.PopUpData;

public class AlertData extends PopUpData
{
	public String m_message;
	public int m_flags; //like Alert.BUTTON_OK | Alert.BUTTON_YES
	private IAlertListener m_listener;

	public AlertData(String a_message, int a_flags, IAlertListener a_listener)
	{
		m_message = a_message;
		m_flags = a_flags;
		m_listener = a_listener;
	}

	public String getMessage()
	{
		return m_message;
	}

	public int getFlags()
	{
		return m_flags;
	}

	public IAlertListener getListener()
	{
		return m_listener;
	}

	public boolean checkFlag(int a_flag)
	{
		// True when any bit of a_flag is set; for example flags 6 checked with BUTTON_YES (2)
		// gives 6 & 2 = 2, so the result is true.
		return (m_flags & a_flag) != 0;
	}

}
