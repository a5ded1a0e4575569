/*
 * Holds one process-wide leaderboard. init installs a GROmLeaderBoard and ignores the context, and
 * release clears it, so instance returns null until init runs again.
 */
package com.symeto.ufoshooter.integrations.leaderboard;

import android.content.Context;

import com.symeto.ufoshooter.integrations.leaderboard.grom.GROmLeaderBoard;

public class LeaderBoardService {
    
    private static ILeaderBoard _instance;
    
    public static void init(Context context) {
        _instance = new GROmLeaderBoard();
    }
    
    public static ILeaderBoard instance() {
        return _instance;
    }
    
    public static void release() {
        _instance = null;
    }
}
