package com.google.android.gms.analytics;

/**
 * Stand-in for Google Analytics' tracker (see {@link GoogleAnalytics}): keeps the options the app turns on.
 */
public final class Tracker {
    private boolean exceptionReporting, advertisingIdCollection, autoActivityTracking;

    /**
     * Only stores it; Google Analytics installs an uncaught-exception handler.
     */
    public void enableExceptionReporting(boolean enable) {
        exceptionReporting = enable;
    }

    public void enableAdvertisingIdCollection(boolean enable) {
        advertisingIdCollection = enable;
    }

    public void enableAutoActivityTracking(boolean enable) {
        autoActivityTracking = enable;
    }
}
