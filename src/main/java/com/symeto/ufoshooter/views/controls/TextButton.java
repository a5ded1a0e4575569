/*
 * A BaseTextButton with the menu font preset that plays the click sound on each ClickEvent; the
 * textures and caption come from the caller.
 */
package com.symeto.ufoshooter.views.controls;

import com.symeto.ufoshooter.views.controls.utils.ClickSoundPolicy;
import com.belberex.display.ui.controls.BaseTextButton;

public class TextButton extends BaseTextButton {
	public TextButton(String upTextureName, String downTextureName, String text) {
		super(upTextureName, downTextureName, text, "fonts/menu_font.xml");
		ClickSoundPolicy.bind(this);
	}
}
