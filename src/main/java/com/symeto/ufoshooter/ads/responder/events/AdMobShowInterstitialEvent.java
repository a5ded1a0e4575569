/*
 * Event with no payload; dispatching it asks the ad responder to show an interstitial.
 */
package com.symeto.ufoshooter.ads.responder.events;

import com.belberex.core.eventBus.IEvent;

public class AdMobShowInterstitialEvent implements IEvent {
}
