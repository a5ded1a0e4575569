package com.belberex.display.layout.align;

/**
 * Generic Align types and an Align factory.
 */
public class Alignments 
{
	/** Tag of horizontal left policy */
	public static final int LEFT = 0;
	/** Tag of horizontal center policy */
	public static final int CENTER = 1;
	/** Tag of horizontal right policy */
	public static final int RIGHT = 2;
	/** Tag of vertical top policy */
	public static final int TOP = 0;
	/** Tag of vertical middle policy */
	public static final int MIDDLE = 1;
	/** Tag of vertical bottom policy */
	public static final int BOTTOM = 2;
	
	/**
	 * Order must match the tag values: horizontal and vertical tags share indices 0..2.
	 */
	static private final IAlignment ms_policies[] = 
	{
		new AlignBegin(),
		new AlignCenter(),
		new AlignEnd(),	
	};
	
	/**
	 * Get align policy by its tag 
	 * @param align Policy tag
	 * @return align instance
	 */
	public static IAlignment policy(int align)
	{
		// Tags outside 0..2 throw ArrayIndexOutOfBoundsException.
		return ms_policies[align];
	}
}
