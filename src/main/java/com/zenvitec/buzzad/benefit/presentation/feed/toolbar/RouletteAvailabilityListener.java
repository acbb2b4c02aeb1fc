/*
 * Callback telling whether the roulette is available or not.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.toolbar;

public interface RouletteAvailabilityListener {
    void onAvailable();

    void onNotAvailable();
}
