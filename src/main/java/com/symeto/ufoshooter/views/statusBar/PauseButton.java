/*
 * Status-bar button with pause artwork that opens the in-game menu through InGameMenu.show when
 * clicked. It is also bound to ClickSoundPolicy.
 */
package com.symeto.ufoshooter.views.statusBar;

import com.symeto.ufoshooter.views.controls.utils.ClickSoundPolicy;
import com.symeto.ufoshooter.views.menu.InGameMenu;
import com.belberex.core.eventBus.IEvent;
import com.belberex.core.eventBus.IEventListener;
import com.belberex.display.ui.controls.BaseButton;
import com.belberex.display.ui.events.ClickEvent;

public class PauseButton extends BaseButton {

	public PauseButton() {
		super("ui/statusBar/pause_up.png", "ui/statusBar/pause_down.png");

		addEventListener(ClickEvent.class, new IEventListener() {

			@Override
			public void onEvent(IEvent event) {
				InGameMenu.show();
			}
		});

		ClickSoundPolicy.bind(this);
	}

}
