/*
 * Measures the wall-clock time between consecutive tick calls; the first tick counts from
 * construction or reset.
 */
package com.belberex.timing;

public class Ticks
{
	private long m_prevTime = 0;
	private long m_elapsed = 0;
	
	public Ticks()
	{
		reset();
	}
	
	public void reset()
	{
		m_prevTime = System.currentTimeMillis();
	}
	
	public void tick()
	{
		long currTime = System.currentTimeMillis();
		
		m_elapsed = currTime - m_prevTime;
		m_prevTime = currTime;
		
		// A clock that moved backwards yields 0 rather than a negative time.
		if(m_elapsed<=0)
			m_elapsed = 0;
	}

	public float elapsedSeconds()
	{
		return (float)m_elapsed / 1000.0f;
	}
}
