/*
 * Implements IPortalAPI for the Play Store by opening fixed store pages through Common.openURL;
 * game creation needs no setup.
 */
package com.symeto.ufoshooter.market;

import android.app.Activity;

import com.symeto.ufoshooter.views.Common;

public class GooglePlay implements IPortalAPI {

    private static final String DEV_GAMES = "https://play.google.com/store/apps/developer?id=Example+Games";


    public void onCreateGame(Activity context) {

    }

    public void handleMoreGames() {
        Common.openURL(DEV_GAMES);
    }

    /**
     * Opens the store listing page at a fixed URL.
     */
    public void handleGameUrl() {
        Common.openURL("https://play.google.com/store/apps/details?id=com.symeto");
    }

}
