/*
 * Leaderboard backed by a scores client and the game's score window. submitScore posts the score
 * remotely; on failure it shows an alert and tries to store the score locally once the alert is
 * dismissed. Every path ends by closing all popups and showing the start menu, after either the
 * score window or the last alert closes.
 */
package com.symeto.ufoshooter.integrations.leaderboard.grom;

import com.symeto.ufoshooter.game.AppContext;
import com.symeto.ufoshooter.integrations.leaderboard.ILeaderBoard;
import com.symeto.ufoshooter.views.menu.StartMenu;
import com.symeto.ufoshooter.views.menu.score.ScoreStorageBuilder;
import com.symeto.ufoshooter.views.menu.score.ScoreWindow;
import com.belberex.core.eventBus.IEvent;
import com.belberex.core.eventBus.IEventListener;
import com.belberex.display.ui.popups.alert.Alert;
import com.belberex.display.ui.popups.alert.IAlertListener;
import com.belberex.display.ui.popups.events.PopUpClosedEvent;
import com.belberex.scoresClient.PlayerScore;
import com.belberex.scoresClient.ScoresClient;

public class GROmLeaderBoard implements ILeaderBoard {

    @Override
    public void showLeaderBoard() {
        ScoreWindow.show(false);
    }

    @Override
    public void submitScore(String name, int userScore, float seconds) {
        // A new client is built for each submission, with score storage tied to the app context.
        final ScoresClient client = new ScoresClient(AppContext.SCORES_HOST, AppContext.SCORES_GAME_ID, new ScoreStorageBuilder(
                AppContext.getContext()));
        // The cast truncates to whole seconds, so 12.9 is sent as 12.
        final PlayerScore score = new PlayerScore(name, userScore, (int) seconds);
        // A null result from postScore counts as failure.
        if (client.postScore(score) == null) {
            Alert.show("Can't submit your score!\nPlease, check your internet connection!\nScore will be stored locally.",
                    Alert.BUTTON_OK, new IAlertListener() {
                        public void onButtonClicked(int button) {
                            // The local save is tried only after the user taps OK, not when the
                            // alert appears.
                            if (client.postLocalScore(score) == null) {
                                Alert.show("Can't save your score locally!", Alert.BUTTON_OK, new IAlertListener() {
                                    public void onButtonClicked(int button) {
                                        showStartMenu();
                                    };
                                });
                            } else {
                                showScoreTable(true);
                            }
                        };
                    });
        } else {
            showScoreTable(false);
        }
    }

    private void showScoreTable(boolean loadLocal) {
        // loadLocal is true after a local save and false after a remote post.
        ScoreWindow.show(loadLocal).addEventListener(PopUpClosedEvent.class, new IEventListener() {
            @Override
            public void onEvent(IEvent event) {
                showStartMenu();
            }
        });
    }

    private void showStartMenu() {
        // Closing all popups first removes the score window or alerts before the menu appears.
        AppContext.getPopUpManager().closeAll();
        StartMenu.show();
    }

    @Override
    public boolean allowInputName() {
        return true;
    }

}
