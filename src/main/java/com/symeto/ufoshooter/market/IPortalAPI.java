/*
 * Store-specific hooks: setup on game creation, a more-games link, and the game's own page.
 */
package com.symeto.ufoshooter.market;

import android.app.Activity;

public interface IPortalAPI {

    void onCreateGame(Activity context);

    void handleMoreGames();

    void handleGameUrl();
}
