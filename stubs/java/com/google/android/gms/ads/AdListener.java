package com.google.android.gms.ads;

/**
 * Stand-in for AdMob's ad callbacks (AdMob can't be had here); the stand-in ads never call them.
 */
public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }
}
