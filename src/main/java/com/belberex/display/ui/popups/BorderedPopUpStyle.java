/*
 * Holds the values BaseBorderedPopUp reads in its constructor: the border texture file and its
 * grid-scale insets, the padding between border and content, and the screen size used for the
 * dimming layer and for centring.
 */
package com.belberex.display.ui.popups;

public class BorderedPopUpStyle 
{
	String m_textureFile;//file name
	int m_horizontalPadding;
	int m_verticalPadding;
	float m_gridScaleHorizontal;
	float m_gridScaleVertical;
	float m_screenWidth;
	float m_screenHeight;
	
	public BorderedPopUpStyle(String a_textureFile, int a_horizontalPadding, int a_verticalPadding,
			float a_gridScaleHorizontal, float a_gridScaleVertical, float a_screenWidth,  float a_screenHeight
			)
	{
		super();
		m_textureFile = a_textureFile;
		m_horizontalPadding = a_horizontalPadding;
		m_verticalPadding = a_verticalPadding;
		m_gridScaleHorizontal = a_gridScaleHorizontal;
		m_gridScaleVertical = a_gridScaleVertical;
		m_screenWidth = a_screenWidth;
		m_screenHeight = a_screenHeight;
	}
	
	

}
