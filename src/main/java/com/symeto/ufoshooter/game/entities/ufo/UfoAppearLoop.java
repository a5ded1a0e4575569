/*
 * Loop listener whose onLoop callback does nothing.
 */
package com.symeto.ufoshooter.game.entities.ufo;

import com.belberex.timing.loop.ILoopListener;

public class UfoAppearLoop implements ILoopListener
{

	public void onLoop(float times)
	{
	}
}
