package com.five_corp.ad;

/** Stand-in for the Five ad SDK's FiveAdState: where an ad view is in its load. */
public enum FiveAdState {
    NOT_LOADED, LOADING, LOADED, ERROR
}
