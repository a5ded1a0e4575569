/*
 * Builds a horizontal pager: a left button, a row of numbered page labels and a right button.
 * setItemsAmount turns an item count into labels and marks the first page, and it must run before
 * the arrows can do anything, since the page count starts at zero. Each arrow click asks
 * changePage for the neighbouring index. changePage accepts only in-range, different pages, moves
 * the cursor from the old label to the new one, and dispatches a PageChangedEvent with the
 * zero-based index.
 */
package com.symeto.ufoshooter.views.menu.score.pages;

import com.symeto.ufoshooter.views.controls.utils.ClickSoundPolicy;
import com.belberex.core.eventBus.IEvent;
import com.belberex.core.eventBus.IEventListener;
import com.belberex.display.Sprite;
import com.belberex.display.TextField;
import com.belberex.display.layout.HorizontalLayout;
import com.belberex.display.layout.LayeredLayout;
import com.belberex.display.layout.align.Alignments;
import com.belberex.display.ui.controls.BaseButton;
import com.belberex.display.ui.events.ClickEvent;
import com.belberex.math.UMath;

public class PageSelector extends HorizontalLayout {

	/**
	 * One page label: its 1-based number with a cursor sprite layered over it, hidden until
	 * setActive(true).
	 */
	private class PageView extends LayeredLayout {
		private Sprite	m_cursor;

		public PageView(int num) {
			super(Alignments.MIDDLE, Alignments.CENTER);

			TextField field = new TextField("fonts/status_help_font.xml");
			field.setText(Integer.toString(num));
			addChild(field);

			m_cursor = new Sprite("ui/page_cursor.png");
			m_cursor.setVisible(false);

			addChild(m_cursor);
		}

		public void setActive(boolean active) {
			m_cursor.setVisible(active);
		}

	}

	/**
	 * Holds only PageView children, one per page, so child i is page i; setActive casts by that
	 * index.
	 */
	private HorizontalLayout	m_pages	= new HorizontalLayout(5);

	private int	m_pageSize;
	private int	m_numPages;

	private int	m_currentPage;

	public PageSelector(int pageSize) {
		super(20);

		m_pageSize = pageSize;

		BaseButton leftButton = new BaseButton("ui/buttons/scroll_left_up.png", "ui/buttons/scroll_left_down.png");
		ClickSoundPolicy.bind(leftButton);
		addChild(leftButton);

		addChild(m_pages);

		BaseButton rightButton = new BaseButton("ui/buttons/scroll_right_up.png", "ui/buttons/scroll_right_down.png");
		ClickSoundPolicy.bind(rightButton);
		addChild(rightButton);

		leftButton.addEventListener(ClickEvent.class, new IEventListener() {

			@Override
			public void onEvent(IEvent event) {
				changePage(m_currentPage - 1);
			}
		});

		rightButton.addEventListener(ClickEvent.class, new IEventListener() {

			@Override
			public void onEvent(IEvent event) {
				changePage(m_currentPage + 1);
			}
		});

	}

	public void setItemsAmount(int itemsAmount) {
		m_pages.removeAllChildren();
		// The float cast keeps the partial page: 23 items with page size 10 gives ceil(2.3) = 3
		// pages, where int division would give 2; 0 items gives 0 pages.
		m_numPages = (int) Math.ceil(itemsAmount / (float) m_pageSize);

		for (int i = 0; i < m_numPages; ++i) {
			m_pages.addChild(new PageView(i + 1));
		}

		// Resetting to the first page dispatches no PageChangedEvent; listeners only hear about
		// page changes made with the arrows.
		m_currentPage = 0;
		// With no items there is no page label to mark.
		if (m_numPages > 0)
			setActive(m_currentPage, true);
	}

	private void changePage(int page) {
		// Clicks past either end, or onto the page already shown, are ignored and fire no event.
		if (UMath.inRange(page, 0, m_numPages - 1) && m_currentPage != page) {

			setActive(m_currentPage, false);
			m_currentPage = page;
			setActive(m_currentPage, true);

			// Dispatched after the cursor has moved, so a listener already sees the new page
			// marked.
			dispatchEvent(new PageChangedEvent(m_currentPage));
		}
	}

	private void setActive(int page, boolean active) {
		PageView pageView = (PageView) m_pages.getChildAt(page);
		pageView.setActive(active);
	}

}
