/*
 * Builds a help popup that lists weapons and bonuses, with one row per entry showing an animated
 * icon beside formatted text, and adds MORE and CLOSE buttons below. createContent creates m_items
 * before the addItem calls because addItem appends to it. The rows are laid out by
 * HelpItemsLayout, so call order sets both their vertical order and their zigzag side. The
 * constructor is private, so callers go through show.
 */
package com.symeto.ufoshooter.views.menu.help;

import com.symeto.ufoshooter.game.AppContext;
import com.symeto.ufoshooter.game.entities.bonus.BonusBlaster;
import com.symeto.ufoshooter.game.entities.bonus.BonusChain;
import com.symeto.ufoshooter.game.entities.bonus.BonusEnergy;
import com.symeto.ufoshooter.game.entities.bonus.BonusView;
import com.symeto.ufoshooter.game.entities.ship.weapons.WeaponBlaster;
import com.symeto.ufoshooter.game.entities.ship.weapons.WeaponChain;
import com.symeto.ufoshooter.game.entities.ship.weapons.WeaponRocket;
import com.symeto.ufoshooter.market.Portal;
import com.symeto.ufoshooter.views.controls.MenuButton;
import com.symeto.ufoshooter.views.menu.base.BorderedPopUp;
import com.belberex.core.eventBus.IEvent;
import com.belberex.core.eventBus.IEventListener;
import com.belberex.display.DisplayObject;
import com.belberex.display.layout.HorizontalLayout;
import com.belberex.display.layout.TextArea;
import com.belberex.display.layout.VerticalLayout;
import com.belberex.display.layout.align.Alignments;
import com.belberex.display.ui.events.ClickEvent;

public class HelpMenu extends BorderedPopUp
{
    private HelpItemsLayout m_items;

    private HelpMenu()
    {
        super(null,30);
    }

    public static void show()
    {
        AppContext.getPopUpManager().addPopUp(new HelpMenu());
    }

    @Override
    protected DisplayObject createContent()
    {
        VerticalLayout main = new VerticalLayout(0);
        m_items = new HelpItemsLayout();
        main.addChild(m_items);

        // Damage figures are literals, while shots per minute are derived from each weapon's
        // SHOOT_TIME. The argument count must match the %d placeholders, otherwise String.format
        // throws MissingFormatArgumentException.
        addItem("ui/statusBar/rocket/ui_rocket.xml",
                "+ %d damage to the enemy\n" +
                "+ %d shoots per minute\n" +
                "Unlimited ammo\n",60,spm(WeaponRocket.SHOOT_TIME));

        addItem("ui/statusBar/blaster/ui_blaster.xml",
                "+ %d damage to the enemy\n" +
                "+ %d shoots per minute\n" +
                "Bonus pack: + %d ammo",35,spm(WeaponBlaster.SHOOT_TIME),BonusBlaster.AMMO_AMOUNT);

        addItem("ui/statusBar/chain/ui_chain.xml",
               "+ %d damage to the enemy\n" +
                "+ %d shoots per minute\n" +
                "Bonus pack: + %d ammo",35,spm(WeaponChain.SHOOT_TIME),BonusChain.AMMO_AMOUNT);

        // There are no arguments and no placeholders, so String.format returns the text unchanged.
        addItem("ui/statusBar/super/ui_super.xml",
               "Blasts all enemies\n" +
               "Bonus pack: + 1 ammo");

        addItem("bonus/energy/movie.xml", "Bonus pack: + %d energy",BonusEnergy.ENERGY_AMOUNT);

        HorizontalLayout buttons = new HorizontalLayout(20);
        main.addChild(buttons);

        MenuButton moreButton=new MenuButton("MORE");
        buttons.addChild(moreButton);

        MenuButton closeButton=new MenuButton("CLOSE");
        buttons.addChild(closeButton);

        // MORE hands control to the portal and leaves the popup open. Only CLOSE dismisses it.
        moreButton.addEventListener(ClickEvent.class,new IEventListener() {
            @Override
            public void onEvent(IEvent event) {
                Portal.api().handleMoreGames();
            }
        });

        closeButton.addEventListener(ClickEvent.class,new IEventListener() {
            @Override
            public void onEvent(IEvent event) {
                HelpMenu.this.close();
            }
        });

        return main;
    }

    /**
     * Treats time as seconds between shots and truncates the result to whole shots per minute.
     * Example: 0.25 gives 4 shots/s and so 240; 0.7 gives 85.7, which truncates to 85. A time of 0
     * gives Infinity, which the cast turns into Integer.MAX_VALUE.
     */
    private int spm(float time)
    {
        float sps = 1.0f/time;
        return (int)(60*sps);
    }

    /**
     * Formats the description, pairs a BonusView for the movie file with a left-aligned TextArea
     * and appends the row to m_items. It depends on createContent having created m_items first.
     */
    private void addItem(String movieFile,String desc,Object... args)
    {
        String s = String.format(desc, args);
        HorizontalLayout layout = new HorizontalLayout(10,Alignments.MIDDLE);
        layout.addChild(new BonusView(movieFile));
        TextArea area = new TextArea(-5,Alignments.LEFT,"fonts/status_help_font.xml");
        layout.addChild(area);
        area.setText(s);
        m_items.addChild(layout);
    }
}
