/*
 * Gives the activity one entry point for both ad formats: it builds the banner and the
 * interstitial, passes show requests through, and forwards destroy, resume and pause to the banner
 * only.
 */
package com.symeto.ufoshooter.ads;

import android.app.Activity;
import android.util.Log;

public class AdMobWrapper {
    private static final String TAG = "AdMobWrapper";

    private AdMobBanner _banner;
    private AdMobInterstitial _interstitial;

    public AdMobWrapper(Activity activity, String id, String interstitialID) {
        Log.d(TAG, "...init");
        Log.d(TAG, "activity: " + activity);
        Log.d(TAG, "id: " + id);

        _banner = new AdMobBanner(activity, id);
        _interstitial = new AdMobInterstitial(activity, interstitialID);

        Log.d(TAG, "admob init - DONE!");
    }

    public void showInterstitial() {
        _interstitial.showInterstitial();
    }

    public void onDestroy() {
        Log.d(TAG, "destroy");
        _banner.onDestroy();
    }

    public void onResume() {
        Log.d(TAG, "resume");
        _banner.onResume();
    }

    public void onPause() {
        Log.d(TAG, "pause");
        _banner.onPause();
    }

    /**
     * True shows the banner and false hides it; the value is unboxed in the banner's updateView.
     */
    public void showBanner(Boolean b) {
        _banner.setBannerEnabled(b);
    }
}
