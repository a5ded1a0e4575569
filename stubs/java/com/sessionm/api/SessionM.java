package com.sessionm.api;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the SessionM rewards service, which can't be had here. It presents nothing and
 * sends nothing: each action and presentation is written to android.util.Log under "SessionM".
 */
public class SessionM {
    public enum ActivityType { PORTAL }

    private static final String TAG = "SessionM";
    private static final SessionM INSTANCE = new SessionM();

    public static SessionM getInstance() {
        return INSTANCE;
    }

    public void onActivityStart(Activity activity) {
        Log.d(TAG, "start");
    }

    public void onActivityResume(Activity activity) {
        Log.d(TAG, "resume");
    }

    public void onActivityPause(Activity activity) {
        Log.d(TAG, "pause");
    }

    public void onActivityStop(Activity activity) {
        Log.d(TAG, "stop");
    }

    public void logAction(String action) {
        Log.i(TAG, "action: " + action);
    }

    public void presentActivity(ActivityType type) {
        Log.i(TAG, "present: " + type);
    }
}
