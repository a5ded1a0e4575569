/*
 * Stacks children top to bottom and alternates their left edge between 0 and ITEM_OFFSET, so the
 * rows zigzag. Each row starts where the previous one ended, pulled up 5 units by the negative
 * padding.
 */
package com.symeto.ufoshooter.views.menu.help;

import com.belberex.display.DisplayObject;
import com.belberex.display.layout.BaseLayout;

public class HelpItemsLayout extends BaseLayout
{
    private static final float ITEM_OFFSET=200;
    private static final float ITEM_PADDING=-5;

    @Override
    public void updateLayout()
    {
        super.updateLayout();
        float posY=0;
        for (int i=0;i<numChildren();++i)
        {
            DisplayObject child = getChildAt(i);
            // odd items are shifted to the right
            if ((i&1)!=0)
                child.setPosition(ITEM_OFFSET,posY);
            else child.setPosition(0,posY);
            // Example: with rows 60 high, row 1 lands at y=55 and row 2 at y=110.
            posY += (child.getHeight()+ITEM_PADDING);
        }
    }
}
