/*
 * Alignment that always gives offset 0, whatever the sizes.
 */
package com.belberex.display.layout.align;

/**
 * Align begin policy 
 */
class AlignBegin implements IAlignment
{
	public float align(float objectSize, float boundingSize) 
	{
		return 0;
	}
}
