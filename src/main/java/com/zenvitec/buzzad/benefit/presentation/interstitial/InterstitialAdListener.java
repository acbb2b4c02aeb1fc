/*
 * Ad load callback; subclasses must handle load success and failure.
 */
package com.zenvitec.buzzad.benefit.presentation.interstitial;

import com.zenvitec.buzzad.benefit.core.ad.AdError;

public abstract class InterstitialAdListener {
    public abstract void onAdLoaded();

    public abstract void onAdLoadFailed(AdError error);

    /**
     * Optional hook that does nothing unless overridden.
     */
    public void onAdClosed() {

    }
}
