package com.google.android.gms.analytics;

import android.content.Context;

/**
 * Stand-in for Google Analytics (play-services-analytics), whose implementation is not served here: hands out
 * trackers; no hit leaves the device.
 */
public final class GoogleAnalytics {
    private static GoogleAnalytics instance;

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) instance = new GoogleAnalytics();
        return instance;
    }

    /**
     * Ignores configResId; Google Analytics reads settings from it.
     */
    public Tracker newTracker(int configResId) {
        return new Tracker();
    }
}
