/*
 * Runs the game as an Android activity built on GameActivity. The constructor sets global log and
 * alert settings and adds an activity delegate before any lifecycle callback runs. onCreate sets
 * up the leaderboard service and the ad wrapper with its responder, while createGame initialises
 * the portal API, the shared AppContext and the game presenter. Later lifecycle callbacks forward
 * to the ad wrapper and the SessionM client, and destroyGame tears the ad objects, presenter and
 * AppContext down.
 */
package com.symeto.ufoshooter;

import android.os.Bundle;
import android.view.KeyEvent;

import com.symeto.ufoshooter.ads.AdMobWrapper;
import com.symeto.ufoshooter.ads.responder.AdMobEventsResponder;
import com.symeto.ufoshooter.game.AppContext;
import com.symeto.ufoshooter.game.GamePresenter;
import com.symeto.ufoshooter.input.moga.MogaActivityDelegate;
import com.symeto.ufoshooter.integrations.leaderboard.LeaderBoardService;
import com.symeto.ufoshooter.market.Portal;
import com.symeto.ufoshooter.views.FpsDrawer;
import com.symeto.ufoshooter.views.menu.InGameMenu;
import com.symeto.ufoshooter.views.menu.alert.AlertBuilder;
import com.belberex.core.GameActivity;
import com.belberex.core.GameInfo;
import com.belberex.display.ui.popups.alert.Alert;
import com.belberex.log.Log;
import com.sessionm.api.SessionM;

public class UfoShooterMain extends GameActivity {
    private GamePresenter _game;
    private AdMobWrapper _adWrapper;
    private AdMobEventsResponder _adResponder;

    /**
     * Done in the constructor so logging is off and the alert builder is in place before onCreate
     * or any game code can use them.
     */
    public UfoShooterMain() {
        Log.ms_logEnabled = false;
        Alert.ms_alertBuilder = new AlertBuilder();
        addActivityDelegate(new MogaActivityDelegate());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LeaderBoardService.init(this);

        //--- ads
        _adWrapper = new AdMobWrapper(this, Compile.AD_MOB_UNIT_ID, Compile.AD_MOB_INTERSTITIAL_ID);
        _adResponder = new AdMobEventsResponder(_adWrapper, this);
    }

    @Override
    protected GameInfo getGameInfo() {
        return new GameInfo("galactic_shooter", AppContext.SCREEN_WIDTH, AppContext.SCREEN_HEIGHT);
    }

    @Override
    protected boolean createGame() {
        //--- portal
        Portal.initAPI(this);
        Portal.api().onCreateGame(this);

        AppContext.init(this);

        //--- game
        _game = new GamePresenter();

        setFpsDrawer(new FpsDrawer());

        return true;
    }

    @Override
    protected void destroyGame() {
        // The responder is destroyed before the wrapper it was built around, and AppContext is
        // released last, after the presenter.
        _adResponder.destroy();
        _adWrapper.onDestroy();
        _game.destroy();
        AppContext.release();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = true;
        // The popup manager sees every key first; only keys it does not consume go further. Back
        // with no popup shown opens the in-game menu and reports the key as handled, while any
        // other key, or Back while a popup is up, falls through to the superclass.
        if (!AppContext.getPopUpManager().onKeyDown(keyCode)) {
            if (keyCode == KeyEvent.KEYCODE_BACK && !AppContext.getPopUpManager().isPopUpDisplayed()) {
                InGameMenu.show();
            } else {
                result = super.onKeyDown(keyCode, event);
            }
        }
        return result;
    }

    @Override
   protected void onStart() {
        super.onStart();

        SessionM.getInstance().onActivityStart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        _adWrapper.onResume();
        SessionM.getInstance().onActivityResume(this);
    }

    @Override
    protected void onPause() {
        // Opens the in-game menu when the activity leaves the foreground, unless a popup is
        // already showing, so the menu is up when the user returns.
        if (!AppContext.getPopUpManager().isPopUpDisplayed()) {
            InGameMenu.show();
        }
        _adWrapper.onPause();
        SessionM.getInstance().onActivityPause(this);
        super.onPause();

    }

    @Override
    protected void onStop() {
        SessionM.getInstance().onActivityStop(this);
        super.onStop();
    }
}
