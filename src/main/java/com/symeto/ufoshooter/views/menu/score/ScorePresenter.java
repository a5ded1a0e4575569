/*
 * Fetches score lists for a ScoreWindow and pushes them into it. If the online fetch returns null,
 * an alert appears and local scores load once the user presses OK. If the local fetch returns
 * null, an alert appears and the window closes once the user presses OK. Each load builds a fresh
 * ScoresClient backed by ScoreStorageBuilder.
 */
package com.symeto.ufoshooter.views.menu.score;

import com.symeto.ufoshooter.game.AppContext;
import com.belberex.core.eventBus.presenter.BasePresenter;
import com.belberex.display.DisplayObject;
import com.belberex.display.ui.popups.alert.Alert;
import com.belberex.display.ui.popups.alert.IAlertListener;
import com.belberex.scoresClient.PlayerScore;
import com.belberex.scoresClient.ScoresClient;

import java.util.ArrayList;

public class ScorePresenter extends BasePresenter
{
    public ScorePresenter(DisplayObject view)
    {
        super(view);
    }

    /**
     * ScoreWindow.show calls this after adding the popup.
     */
    void queryScores(boolean local)
    {
        if (local)
            loadLocalScores();
        else loadOnlineScores();
    }

    private void loadOnlineScores()
    {
        ScoresClient client = new ScoresClient(AppContext.SCORES_HOST, AppContext.SCORES_GAME_ID, new ScoreStorageBuilder(AppContext.getContext()));
        ArrayList<PlayerScore> scores = client.getScoresList(AppContext.SCORES_MAX_TABLE_SIZE);
        // A null list is treated as the online server being unreachable.
        if (scores==null)
        {
            Alert.show("Online score not available.\nPlease, check your internet connection!\nLocal scores will be displayed.\n", Alert.BUTTON_OK, new IAlertListener() {
                @Override
                public void onButtonClicked(int button) {
                    // The fallback runs only after the alert is dismissed, not straight away.
                    loadLocalScores();
                }
            });
        } else getWnd().setScores(scores,false);
    }

    private void loadLocalScores()
    {
        ScoresClient client = new ScoresClient(AppContext.SCORES_HOST, AppContext.SCORES_GAME_ID, new ScoreStorageBuilder(AppContext.getContext()));
        ArrayList<PlayerScore> scores = client.getLocalScoresList(AppContext.SCORES_MAX_TABLE_SIZE);
        // A null result means there is no saved local list. With nothing to show, the window is
        // closed.
        if (scores == null)
        {
            Alert.show("Local scores not available yet!", Alert.BUTTON_OK, new IAlertListener() {
                @Override
                public void onButtonClicked(int button) {
                    getWnd().close();
                }
            });
        } else getWnd().setScores(scores,true);
    }

    /**
     * Assumes the view passed to the constructor is a ScoreWindow. Any other view throws
     * ClassCastException on first use.
     */
    protected ScoreWindow getWnd()
    {
        return (ScoreWindow)getView();
    }
}
