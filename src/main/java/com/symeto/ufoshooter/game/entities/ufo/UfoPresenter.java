/*
 * Runs UFO waves. startUfos spawns five ships, and each UfoKilledEvent lowers the live count. When
 * the count reaches zero, the next wave spawns with one more ship than the last.
 */
package com.symeto.ufoshooter.game.entities.ufo;

import com.symeto.ufoshooter.events.UfoKilledEvent;
import com.belberex.core.Core;
import com.belberex.core.eventBus.IEvent;
import com.belberex.core.eventBus.IEventListener;
import com.belberex.core.eventBus.presenter.BasePresenter;
import com.belberex.display.DisplayObject;

public class UfoPresenter extends BasePresenter
{
	private static final int MAX_UFO_START = 5;
	
	
	
	private int m_maxAppearanceUfo = MAX_UFO_START;
	private int m_activeUfoCount = 0;
	

	
	public UfoPresenter(DisplayObject view)
	{
		super(view);
	}	
	public void startUfos()
	{
		m_maxAppearanceUfo = MAX_UFO_START;
		appearUfos(m_maxAppearanceUfo);
	}
	protected void registerEventListeners()
	{
		addEventListener(UfoKilledEvent.class, new IEventListener()
		{
			public void onEvent(IEvent event)
			{
				m_activeUfoCount--;
				if(m_activeUfoCount <= 0)
				{
					// Wave sizes run 5, 6, 7 and so on until startUfos sets the size back to 5.
					m_maxAppearanceUfo++;
					appearUfos(m_maxAppearanceUfo);
				}
			}
		});
	}
	private void appearUfos(int count)
	{
		m_activeUfoCount = count;
		for(int i = 0; i < m_activeUfoCount; ++i)
			UfoShip.create();
		Core.getSoundManager().playEffect("sounds/sndUfoApp.wav", false);
	}
}
