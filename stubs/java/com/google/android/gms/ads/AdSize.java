package com.google.android.gms.ads;

/**
 * Stand-in for AdMob's banner sizes (AdMob can't be had here).
 */
public final class AdSize {
    public static final AdSize BANNER = new AdSize();
    public static final AdSize LEADERBOARD = new AdSize();

    private AdSize() {
    }
}
