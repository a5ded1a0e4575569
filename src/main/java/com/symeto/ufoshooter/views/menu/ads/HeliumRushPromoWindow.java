/*
 * Promo pop-up for another game, shown only while a config variable is non-zero. The static show
 * reads that variable with a default of "1", keeps it in a static field, and adds a window to the
 * pop-up manager when it is enabled, returning whether it did. The content stacks a heading, a
 * two-word title, an image, a caption and three buttons. Download and never set the variable to 0,
 * so later show calls return false; later only closes the window.
 */
package com.symeto.ufoshooter.views.menu.ads;

import com.symeto.ufoshooter.game.AppContext;
import com.symeto.ufoshooter.views.Common;
import com.symeto.ufoshooter.views.controls.MenuButton;
import com.symeto.ufoshooter.views.menu.base.BorderedPopUp;
import com.belberex.core.config.Config;
import com.belberex.core.config.Variable;
import com.belberex.core.eventBus.IEvent;
import com.belberex.core.eventBus.IEventListener;
import com.belberex.display.DisplayObject;
import com.belberex.display.Sprite;
import com.belberex.display.TextField;
import com.belberex.display.layout.HorizontalLayout;
import com.belberex.display.layout.VerticalLayout;
import com.belberex.display.ui.events.ClickEvent;

public class HeliumRushPromoWindow extends BorderedPopUp
{
    /**
     * Store page opened by the download button.
     */
    private static final String HELIUM_RUSH_URL = "https://play.google.com/store/apps/details?id=com.belberex.bvz.HeliumRush";

    /**
     * Assigned in show before any window is created, so the button handlers find it set.
     */
    private static Variable m_promoEnabled;

    public static Boolean show()
    {
        // With the default "1", the promo stays enabled until a button sets the value to 0.
        m_promoEnabled = Config.instance().getVar("helium_rush_promo", "1");
        // Any non-zero value counts as enabled.
        if (m_promoEnabled.getValue() != 0)
        {
            AppContext.getPopUpManager().addPopUp(new HeliumRushPromoWindow());
            return true;
        }

        return false;
    }

    @Override
    protected DisplayObject createContent()
    {
        VerticalLayout main = new VerticalLayout(5);

        main.addChild(new TextField("fonts/status_help_font.xml", "Try our new game!"));

        main.addChild(createTitle());

        main.addChild(new Sprite("promo/helium_rush_promo.png"));

        main.addChild(new TextField("fonts/status_help_font.xml", "Zombies Attacks!"));

        MenuButton downloadButton = new MenuButton("DOWNLOAD");
        main.addChild(downloadButton);

        HorizontalLayout buttons = new HorizontalLayout(30);
        main.addChild(buttons);

        MenuButton laterButton = new MenuButton("LATER");
        buttons.addChild(laterButton);

        MenuButton neverButton = new MenuButton("NEVER");
        buttons.addChild(neverButton);

        downloadButton.addEventListener(ClickEvent.class, new IEventListener()
        {
            @Override
            public void onEvent(IEvent event)
            {
                // Cleared before the URL opens, so the promo is not offered again after the user
                // leaves for the store.
                m_promoEnabled.setValue(0);
                Common.openURL(HELIUM_RUSH_URL);
                close();
            }
        });

        laterButton.addEventListener(ClickEvent.class, new IEventListener()
        {
            @Override
            public void onEvent(IEvent event)
            {
                close();
            }
        });

        neverButton.addEventListener(ClickEvent.class, new IEventListener()
            {
                @Override
                public void onEvent(IEvent event)
                {
                    // Same effect on the variable as download, without opening the URL; the window
                    // closes first, then the value is cleared.
                    close();
                    m_promoEnabled.setValue(0);
                }
            });

        return main;
    }

    /**
     * Two words side by side in the menu font, 10 units apart.
     */
    private DisplayObject createTitle()
    {
        HorizontalLayout main = new HorizontalLayout(10);

        TextField helium = new TextField("fonts/menu_font.xml");
        helium.setText("HELIUM");
        main.addChild(helium);

        TextField rush = new TextField("fonts/menu_font.xml");
        rush.setText("RUSH");
        main.addChild(rush);

        return main;
    }
}
