/*
 * Chooses one IPortalAPI implementation from the app manifest's "portal_api" meta-data and keeps
 * it in a static field for the whole app. initAPI must run before api() is used, because until
 * then api() returns null.
 */
package com.symeto.ufoshooter.market;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.symeto.ufoshooter.Compile;
import com.belberex.log.Log;

public class Portal {
    /**
     * Set only by initAPI, and left unchanged when the meta-data value matches none of the three
     * known portals.
     */
    private static IPortalAPI _portalAPI;

    public static IPortalAPI api() {
        return _portalAPI;
    }

    public static void initAPI(Activity context) {
        ApplicationInfo ai;

        try {
            ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            // A failed package lookup falls through to the Play Store default below.
            ai = null;
            e.printStackTrace();
        }

        String current;
        if (ai != null) {
            current = ai.metaData.getString("portal_api");
        }
        else {
            current = Compile.PORTAL_GOOGLE_PLAY;
        }

        Log.info("current integration: %s", current);
        if (current.equals(Compile.PORTAL_GOOGLE_PLAY)) {
            _portalAPI = new GooglePlay();
        }
        else if (current.equals(Compile.PORTAL_AMAZON)) {
            _portalAPI = new AmazonPortal();
        }
        else if (current.equals(Compile.PORTAL_SLIDEME)) {
            _portalAPI = new SlideMe();
        }
    }
}
