/*
 * A labelled selector that shows one string at a time and moves to the next on each click,
 * wrapping from the last back to the first. Every value gets its own text field, and all of them
 * are stacked in one layered layout above a stretchable frame. Only the field whose index equals
 * the selection is visible. setSelectedIndex updates the visibility and dispatches a
 * SelectionChangedEvent, but only when the index actually changes.
 */
package com.symeto.ufoshooter.views.controls;

import com.symeto.ufoshooter.views.controls.events.SelectionChangedEvent;
import com.belberex.core.eventBus.IEvent;
import com.belberex.core.eventBus.IEventListener;
import com.belberex.core.input.TouchEvent;
import com.belberex.display.SpriteGridScaled;
import com.belberex.display.TextField;
import com.belberex.display.layout.HorizontalLayout;
import com.belberex.display.layout.LayeredLayout;
import com.belberex.display.layout.align.Alignments;
import com.belberex.display.ui.controls.IControl;
import com.belberex.display.ui.events.ClickEvent;
import com.belberex.display.ui.mechanics.ClickPolicy;

import java.util.ArrayList;

public class CycledList extends HorizontalLayout implements IControl {
	private ArrayList<TextField> m_fields = new ArrayList<TextField>();
	/**
	 * -1 means nothing is selected, so every field starts hidden; the first click selects (-1 + 1)
	 * % n = 0.
	 */
	private int m_selectedIndex = -1;
	private ClickPolicy m_clickPolicy;

	public CycledList(String text, ArrayList<String> values) {
		super(10);
		TextField label = new TextField("fonts/status_help_font.xml");
		label.setText(text);
		addChild(label);

		LayeredLayout listLayout = new LayeredLayout(Alignments.MIDDLE, Alignments.CENTER);
		addChild(listLayout);

		for (String st : values) {
			TextField field = new TextField("fonts/status_help_font.xml");
			field.setText(st);
			listLayout.addChild(field);
			m_fields.add(field);
		}
		// At this point the index is still -1, so this call hides every field.
		updateSelectedView();

		SpriteGridScaled back = new SpriteGridScaled("ui/list_frame.png", 20, 20, 20, 20);
		listLayout.addChildAt(back, 0);
		// The frame is sized after all fields are added: for a layout 100 wide it becomes 120.
		back.setWidth(listLayout.getWidth() + 20);

		m_clickPolicy = new ClickPolicy(this);
		addEventListener(ClickEvent.class, new IEventListener() {
			@Override
			public void onEvent(IEvent event) {
				// With three values the selection cycles 0, 1, 2, 0; with an empty list the % by
				// zero throws ArithmeticException.
				setSelectedIndex((m_selectedIndex + 1) % m_fields.size());
			}
		});
	}

	@Override
	public void onTouchAction(TouchEvent event) {
		m_clickPolicy.onTouchAction(event.getAction(), event.getPos(), event.getPointerID());
	}

	public int getSelectedIndex() {
		return m_selectedIndex;
	}

	/**
	 * No range check is made, so any index outside 0..size-1 hides every field. Repeating the
	 * current index neither redraws nor dispatches.
	 */
	public void setSelectedIndex(int selectedIndex) {
		if (m_selectedIndex != selectedIndex) {
			m_selectedIndex = selectedIndex;
			updateSelectedView();
			dispatchEvent(new SelectionChangedEvent());
		}
	}

	private void updateSelectedView() {
		for (int i = 0; i < m_fields.size(); ++i) {
			m_fields.get(i).setVisible(i == m_selectedIndex);
		}
	}
}
