/*
 * Builds an options popup with three on/off toggles, a controller-type cycled list and a CLOSE
 * button. Each control is keyed to a Config name with a default string, so choices persist across
 * sessions. The accelerometer entry exists only on devices that support it. OptionCycledList
 * clamps a saved index that no longer fits the list.
 */
package com.symeto.ufoshooter.views.menu.options;

import com.symeto.ufoshooter.game.AppContext;
import com.symeto.ufoshooter.views.controls.MenuButton;
import com.symeto.ufoshooter.views.controls.OptionButton;
import com.symeto.ufoshooter.views.menu.base.BorderedPopUp;
import com.belberex.core.eventBus.IEvent;
import com.belberex.core.eventBus.IEventListener;
import com.belberex.core.input.AccelerometerService;
import com.belberex.display.DisplayObject;
import com.belberex.display.layout.VerticalLayout;
import com.belberex.display.layout.align.Alignments;
import com.belberex.display.ui.events.ClickEvent;

import java.util.ArrayList;

public class OptionsMenu extends BorderedPopUp
{
    @Override
    protected DisplayObject createContent()
    {
        VerticalLayout main=new VerticalLayout(15);

        {
            VerticalLayout optionsLayout = new VerticalLayout(15,Alignments.LEFT);
            main.addChild(optionsLayout);

            OptionButton buttonBack = new OptionButton("Draw background","draw_background","1");
            optionsLayout.addChild(buttonBack);

            OptionButton buttonFPS = new OptionButton("Draw frame rate","draw_fps","0");
            optionsLayout.addChild(buttonFPS);

            OptionButton buttonSound = new OptionButton("Sound enabled","sound_enabled","1");
            optionsLayout.addChild(buttonSound);

            // List order fixes the stored index: 0 is touch and drag, 1 is screen buttons, 2 is
            // accelerometer. Reordering would change what previously saved values mean.
            ArrayList<String> items = new ArrayList<String>();
            items.add("touch and drag");
            items.add("screen buttons");
            if (AccelerometerService.instance().isSupported())
                items.add("accelerometer");

            // The default "1" selects screen buttons. The list goes into main rather than into the
            // left-aligned optionsLayout.
            OptionCycledList ctrlType = new OptionCycledList("Ship controller",items,"ship_controller","1");
            main.addChild(ctrlType);
        }

        MenuButton buttonClose = new MenuButton("CLOSE");
        main.addChild(buttonClose);

        buttonClose.addEventListener(ClickEvent.class,new IEventListener() {
            @Override
            public void onEvent(IEvent event) {
                OptionsMenu.this.close();
            }
        });

        return main;
    }

    public static void show()
    {
        // Each call adds a new popup instance. Nothing here stops two from being open at once.
        AppContext.getPopUpManager().addPopUp(new OptionsMenu());
    }
}
