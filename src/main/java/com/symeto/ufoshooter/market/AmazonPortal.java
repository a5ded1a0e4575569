package com.symeto.ufoshooter.market;

import android.app.Activity;

import com.symeto.ufoshooter.views.Common;

/**
 * Opens the Amazon Appstore pages of the developer's games and of this game; creating the game
 * needs no setup here.
 */
public class AmazonPortal implements IPortalAPI {

    private static final String AMAZON_DEV_GAMES = "http://www.amazon.com/gp/mas/dl/android?p=com.symeto&showAll=1";
    private static final String AMAZON_GAME_URL = "http://www.amazon.com/gp/mas/dl/android?p=com.symeto";

    @Override
    public void onCreateGame(Activity context) {

    }

    @Override
    public void handleMoreGames() {
        Common.openURL(AMAZON_DEV_GAMES);
    }

    @Override
    public void handleGameUrl() {
        Common.openURL(AMAZON_GAME_URL);
    }
}
