/*
 * Static helpers that show the game's standard alerts and act on their buttons. quitAlert uses the
 * "rated" config variable to choose between a plain exit confirmation and a one-time rating
 * prompt. mainMenuAlert asks for the door to close before returning to the start menu, and the
 * last two show fixed messages. Exit and door requests go out as events on the shared event bus
 * rather than being handled here.
 */
package com.symeto.ufoshooter.views.menu.alert;

import com.symeto.ufoshooter.game.AppContext;
import com.symeto.ufoshooter.market.Portal;
import com.symeto.ufoshooter.views.door.DoorCloseQueryEvent;
import com.symeto.ufoshooter.views.door.IDoorListener;
import com.symeto.ufoshooter.views.menu.StartMenu;
import com.belberex.core.config.Config;
import com.belberex.core.config.Variable;
import com.belberex.core.eventBus.EventBus;
import com.belberex.core.events.ExitQueryEvent;
import com.belberex.display.ui.popups.alert.Alert;
import com.belberex.display.ui.popups.alert.IAlertListener;

public class Alerts
{
    /**
     * Public so callers can reuse the text outside checkConnectionAlert.
     */
    public static final String MSG_CHECK_CONNECTION = "Please, check your internet connection!";

    public static void quitAlert()
    {
        // With the default "0", the first quit shows the rating prompt instead of the
        // confirmation.
        Variable rated = Config.instance().getVar("rated", "0");
        if (rated.getValue() != 0)
        {
            Alert.show("Area you sure you want to exit?", Alert.BUTTON_YES | Alert.BUTTON_NO, new IAlertListener()
            {
                @Override
                public void onButtonClicked(int button)
                {
                    // Only YES sends the exit query. Any other button keeps the game
                    // running.
                    if (button == Alert.BUTTON_YES)
                    {
                        EventBus.instance().dispatchEvent(new ExitQueryEvent());
                    }
                }
            });
        }
        else
        {
            // Set before the prompt is shown, so the next quit gets the plain confirmation
            // whichever button is pressed here.
            rated.setValue(1);
            Alert.show("Do you like the game?\n\nPlease rate it.", Alert.BUTTON_YES | Alert.BUTTON_NO, new IAlertListener()
            {
                @Override
                public void onButtonClicked(int button)
                {
                    // The exit query is sent whichever button is pressed. YES also calls
                    // handleGameUrl.
                    EventBus.instance().dispatchEvent(new ExitQueryEvent());
                    if (button == Alert.BUTTON_YES)
                    {
                        Portal.api().handleGameUrl();
                    }
                }
            });
        }
    }

    public static void mainMenuAlert()
    {
        Alert.show("Are you sure you want to exit to main menu?", Alert.BUTTON_YES | Alert.BUTTON_NO, new IAlertListener()
        {
            @Override
            public void onButtonClicked(int button)
            {
                if (button == Alert.BUTTON_YES)
                {
                    // The start menu opens only from the door's closed callback, so the switch
                    // waits for the door to finish closing; opened does nothing.
                    EventBus.instance().dispatchEvent(new DoorCloseQueryEvent(new IDoorListener()
                    {
                        @Override
                        public void opened()
                        {
                        }

                        @Override
                        public void closed()
                        {
                            // Clearing every pop-up first leaves only the start menu on screen.
                            AppContext.getPopUpManager().closeAll();
                            StartMenu.show();
                        }
                    }));
                }
            }
        });
    }

    /**
     * The listener goes straight to Alert.show and receives the OK click.
     */
    public static void checkConnectionAlert(IAlertListener listener)
    {
        Alert.show(MSG_CHECK_CONNECTION, Alert.BUTTON_OK, listener);
    }

    public static void demoAlert()
    {
        // With no listener, CLOSE only dismisses the alert.
        Alert.show("Attention! This is a demo version of the game!\n" +
                "To turn off the ads and use the accelerometer control,\n" +
                "please purchase the full version of the game!", Alert.BUTTON_CLOSE, null);
    }

}
