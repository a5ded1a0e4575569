/*
 * In-game pause menu with points, resume, restart, options and exit buttons stacked vertically. It
 * dispatches a banner-shown event when shown and a banner-hidden event after closing, so the ad
 * banner follows the menu. Restart asks for confirmation before dispatching a game-start query,
 * and exit and the back key both route to the main-menu alert.
 */
package com.symeto.ufoshooter.views.menu;

import android.view.KeyEvent;

import com.symeto.ufoshooter.ads.responder.events.AdMobBannerStateEvent;
import com.symeto.ufoshooter.events.GameStartQueryEvent;
import com.symeto.ufoshooter.game.AppContext;
import com.symeto.ufoshooter.views.controls.MenuButton;
import com.symeto.ufoshooter.views.menu.alert.Alerts;
import com.symeto.ufoshooter.views.menu.base.BorderedPopUp;
import com.symeto.ufoshooter.views.menu.options.OptionsMenu;
import com.belberex.core.eventBus.EventBus;
import com.belberex.core.eventBus.IEvent;
import com.belberex.core.eventBus.IEventListener;
import com.belberex.display.DisplayObject;
import com.belberex.display.layout.VerticalLayout;
import com.belberex.display.ui.events.ClickEvent;
import com.belberex.display.ui.popups.alert.Alert;
import com.belberex.display.ui.popups.alert.IAlertListener;
import com.sessionm.api.SessionM;

public class InGameMenu extends BorderedPopUp {
	public static void show() {
		AppContext.getPopUpManager().addPopUp(new InGameMenu());
	}

	@Override
	protected DisplayObject createContent() {
		VerticalLayout main = new VerticalLayout(15f);
		MenuButton pointsButton = new MenuButton("MPOINTS");
		main.addChild(pointsButton);

		MenuButton resumeButton = new MenuButton("RESUME");
		main.addChild(resumeButton);

		MenuButton newGameButton = new MenuButton("RESTART");
		main.addChild(newGameButton);

		MenuButton optionsButton = new MenuButton("OPTIONS");
		main.addChild(optionsButton);

		MenuButton exitButton = new MenuButton("EXIT");
		main.addChild(exitButton);

		pointsButton.addEventListener(ClickEvent.class, new IEventListener() {
			@Override
			public void onEvent(IEvent event) {
				// Opens the SessionM portal activity; this handler leaves the menu open.
				SessionM.getInstance().presentActivity(SessionM.ActivityType.PORTAL);
			}
		});

		resumeButton.addEventListener(ClickEvent.class, new IEventListener() {
			@Override
			public void onEvent(IEvent event) {
				// Resume only closes the menu; the overridden close also hides the banner.
				close();
			}
		});

		newGameButton.addEventListener(ClickEvent.class, new IEventListener() {
			@Override
			public void onEvent(IEvent event) {
				// Only YES starts a new game; any other choice leaves the game and this menu
				// unchanged.
				Alert.show("Are you sure you want to start new game?", Alert.BUTTON_YES | Alert.BUTTON_NO, new IAlertListener() {
					@Override
					public void onButtonClicked(int button) {
						if (button == Alert.BUTTON_YES) {
							EventBus.instance().dispatchEvent(new GameStartQueryEvent());
						}
					}
				});
			}
		});

		optionsButton.addEventListener(ClickEvent.class, new IEventListener() {
			@Override
			public void onEvent(IEvent event) {
				// Options open as another pop-up without closing this menu.
				OptionsMenu.show();
			}
		});

		exitButton.addEventListener(ClickEvent.class, new IEventListener() {
			@Override
			public void onEvent(IEvent event) {
				// Exit does not close this menu itself; it only raises the main-menu alert.
				Alerts.mainMenuAlert();
			}
		});

		return main;
	}

    @Override
    public boolean onKeyDown(int keyCode) {
        // Returning true marks the back key as consumed so it raises the alert; any other key
        // returns false and is left unhandled here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Alerts.mainMenuAlert();
            return true;
        } else
            return false;
    }

    @Override
    public void onShow() {
        super.onShow();
        EventBus.instance().dispatchEvent(new AdMobBannerStateEvent(true));
    }

    @Override
    public void close() {
        // The banner-hidden event is sent after the base close, pairing with the banner-shown
        // event from onShow.
        super.close();
        EventBus.instance().dispatchEvent(new AdMobBannerStateEvent(false));
    }
}
