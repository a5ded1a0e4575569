/*
 * Callback taking an Activity, carried by RunOnUIThreadQueryEvent to its listener.
 */
package com.belberex.core.events;

import android.app.Activity;

public interface IUIThreadRun
{
    public void run(final Activity activity);
}
