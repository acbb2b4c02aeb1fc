/*
 * Shows an interstitial ad for a unit ID and closes it again.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.interstitial;

public interface FeedInterstitialAdExhibitor {
    int EXIT_AD_REQUEST_CODE = 32400;
    /**
     * Companion repeats EXIT_AD_REQUEST_CODE with the same value; both constants must stay equal.
     */
    Companion COMPANION = Companion.INSTANCE;

    void showInterstitialAd(String unitId);

    void closeInterstitialAd();

    /**
     * Request code of the exit interstitial ad
     */
    final class Companion {
        public static final int EXIT_AD_REQUEST_CODE = 32400;
        static final Companion INSTANCE = new Companion();

        private Companion() {}
    }

}
