/*
 * Event holding the zero-based page index that PageSelector dispatches after a page change.
 */
package com.symeto.ufoshooter.views.menu.score.pages;

import com.belberex.core.eventBus.IEvent;

public class PageChangedEvent implements IEvent {

	private int	m_currentPage;

	public PageChangedEvent(int currentPage) {
		m_currentPage = currentPage;
	}

	public int getCurrentPage() {
		return m_currentPage;
	}

}
