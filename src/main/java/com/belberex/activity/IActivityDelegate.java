/*
 * Hooks a helper can implement to follow an Activity's lifecycle and results, receiving the
 * activity itself with each call.
 */
package com.belberex.activity;

import android.app.Activity;
import android.content.Intent;

public interface IActivityDelegate {
    public void onCreate(Activity a);

    public void onDestroy(Activity a);

    public void onStart(Activity a);

    public void onResume(Activity a);

    public void onPause(Activity a);

    public void onStop(Activity a);

    public void onActivityResult(Activity a, int requestCode, int resultCode, Intent data);
}
