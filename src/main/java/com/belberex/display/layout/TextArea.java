/*
 * Splits text on newlines into one TextField per line. The inherited vertical layout positions
 * those lines only when updateLayout runs.
 */
package com.belberex.display.layout;

import com.belberex.display.TextField;

/**
 * Vertical layout of text lines.
 */
public class TextArea extends VerticalLayout 
{
	private String m_font;
	
	public TextArea(float gap, int align, String font) 
	{
		super(gap, align);
		m_font = font;
	}

	public void setText(String text)
	{
		removeAllChildren();
		
		String[] lines = text.split("\n");
		for (String line: lines)
		{
			TextField field = new TextField(m_font);
			field.setText(line);
			addChild(field);
		}
	}
}
