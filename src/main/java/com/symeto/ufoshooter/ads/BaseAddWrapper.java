/*
 * Abstract base for ad wrappers. It holds an activity and a main layout for subclasses through
 * final getters and requires subclasses to implement resuming and pausing of loading.
 */
package com.symeto.ufoshooter.ads;

import android.app.Activity;
import android.view.ViewGroup;

public abstract class BaseAddWrapper {
    private Activity m_activity;
    private ViewGroup m_mainLayout;

    protected BaseAddWrapper(ViewGroup mainLayout, Activity activity) {
        m_mainLayout = mainLayout;
        m_activity = activity;
    }

    protected final ViewGroup getMainLayout() {
        return m_mainLayout;
    }

    protected final Activity getActivity() {
        return m_activity;
    }

    public abstract void resumeLoading();

    public abstract void pauseLoading();
}
