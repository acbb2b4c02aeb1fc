package com.zenvitec.buzzad.benefit.pop;

/**
 * Stand-in for the Pop module's build constants (the module is not served): the SDK looks this class up to tell
 * whether the module is in the app.
 */
public final class BuildConfig {
    private BuildConfig() {
    }
}
