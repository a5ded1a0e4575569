/*
 * Lays children out top to bottom. Each child goes below the previous child's height plus the gap
 * and is aligned horizontally within the explicit width, or within the widest child's width when
 * no explicit width is set.
 */
package com.belberex.display.layout;

import com.belberex.display.DisplayObject;
import com.belberex.display.layout.align.Alignments;
import com.belberex.display.layout.align.IAlignment;
import com.belberex.display.utils.UDisplay;

/**
 * Generic Vertical Layout.
 */
public class VerticalLayout extends BaseLayout 
{
	private int m_align = Alignments.CENTER;
	private float m_gap;
	
	public VerticalLayout(float gap)
	{
		m_gap = gap;
	}
	
	/**
	 * Constructor
	 * @param gap - vertical gap
	 * @param align - horizontal align 
	 */
	public VerticalLayout(float gap, int align)
	{
		this(gap);
		m_align = align;
	}
	
    public void updateLayout() 
    {
    	// Nested layouts update first, so measured widths are current.
    	super.updateLayout();
    	
    	float maxWidth = getExplicitWidth();
    	if (maxWidth == 0)
    	{
    		maxWidth = getMaxChildWidth();
    	}
    	
    	IAlignment align = Alignments.policy(m_align);

    	float y = 0;
    	
    	for (int i=0; i<numChildren(); i++)
    	{
			DisplayObject obj = getChildAt(i);
			float x = align.align(obj.getWidth(), maxWidth);
			
			UDisplay.placeAtOrigin(obj, x, y);
			
			// For example, heights 10 and 15 with gap 5 put the children at y 0 and y 15.
			y += obj.getHeight() + m_gap;
    	}
    }
}
