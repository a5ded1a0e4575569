/*
 * Adds the button click sound to a layout: bind attaches a listener that plays the effect whenever
 * that object dispatches a ClickEvent. Each call adds another listener, so binding the same object
 * twice plays the sound twice per click.
 */
package com.symeto.ufoshooter.views.controls.utils;

import com.belberex.core.Core;
import com.belberex.core.eventBus.IEvent;
import com.belberex.core.eventBus.IEventListener;
import com.belberex.display.layout.BaseLayout;
import com.belberex.display.ui.events.ClickEvent;

public class ClickSoundPolicy {

	public static void bind(BaseLayout object) {
		object.addEventListener(ClickEvent.class, new IEventListener() {
			@Override
			public void onEvent(IEvent event) {
				Core.getSoundManager().playEffect("sounds/button_click.wav", false);
			}

		});
	}
}
