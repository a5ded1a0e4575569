/*
 * Push button that adds a text label over its up and down sprites and centres the label on the
 * up-state sprite when its layout is updated.
 */
package com.belberex.display.ui.controls;

import com.belberex.display.TextField;
import com.belberex.display.utils.UDisplay;
import com.belberex.renderer.color.Color;

/**
 * Base Text Button. Push button with text.
 */
public class BaseTextButton extends BaseButton
{
	private TextField m_textField;

	public BaseTextButton(String upState, String downState, String text, String fontFile)
	{
		super(upState, downState);

		m_textField = new TextField(fontFile);
		addChild(m_textField);

		m_textField.setText(text);
	}

	public void setTextColor(Color c) 
	{
		m_textField.setColor(c);
	}

	public void setText(String text) {
		m_textField.setText(text);
	}

	@Override
	public void updateLayout() 
	{
		// Does not update nested layouts. An 80x20 label on a 200x60 sprite sits at 60, 20.
		UDisplay.placeAtOrigin(m_textField,
			(getUpState().getWidth() - m_textField.getWidth()) / 2,
			(getUpState().getHeight() - m_textField.getHeight()) / 2
		);
	}
}
