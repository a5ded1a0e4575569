/*
 * Supplies the alert framework with the game's look: pop-up style, pop-up manager, paddings, text
 * area, button factory and button captions. The style comes from BorderedPopUp's defaults and the
 * buttons are MenuButtons, so alerts match the other menu windows.
 */
package com.symeto.ufoshooter.views.menu.alert;

import com.symeto.ufoshooter.game.AppContext;
import com.symeto.ufoshooter.views.controls.MenuButton;
import com.symeto.ufoshooter.views.menu.base.BorderedPopUp;
import com.belberex.display.layout.BaseLayout;
import com.belberex.display.layout.TextArea;
import com.belberex.display.layout.align.Alignments;
import com.belberex.display.ui.popups.BorderedPopUpStyle;
import com.belberex.display.ui.popups.PopUpManager;
import com.belberex.display.ui.popups.alert.IAlertBuilder;

public class AlertBuilder implements IAlertBuilder
{
    @Override
    public BorderedPopUpStyle createPopUpStyle()
    {
        // Same defaults as other bordered pop-ups: 60 horizontal and 30 vertical padding.
        return BorderedPopUp.createDefaultPopUpStyle();
    }

    @Override
    public PopUpManager getPopUpManager()
    {
        return AppContext.getPopUpManager();
    }

    @Override
    public float getVerticalPadding()
    {
        return 15;
    }

    @Override
    public TextArea createTextArea()
    {
        // Message text is centred and uses the same font as the menu windows.
        return new TextArea(0, Alignments.CENTER, "fonts/status_help_font.xml");
    }

    @Override
    public float getButtonsPadding()
    {
        return 15;
    }

    @Override
    public String textOk()
    {
        return "OK";
    }

    @Override
    public String textYes()
    {
        return "YES";
    }

    @Override
    public String textNo()
    {
        return "NO";
    }

    @Override
    public String textClose()
    {
        return "CLOSE";
    }

    @Override
    public BaseLayout createButton(String text)
    {
        // A MenuButton is returned as a BaseLayout, so it has to be a subclass of it.
        return new MenuButton(text);
    }
}
