package com.five_corp.ad;

import android.content.Context;

/**
 * Stand-in for the Five ad SDK's FiveAd (the SDK is not served): keeps the configuration given at
 * initialisation, which every ad view of the process loads with.
 */
public final class FiveAd {
    private static FiveAdConfig config;

    private FiveAd() {
    }

    public static synchronized void initialize(Context context, FiveAdConfig fiveAdConfig) {
        if (config == null) config = fiveAdConfig;
    }

    public static synchronized boolean isInitialized() {
        return config != null;
    }

    static synchronized FiveAdConfig getConfig() {
        return config;
    }
}
