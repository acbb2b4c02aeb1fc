/*
 * Dependency-injection component for the interstitial feature. Its Factory builds one bound to a
 * unit id, which then injects a BuzzAdInterstitial.
 */
package com.zenvitec.buzzad.benefit.presentation.interstitial.di;

import com.zenvitec.buzzad.benefit.presentation.interstitial.BuzzAdInterstitial;

/**
 * Injection surface of the interstitial feature, built per unit.
 */
public interface InterstitialComponent {
    void inject(BuzzAdInterstitial buzzAdInterstitial);

    interface Factory {
        InterstitialComponent create(String unitId);
    }
}
