package com.zenvitec.buzzad.benefit.pop;

/**
 * Stand-in for the Pop module's entry class (the module is not served): the SDK looks it up, with
 * {@link BuildConfig}, to tell whether the module is in the app, and calls nothing on it.
 */
public final class BuzzAdPop {
    private BuzzAdPop() {
    }
}
