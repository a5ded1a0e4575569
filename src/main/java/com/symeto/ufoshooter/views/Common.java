/*
 * Holds shared UI constants: font descriptor paths, button padding and a default sensor setting
 * string, plus a helper that opens a URL.
 */
package com.symeto.ufoshooter.views;

import android.content.Intent;
import android.net.Uri;

import com.symeto.ufoshooter.game.AppContext;

public class Common {
    public static final String MENU_FONT = "fonts/menu_font.xml";
    public static final String STATUS_SCORE_FONT = "fonts/status_score.xml";
    public static final String STATUS_AMMO_FONT = "fonts/status_ammo.xml";
    public static final String STATUS_TIME_FONT = "fonts/status_time.xml";
    public static final String STATUS_LABELS_FONT = "fonts/status_labels.xml";
    public static final String LABELS_FONT = "fonts/status_help_font.xml";
    public static final String SYS_FONT = "fonts/agencyfb_bold.xml";


    public static final float BUTTONS_PADDING = 15;

    public static final String DEFAULT_SENSOR = "1";


    /**
     * Builds an ACTION_VIEW intent for the parsed URL and starts it from the application context,
     * leaving Android to choose which app handles it.
     */
    public static void openURL(String url) {
        Intent i = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(url));
        AppContext.getContext().startActivity(i);
    }
}
