/*
 * Key for the on-screen keyboard: a two-state button image with one character label that is
 * re-centered over the up-state image each time the layout is recomputed.
 */
package com.symeto.ufoshooter.views.keyboard;

import com.belberex.display.TextField;
import com.belberex.display.ui.controls.BaseButton;
import com.belberex.display.utils.UDisplay;

public class KeyboardButton extends BaseButton {
    private TextField m_keyView = new TextField("fonts/menu_font.xml");

    public KeyboardButton(char symbol) {
        super("ui/keyboard/key_up_state.png", "ui/keyboard/key_down_state.png");
        m_keyView.setText(String.valueOf(symbol));
        addChild(m_keyView);
    }

    @Override
    public void updateLayout() {
        super.updateLayout();
        // Centers the label using the up-state image size, e.g. a 60-wide key and a 20-wide label
        // put the label at x 20.
        UDisplay.placeAtOrigin(m_keyView, (getUpState().getWidth() - m_keyView.getWidth()) / 2, (getUpState().getHeight() - m_keyView.getHeight()) / 2);
    }
}
