/*
 * Compile-time constants for the app: release and test flags, a revision string, the two ad unit
 * identifiers the activity passes to the ad wrapper, and three portal keys.
 */
package com.symeto.ufoshooter;

public class Compile {
    public static final boolean RELEASE = true;
    public static final boolean TESTS = false;

    public static final String REV = "157";

    //--- ads
    public static final String AD_MOB_INTERSTITIAL_ID = "ADMOB_INTERSTITIAL_ID_PLACEHOLDER";
    public static final String AD_MOB_UNIT_ID = "ADMOB_UNIT_ID_PLACEHOLDER";

    //--- market

    public static final String PORTAL_GOOGLE_PLAY = "google_play";
    public static final String PORTAL_AMAZON = "amazon";
    public static final String PORTAL_SLIDEME = "slideme";

}
