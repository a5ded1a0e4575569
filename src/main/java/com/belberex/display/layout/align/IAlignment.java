package com.belberex.display.layout.align;

/**
 * Align policy interface.
 */
public interface IAlignment 
{
	/**
	 * Policy method.
	 * @param objectSize size of aligned object
	 * @param boundingSize size of bounding object
	 * @return An offset of aligned object
	 */
	float align(float objectSize, float boundingSize);
}
