/*
 * A tappable text box, made of a background image with a text field centred over it. Touches go to
 * a ClickPolicy; the resulting ClickEvent opens the on-screen keyboard and also plays the click
 * sound. When text is committed back through onTextCommit, it replaces the shown text and re-runs
 * the layout so the new text is centred again. getText reads back whatever is currently displayed.
 */
package com.symeto.ufoshooter.views.controls;

import com.symeto.ufoshooter.views.controls.utils.ClickSoundPolicy;
import com.symeto.ufoshooter.views.keyboard.ITextInputListener;
import com.symeto.ufoshooter.views.keyboard.KeyboardWindow;
import com.belberex.core.eventBus.IEvent;
import com.belberex.core.eventBus.IEventListener;
import com.belberex.core.input.TouchEvent;
import com.belberex.display.Sprite;
import com.belberex.display.TextField;
import com.belberex.display.layout.BaseLayout;
import com.belberex.display.layout.align.Alignments;
import com.belberex.display.layout.align.IAlignment;
import com.belberex.display.ui.controls.IControl;
import com.belberex.display.ui.events.ClickEvent;
import com.belberex.display.ui.mechanics.ClickPolicy;
import com.belberex.display.utils.UDisplay;

public class InputField extends BaseLayout implements IControl, ITextInputListener {
	/**
	 * Besides being drawn, the background supplies the width and height that the text is centred
	 * within.
	 */
	private Sprite m_back = new Sprite("ui/input_field.jpg");
	private TextField m_textField;
	private ClickPolicy m_clickPolicy;

	public InputField() {
		addChild(m_back);
		m_textField = new TextField("fonts/status_help_font.xml");
		addChild(m_textField);
		m_clickPolicy = new ClickPolicy(this);

		addEventListener(ClickEvent.class, new IEventListener() {
			@Override
			public void onEvent(IEvent e) {
				showKeyboard();
			}
		});
		ClickSoundPolicy.bind(this);
	}

	private void showKeyboard() {
		// Passes this field, which implements ITextInputListener, as the receiver for the
		// committed text.
		KeyboardWindow.show(this);
	}

	@Override
	public void onTextCommit(String text) {
		m_textField.setText(text);
		// The new text usually has a different size, so it must be centred again against the
		// background.
		updateLayout();
	}
	
	public String getText() {
		return m_textField.getText();
	}

	@Override
	public void onTouchAction(TouchEvent event) {
		m_clickPolicy.onTouchAction(event.getAction(), event.getPos(), event.getPointerID());
	}
	
	@Override
	public void updateLayout() {
		super.updateLayout();
		// Centres the text on both axes within the background's box, after the base layout has
		// run.
		IAlignment alignment = Alignments.policy(Alignments.CENTER);
		UDisplay.placeAtOrigin(m_textField, 
			alignment.align(m_textField.getWidth(), m_back.getWidth()),
			alignment.align(m_textField.getHeight(), m_back.getHeight()));
	}
}
