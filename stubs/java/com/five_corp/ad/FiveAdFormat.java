package com.five_corp.ad;

/** Stand-in for the Five ad SDK's FiveAdFormat: the ad formats an app may request. */
public enum FiveAdFormat {
    CUSTOM_LAYOUT
}
