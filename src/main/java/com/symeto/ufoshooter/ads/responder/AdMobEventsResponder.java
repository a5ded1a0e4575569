/*
 * Forwards ad requests from the event bus to the ad wrapper. A banner-state event shows or hides
 * the banner, and an interstitial event shows an interstitial. Both listeners are registered in
 * the constructor and post their wrapper call to the activity's UI thread. destroy must be called
 * to unsubscribe them.
 */
package com.symeto.ufoshooter.ads.responder;

import android.app.Activity;

import com.symeto.ufoshooter.ads.AdMobWrapper;
import com.symeto.ufoshooter.ads.responder.events.AdMobBannerStateEvent;
import com.symeto.ufoshooter.ads.responder.events.AdMobShowInterstitialEvent;
import com.belberex.core.eventBus.EventBus;
import com.belberex.core.eventBus.IEvent;
import com.belberex.core.eventBus.IEventListener;
import com.belberex.core.eventBus.ListenerHandle;

public class AdMobEventsResponder {

	/**
	 * These are the handles returned by the bus, kept so destroy can remove exactly these two
	 * listeners.
	 */
	private final ListenerHandle _bannerHandler;
	private final ListenerHandle _interstitialHandler;
	
	private AdMobWrapper _wrapper;

	public AdMobEventsResponder( AdMobWrapper aWrapper, final Activity activity ) {
		_wrapper = aWrapper;
		_bannerHandler = EventBus.instance().addEventListener( AdMobBannerStateEvent.class, new IEventListener() {

			@Override
			public void onEvent( final IEvent event ) {
				// The wrapper call is posted to the UI thread rather than made on the dispatching
				// thread. The cast relies on this listener being registered only for
				// AdMobBannerStateEvent.
				activity.runOnUiThread( new Runnable() {
					
					@Override
					public void run() {
						_wrapper.showBanner( ( (AdMobBannerStateEvent) event ).getVisible() );						
					}
				});
			}
		});
		_interstitialHandler = EventBus.instance().addEventListener( AdMobShowInterstitialEvent.class, new IEventListener() {
			
			@Override
			public void onEvent( IEvent event ) {
				activity.runOnUiThread( new Runnable() {
					
					@Override
					public void run() {
						_wrapper.showInterstitial();						
					}
				});							
			}
		});	
	}	

	public void destroy() {
		EventBus.instance().removeEventListener( _bannerHandler );
		EventBus.instance().removeEventListener( _interstitialHandler );
	}
}
