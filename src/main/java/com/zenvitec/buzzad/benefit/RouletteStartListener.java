/*
 * Callback reporting whether starting the roulette succeeded or failed.
 */
package com.zenvitec.buzzad.benefit;

public interface RouletteStartListener {
    void onSuccess();

    void onFailure();
}
