/*
 * Puts the object flush with the far edge; 20 in 100 gives 80.
 */
package com.belberex.display.layout.align;

/**
 * Align end policy.
 */
class AlignEnd implements IAlignment
{
	public float align(float objectSize, float boundingSize) 
	{
		return (boundingSize - objectSize);
	}
}
