/*
 * Callback for a roulette availability check, with one method per outcome.
 */
package com.zenvitec.buzzad.benefit;

public interface RouletteAvailabilityListener {
    void onAvailable();

    void onNotAvailable();
}
