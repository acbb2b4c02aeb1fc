/*
 * Passes tag and message straight to Log.d and Log.i.
 */
package com.belnovex.android;

import android.util.Log;

/** Stand-in for the push service SDK's logger: writes to the Android log under the caller's tag. */
public final class FPLogger {
    private FPLogger() {
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }
}
