/*
 * Base for the game's framed pop-ups: fixes the frame image, grid padding and screen size of the
 * style and lets subclasses choose only the content padding. Constructors that take no padding use
 * 60 horizontal and 30 vertical. The static factories let other classes, such as the alert
 * builder, build the same style.
 */
package com.symeto.ufoshooter.views.menu.base;

import com.symeto.ufoshooter.game.AppContext;
import com.belberex.display.ui.popups.BaseBorderedPopUp;
import com.belberex.display.ui.popups.BorderedPopUpStyle;
import com.belberex.display.ui.popups.PopUpData;

public abstract class BorderedPopUp extends BaseBorderedPopUp
{
    /**
     * Passed as both grid-padding arguments of the style.
     */
    private static final float GRID_PADDING = 64;

    private static final int PADDING_HORZ = 60;
    private static final int PADDING_VERT = 30;

    public BorderedPopUp()
    {
        // No pop-up data and the default horizontal padding.
        this(null, PADDING_HORZ);
    }

    public BorderedPopUp(PopUpData data)
    {
        this(data, PADDING_HORZ);
    }

    public BorderedPopUp(PopUpData data, int horizontalPadding)
    {
        // The style comes from a static method because an argument to a super call cannot use
        // instance members.
        super(data, createPopUpStyle(horizontalPadding, PADDING_VERT));
    }

    public BorderedPopUp(PopUpData data, int horizontalPadding, int verticalPadding)
    {
        super(data, createPopUpStyle(horizontalPadding, verticalPadding));
    }


    public static BorderedPopUpStyle createPopUpStyle(int horizontalPadding, int verticalPadding)
    {
        // Every style built here is sized against AppContext's screen width and height.
        return new BorderedPopUpStyle("ui/messagebox.png", horizontalPadding, verticalPadding,
                GRID_PADDING, GRID_PADDING, AppContext.SCREEN_WIDTH, AppContext.SCREEN_HEIGHT);
    }

    public static BorderedPopUpStyle createDefaultPopUpStyle()
    {
        return createPopUpStyle(PADDING_HORZ, PADDING_VERT);
    }

}
