package com.zenvitec.buzzad.benefit.pop;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the Pop module's entry class (the module is not served): the SDK looks it up, with
 * {@link BuildConfig}, to tell whether the module is in the app. Pop is turned on per unit and the
 * stand-in keeps those units for the process; it shows nothing.
 */
public final class BuzzAdPop {
    private static final Set<String> enabledUnitIds = new HashSet<>();

    private BuzzAdPop() {
    }

    public static synchronized void enable(Context context, PopConfig popConfig) {
        enabledUnitIds.add(popConfig.getUnitId());
    }

    public static synchronized boolean isEnabled(Context context, String unitId) {
        return enabledUnitIds.contains(unitId);
    }
}
