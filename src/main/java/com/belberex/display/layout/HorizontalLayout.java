/*
 * Lays children out left to right. Each child starts after the previous child's width plus the gap
 * and is aligned vertically within the explicit height, or within the tallest child's height when
 * no explicit height is set.
 */
package com.belberex.display.layout;

import com.belberex.display.DisplayObject;
import com.belberex.display.layout.align.Alignments;
import com.belberex.display.layout.align.IAlignment;
import com.belberex.display.utils.UDisplay;

/**
 * Generic Horizontal Layout.
 */
public class HorizontalLayout extends BaseLayout 
{
	private float m_gap = 0;
	private int m_align = Alignments.MIDDLE;
	
	public HorizontalLayout(float gap)
	{
		m_gap = gap;
	}
	
	/**
	 * @param gap horizontal gap
	 * @param align vertical align
	 */
	public HorizontalLayout(float gap, int align)
	{
		this(gap);
		m_align = align;
	}
	
    public void updateLayout() 
    {
    	// Nested layouts update first, so the sizes measured below are current.
    	super.updateLayout();
    	
    	float maxHeight = getExplicitHeight();
    	if (maxHeight == 0)
    	{
    		maxHeight = getMaxChildHeight();
    	}
    	
    	IAlignment align = Alignments.policy(m_align);

    	float x = 0;
    	
    	for (int i=0; i<numChildren(); i++)
    	{
			DisplayObject obj = getChildAt(i);
			// For example, MIDDLE with a child 20 high in a row 60 high gives posY 20.
			float posY = align.align(obj.getHeight(), maxHeight);
			
			UDisplay.placeAtOrigin(obj, x, posY);
			x += obj.getWidth() + m_gap;
    	}
    }
}
