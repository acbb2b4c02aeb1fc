package com.zenvitec.buzzad.benefit.pop.di;

import android.content.Context;

import com.zenvitec.buzzad.benefit.pop.PopConfig;

/**
 * Stand-in for the Pop module's provider contract (the module is not served): the SDK registers one under its
 * Pop provider key, and the module asks it for a unit's component.
 */
public interface PopComponentProvider {
    PopComponent getPopComponent(Context context, String unitId);

    PopComponent getPopComponent(Context context, PopConfig popConfig);
}
