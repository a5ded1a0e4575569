package com.belberex.display.ui.popups.events;

/**
 *
 * Listener used to notify that there are open pop-ups.
 *
 */
public interface IPopUpsListener {
    /**
     * Notify that first pop-up was opened.
     */
    void onFirstOpened();
    /**
     * Notify that last pop-up was closed.
     */
    void onLastClosed();
}
