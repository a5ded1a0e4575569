/*
 * A labelled on/off toggle, built as a horizontal row that holds a two-image check box beside a
 * text label. Both images sit in one container, and setValue shows one and hides the other to
 * match the stored boolean. Touches are forwarded to a ClickPolicy, which turns them into
 * ClickEvents. The control's own listener flips the value on each ClickEvent, and ClickSoundPolicy
 * plays a sound for the same event.
 */
package com.symeto.ufoshooter.views.controls;

import com.symeto.ufoshooter.views.controls.utils.ClickSoundPolicy;
import com.belberex.core.eventBus.IEvent;
import com.belberex.core.eventBus.IEventListener;
import com.belberex.core.input.TouchEvent;
import com.belberex.display.DisplayObjectContainer;
import com.belberex.display.Sprite;
import com.belberex.display.TextField;
import com.belberex.display.layout.HorizontalLayout;
import com.belberex.display.layout.align.Alignments;
import com.belberex.display.ui.controls.IControl;
import com.belberex.display.ui.events.ClickEvent;
import com.belberex.display.ui.mechanics.ClickPolicy;

public class CheckButton extends HorizontalLayout implements IControl {
	private Sprite m_off;
	private Sprite m_on;

	/**
	 * Starts false, which matches the constructor hiding the "on" image.
	 */
	private boolean m_value = false;
	private ClickPolicy m_clickPolicy = null;

	public CheckButton(String text) {
		super(10, Alignments.MIDDLE);
		m_on = new Sprite("ui/check_on.png");
		m_off = new Sprite("ui/check_off.png");
		DisplayObjectContainer check = new DisplayObjectContainer();
		check.addChild(m_off);
		check.addChild(m_on);
		m_on.setVisible(false);
		addChild(check);
		TextField label = new TextField("fonts/status_help_font.xml");
		label.setText(text);
		addChild(label);

		addEventListener(ClickEvent.class, new IEventListener() {
			@Override
			public void onEvent(IEvent e) {
				toggleButton();
			}
		});

		m_clickPolicy = new ClickPolicy(this);
		ClickSoundPolicy.bind(this);
		updateLayout();
	}

	@Override
	public void onTouchAction(TouchEvent event) {
		m_clickPolicy.onTouchAction(event.getAction(), event.getPos(), event.getPointerID());
	}

	public boolean getValue() {
		return m_value;
	}

	/**
	 * OptionButton overrides this, and toggleButton calls through it, so a click also reaches the
	 * override.
	 */
	public void setValue(boolean value) {
		m_value = value;
		m_on.setVisible(value);
		m_off.setVisible(!value);
	}

	/**
	 * Runs for every ClickEvent; it goes through setValue so that any subclass sees the change.
	 */
	private void toggleButton() {
		setValue(!m_value);
	}
}
