/*
 * Centres the object; a 20 object in a 100 bound gets 40.
 */
package com.belberex.display.layout.align;

/**
 * Align center policy 
 */
class AlignCenter implements IAlignment
{
	public float align(float objectSize, float boundingSize) 
	{
		return (boundingSize - objectSize) / 2;
	}
}
