/*
 * Keeps one interstitial ad loaded so it can be shown on demand. The constructor wires the
 * listener and requests the first ad. showInterstitial shows the ad if it is loaded and otherwise
 * asks for a load. After the ad is closed, a new load is scheduled 100 ms later, and failed loads
 * are retried at once except on a network error.
 */
package com.symeto.ufoshooter.ads;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AdMobInterstitial {
    private static final String TAG = "AdMobInterstitial";

    private InterstitialAd _interstitialAd;
    /**
     * A Handler made with no arguments is bound to the constructing thread's looper, so delayed
     * reloads run on that thread.
     */
    private Handler _delayHandler;

    public AdMobInterstitial(Activity activity, String interstitialID) {
        _delayHandler = new Handler();
        _interstitialAd = new InterstitialAd(activity);
        _interstitialAd.setAdUnitId(interstitialID);

        _interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.d(TAG, "onReceiveAd - loaded");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                Log.d(TAG, "onFailedToReceiveAd, code: " + errorCode);
                // A network error is not retried here; the next showInterstitial call starts a
                // load instead.
                if (errorCode != AdRequest.ERROR_CODE_NETWORK_ERROR) {
                    loadInterstitial();
                }
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                Log.d(TAG, "ad present screen");
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                Log.d(TAG, "ad dismissed");
                _delayHandler.postDelayed(new Runnable() {
                    public void run() {
                        loadInterstitial();
                    }
                }, 100);
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
                Log.d(TAG, "ad leave application");
            }
        });

        loadInterstitial();
    }

    public void loadInterstitial() {
        Log.d(TAG, "...loadInterstitial");
        // Skips the request while an ad is already loaded, so a ready ad is not replaced.
        if (!_interstitialAd.isLoaded()) {
            final AdRequest adRequest = new AdRequest.Builder().build();
            _interstitialAd.loadAd(adRequest);
        } else {
            Log.d(TAG, "cancel loading - is ready");
        }
    }

    public void showInterstitial() {
        Log.d(TAG, "showInterstitial");
        if (_interstitialAd.isLoaded()) {
            Log.d(TAG, "is ready!!!");
            _interstitialAd.show();
        } else {
            Log.d(TAG, "is not ready!!!");
            loadInterstitial();
        }
    }
}
