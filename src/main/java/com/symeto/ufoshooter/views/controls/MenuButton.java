/*
 * A TextButton with the menu's up and down textures fixed, so callers supply only the caption.
 */
package com.symeto.ufoshooter.views.controls;

public class MenuButton extends TextButton {
	public MenuButton(String text) {
		super("ui/button_up.png", "ui/button_down.png", text);
	}
}
