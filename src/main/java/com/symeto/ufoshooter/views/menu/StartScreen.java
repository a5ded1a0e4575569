/*
 * Intro splash pop-up showing a full image with a small revision label in the top-left corner. Any
 * touch requests a door close, and once the door reports closed the start menu is shown and this
 * screen closes, which logs a SessionM visit.
 */
package com.symeto.ufoshooter.views.menu;

import android.app.Activity;

import com.symeto.ufoshooter.Compile;
import com.symeto.ufoshooter.game.AppContext;
import com.symeto.ufoshooter.views.door.DoorCloseQueryEvent;
import com.symeto.ufoshooter.views.door.IDoorListener;
import com.belberex.core.eventBus.EventBus;
import com.belberex.core.input.TouchEvent;
import com.belberex.display.Sprite;
import com.belberex.display.TextField;
import com.belberex.display.ui.popups.BasePopUp;
import com.belberex.display.utils.UDisplay;
import com.sessionm.api.SessionM;

public class StartScreen extends BasePopUp {
	public static void show() {
		AppContext.getPopUpManager().addPopUp(new StartScreen());
	}

	public StartScreen() {
		addChild(new Sprite("ui/intro_1.jpg"));
        TextField revField = new TextField("fonts/agencyfb_bold.xml");
        revField.setText("rev: " + Compile.REV);
        addChild(revField);
        UDisplay.placeAtOrigin(revField, 2f, 2f);
	}

	@Override
	public void close() {
		super.close();
		// The app context is cast to Activity so the SessionM call can run on the UI thread.
		Activity c = (Activity) AppContext.getContext();
		c.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				SessionM.getInstance().logAction("visit");
			}
		});
	}

	@Override
	public void onTouchAction(TouchEvent event) {
		EventBus.instance().dispatchEvent(new DoorCloseQueryEvent(new IDoorListener() {
            @Override
            public void opened() {}

            @Override
            public void closed() {
                // The start menu is added before this screen closes.
                StartMenu.show();
                close();
            }
        }));
	}
}
