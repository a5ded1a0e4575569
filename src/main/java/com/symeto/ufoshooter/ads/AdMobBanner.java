/*
 * Shows a Google Mobile Ads banner inside a full-screen overlay added to the activity's root view,
 * aligned top-left. The constructor picks the ad size, attaches the listener, builds the overlay
 * and requests the first ad. onPause, onResume and setBannerEnabled set two flags and then call
 * updateView, which resumes and shows the banner only while it is enabled and not paused, and
 * otherwise pauses and hides it. Any failed load requests a new ad straight away.
 */
package com.symeto.ufoshooter.ads;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.belberex.display.utils.UDisplay;

public class AdMobBanner {
    private static final String TAG = "AdMobBanner";
    private AdView _banner;
    private RelativeLayout _layer;
    /**
     * Read only by updateView; both start in the state that lets the banner show.
     */
    private Boolean _enabled = true;
    private Boolean _paused = false;

    public AdMobBanner(Activity activity, String id) {
        // pick the banner size from the physical screen size
        final DisplayMetrics m = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(m);
        final float screenSize = UDisplay.screenSize(m);

        Log.d(TAG, "screen size: " + screenSize);
        Log.d(TAG, "screen dim: " + m.widthPixels + "x" + m.heightPixels);

        AdSize adSize = AdSize.BANNER;

        // Only a screen size above 7.0 that is also at least 768 pixels wide gets LEADERBOARD. For
        // example, size 10 at 800 pixels wide gives LEADERBOARD, while size 10 at 600 pixels wide,
        // or any size up to 7.0, ends with BANNER.
        if (screenSize > 7.0f) {
            if (m.widthPixels >= 768) {
                adSize = AdSize.LEADERBOARD;
            } else if (m.widthPixels >= 468) {
                adSize = AdSize.BANNER;
            }
        }

        Log.d(TAG, "banner size: " + adSize);

        _banner = new AdView(activity);
        _banner.setAdUnitId(id);
        _banner.setAdSize(adSize);
        initListener();

        // create layout params
        final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

        // add view
        if (activity.getWindow().getDecorView().getRootView() instanceof ViewGroup) {
            Log.d(TAG, "...addView");
            ViewGroup rootGroup = (ViewGroup) activity.getWindow().getDecorView().getRootView();
            _layer = createOverlay(rootGroup, activity);
            _layer.addView(_banner, params);
        } else {
            Log.e(TAG, "can't addView");
        }

        // load banner
        loadBanner();
    }

    private void initListener() {
        _banner.setAdListener(new AdListener() {
                                  @Override
                                  public void onAdClosed() {
                                      Log.d(TAG, "banner->onAdClosed");
                                  }

                                  @Override
                                  public void onAdFailedToLoad(int errorCode) {
                                      // Requests again at once for every error code, with no delay
                                      // or retry count.
                                      Log.d(TAG, "banner->onAdFailedToLoad: " + errorCode);
                                      loadBanner();
                                  }

                                  @Override
                                  public void onAdLeftApplication() {
                                      Log.d(TAG, "banner->onAdLeftApplication");
                                  }

                                  @Override
                                  public void onAdOpened() {
                                      Log.d(TAG, "banner->onAdOpened");
                                  }

                                  @Override
                                  public void onAdLoaded() {
                                      Log.d(TAG, "banner->onAdLoaded");
                                      // The background turns black only once an ad has actually
                                      // loaded.
                                      _banner.setBackgroundColor(Color.BLACK);
                                  }
                              }
        );
    }

    private void loadBanner() {
        if (_banner != null) {
            Log.d(TAG, "...loading banner");
            final AdRequest request = new AdRequest.Builder().build();
            _banner.loadAd(request);
        }
    }

    public void setBannerEnabled(Boolean enabled) {
        _enabled = enabled;
        updateView();
    }

    public void onPause() {
        _paused = true;
        updateView();
    }

    public void onResume() {
        _paused = false;
        updateView();
    }

    public void onDestroy() {
        _banner.destroy();
    }

    private void updateView() {
        if (_layer != null) {
            // A new ad is requested every time the banner becomes visible, for example on each
            // resume while enabled.
            if (_enabled && !_paused) {
                _banner.resume();
                _layer.setVisibility(View.VISIBLE);
                loadBanner();
            } else {
                _banner.pause();
                _layer.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * The overlay matches the parent's size and is added after the root's existing children, so it
     * draws above the game content.
     */
    private RelativeLayout createOverlay(ViewGroup rootGroup, Context context) {
        final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        final RelativeLayout layer = new RelativeLayout(context);
        rootGroup.addView(layer, params);
        return layer;
    }
}
