/*
 * Fans Activity lifecycle callbacks and activity results out to registered IActivityDelegate
 * objects. The owning activity adds delegates and then calls the matching method from each of its
 * own lifecycle callbacks, passing itself, so every delegate sees the same event with the same
 * arguments.
 */
package com.belberex.activity;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

public class ActivityDelegateContainer {
    /**
     * Delegates are called in the order they were added. Nothing checks for duplicates, so a
     * delegate added twice receives every callback twice.
     */
    private ArrayList<IActivityDelegate> _delegates = new ArrayList<IActivityDelegate>();

    public void addDelegate(IActivityDelegate d) {
        _delegates.add(d);
    }

    public void onCreate(Activity a) {
        for (IActivityDelegate d : _delegates)
            d.onCreate(a);
    }

    public void onDestroy(Activity a) {
        for (IActivityDelegate d : _delegates)
            d.onDestroy(a);
    }

    public void onStart(Activity a) {
        for (IActivityDelegate d : _delegates)
            d.onStart(a);
    }

    public void onResume(Activity a) {
        for (IActivityDelegate d : _delegates)
            d.onResume(a);
    }

    public void onPause(Activity a) {
        for (IActivityDelegate d : _delegates)
            d.onPause(a);
    }

    public void onStop(Activity a) {
        for (IActivityDelegate d : _delegates)
            d.onStop(a);
    }

    public void onActivityResult(Activity a, int requestCode, int resultCode, Intent intent) {
        for (IActivityDelegate d : _delegates)
            d.onActivityResult(a, requestCode, resultCode, intent);
    }
}
