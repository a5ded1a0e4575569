/*
 * Stacks all children at one origin. Each child is aligned, with one policy per axis, inside a box
 * as wide as the widest child and as tall as the tallest child.
 */
package com.belberex.display.layout;

import com.belberex.display.DisplayObject;
import com.belberex.display.layout.align.Alignments;
import com.belberex.display.layout.align.IAlignment;
import com.belberex.display.utils.UDisplay;

/**
 * The simplest layout. Aligns all children by "nested" way.
 */
public class LayeredLayout extends BaseLayout 
{
	private int m_verticalAlign;
	private int m_horizontalAlign;
	
	/**
	 * @param verticalAlign - Alignments.MIDDLE, Alignments.TOP, Alignments.BOTTOM 
	 * @param horizontalAlign - Alignments.CENTER, Alignments.LEFT, Alignments.RIGHT
	 */
	public LayeredLayout(int verticalAlign, int horizontalAlign)
	{	
		m_verticalAlign = verticalAlign;
		m_horizontalAlign = horizontalAlign;
	}
	
    public void updateLayout() 
    {
    	// Nested layouts update first, so the sizes measured below reflect their new arrangement.
    	super.updateLayout();
    	
    	float maxWidth = getMaxChildWidth();
    	float maxHeight = getMaxChildHeight();
    	
    	IAlignment valign = Alignments.policy(m_verticalAlign);
    	IAlignment halign = Alignments.policy(m_horizontalAlign);
    	
    	for (int i=0; i<numChildren(); i++)
    	{
    		DisplayObject child = getChildAt(i);
    		
    		// For example, CENTER and BOTTOM with a 40x10 child in a 100x50 box place it at 30,
    		// 40.
    		UDisplay.placeAtOrigin(
    			child,
    			halign.align(child.getWidth(), maxWidth),
    			valign.align(child.getHeight(), maxHeight)
    		);
    	}
    }
}
