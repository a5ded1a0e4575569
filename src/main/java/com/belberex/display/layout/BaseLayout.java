package com.belberex.display.layout;

import com.belberex.display.DisplayObject;
import com.belberex.display.DisplayObjectContainer;
import com.belberex.geom.Rectangle;

/**
 *	Base class of all layouts. <br>
 *
 *	Update of its layout may be implemented by overriding BaseLayout::updateLayout.
 */
public class BaseLayout extends DisplayObjectContainer 
{
	/**
	 * Zero means not set; the measured bounds are used instead.
	 */
	private float m_explicitWidth = 0, m_explicitHeight = 0;
	
	public float getExplicitWidth()
	{
		return m_explicitWidth;
	}
	
	public void setExplicitWidth(float explicitWidth)
	{
		m_explicitWidth = explicitWidth;
	}
	
	public float getExplicitHeight()
	{
		return m_explicitHeight;
	}
	
	public void setExplicitHeight(float explicitHeight)
	{
		m_explicitHeight = explicitHeight;
	}
	
	/**
	 * Called on layout update.  
	 * Default implementation updates sub children layouts. 
	 */
	public void updateLayout()
	{
		// Nested layouts are updated before this one places them, so their sizes are final when
		// measured.
		for (int i=0; i<numChildren(); i++)
		{
			DisplayObject obj = getChildAt(i);
			if (obj instanceof BaseLayout)
			{
				((BaseLayout)obj).updateLayout();
			}
		}
	}
		
	/**
	 * Implicit bounds calculation.
	 * Returns standard bounds if explicit size was not defined, else return size of explicit.
	 */
	@Override
	public Rectangle getBounds() 
	{
		// Each axis is handled on its own, so one can be explicit and the other measured.
		Rectangle r = super.getBounds();
		
		float left;
		float right;
		// An explicit width replaces the measured extent with 0..width. Example: explicit 200,
		// children spanning 10..50 give left 0, width 200.
		if (getExplicitWidth() != 0)
		{
			left = 0;
			right = getExplicitWidth();
		}
		else
		{
			left = r.left();
			right = r.right();
		}
		
		float top;
		float bottom;
		if (getExplicitHeight() != 0)
		{
			top = 0;
			bottom = getExplicitHeight();
		}
		else
		{
			top = r.top();
			bottom = r.bottom();
		}

		return new Rectangle(
			left,
			top, 
			right - left, 
			bottom - top
		);
	}
	
	/**
	 * @return Height of higher child
	 */
	public final float getMaxChildHeight()
	{
		// Returns 0 with no children, or when no child is taller than 0.
		float maxHeight = 0;
		for (int i=0; i<numChildren(); i++)
		{
			DisplayObject obj = getChildAt(i);
			
			if (obj.getHeight() > maxHeight)
				maxHeight = obj.getHeight();
		}
		return maxHeight;
	}
	
	/**
	 * @return Width of widest child
	 */
	public final float getMaxChildWidth()
	{
		// Returns 0 with no children, or when no child is wider than 0.
		float maxWidth = 0;
		for (int i=0; i<numChildren(); i++)
		{
			DisplayObject obj = getChildAt(i);
			
			if (obj.getWidth() > maxWidth)
				maxWidth = obj.getWidth();
		}
		return maxWidth;
	}	
}
