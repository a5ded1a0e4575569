/*
 * Implements IPortalAPI for an alternate app store, sending both the more-games and game-page
 * actions to fixed store URLs through Common.openURL.
 */
package com.symeto.ufoshooter.market;

import android.app.Activity;

import com.symeto.ufoshooter.views.Common;

public class SlideMe implements IPortalAPI {

    private static final String SLIDEME_DEV_GAMES = "http://slideme.org/applications/example-games";
    private static final String SLIDEME_GAME_URL = "http://slideme.org/application/galactic-shooter-full";

    /**
     * No setup is needed when the game is created.
     */
    @Override
    public void onCreateGame(Activity context) {

    }

    @Override
    public void handleMoreGames() {
        Common.openURL(SLIDEME_DEV_GAMES);
    }

    @Override
    public void handleGameUrl() {
        Common.openURL(SLIDEME_GAME_URL);
    }
}
