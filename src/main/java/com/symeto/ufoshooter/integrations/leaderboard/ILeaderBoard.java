/*
 * Leaderboard contract: display the board, submit a score and say whether names may be entered.
 */
package com.symeto.ufoshooter.integrations.leaderboard;

public interface ILeaderBoard {
    void showLeaderBoard();
    void submitScore(String name, int accuracy, float time);
    boolean allowInputName();
}
