/*
 * Stands in for a leaderboard by only logging each call; nothing is shown or submitted.
 */
package com.symeto.ufoshooter.integrations.leaderboard.stub;

import com.symeto.ufoshooter.integrations.leaderboard.ILeaderBoard;
import com.belberex.log.Log;

public class LeaderBoardStub implements ILeaderBoard {

    public void showLeaderBoard() {
        Log.info("LeaderBoardStub::showLeaderBoard()");
    }

    public void submitScore(String name, int score, float time) {
        Log.info("LeaderBoardStub::submitScore()");
    }

    /**
     * Always false, so this implementation never permits name entry.
     */
    public boolean allowInputName() {
        return false;
    }
}
