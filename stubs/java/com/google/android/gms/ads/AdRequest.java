package com.google.android.gms.ads;

/**
 * Stand-in for an AdMob ad request (AdMob can't be had here): it carries nothing.
 */
public final class AdRequest {
    public static final int ERROR_CODE_NETWORK_ERROR = 2;

    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
