/*
 * Event carrying the requested banner visibility, which the ad responder uses to show or hide the
 * banner.
 */
package com.symeto.ufoshooter.ads.responder.events;

import com.belberex.core.eventBus.IEvent;

public class AdMobBannerStateEvent implements IEvent {
	
	private Boolean _visible;
	
	public AdMobBannerStateEvent( Boolean aVisible ) {
		_visible = aVisible;
	}
	
	public Boolean getVisible() {
		return _visible;
	}
}
