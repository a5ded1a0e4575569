/*
 * Callback that LoopManager calls once per step, passing that step's length.
 */
package com.belberex.timing.loop;

public interface ILoopListener
{
	public void onLoop(float timeStep);
}
