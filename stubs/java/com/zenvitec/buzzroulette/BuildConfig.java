package com.zenvitec.buzzroulette;

/**
 * Stand-in for the roulette module's build constants (the module is not served): the SDK looks this class up to
 * tell whether the module is in the app.
 */
public final class BuildConfig {
    private BuildConfig() {
    }
}
