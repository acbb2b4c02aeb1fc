package com.zenvitec.buzzad.benefit.presentation.interstitial.di;

import com.zenvitec.dagger.base.qualifier.UnitId;

/**
 * Component of one interstitial ad unit, made by the SDK component for the unit id.
 */
public interface InterstitialComponent {
    interface Factory {
        InterstitialComponent create(@UnitId String unitId);
    }
}
