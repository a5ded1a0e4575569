/*
 * Bit helpers for 32-bit ints that treat the sign bit like any other bit.
 */
package com.belberex.utils;

public class UBits
{
	public static int bitsCount(int value)
	{
		int count = 0;
		// Example: 11 (binary 1011) gives 3, and -1 gives 32.
		for(int i=0;i<32;++i)
		{
			int mask = 1 << i;
			if((mask & value) != 0)
			{
				count++;
			}
		}
		return count;
	}

	/**
	 * Returns only the highest set bit: 6 gives 4, any negative value gives 0x80000000 and 0 gives
	 * 0. The unsigned shift keeps the mask from refilling with sign bits.
	 */
	public static int hiBitMask(int value)
	{
		int mask = 0x80000000;
		for(int i=0;i<32;++i)
		{
			if((value & mask) != 0)
			{
				return mask;
			}
			mask = mask >>> 1;
		}
		return 0;
	}
}
