package com.zenvitec.buzzad.benefit.presentation.interstitial.di;

/**
 * Gives the interstitial ad component of a unit.
 */
public interface InterstitialComponentProvider {
    InterstitialComponent getInterstitialComponent(String unitId);
}
