package com.zenvitec.buzzroulette;

/**
 * Stand-in for the roulette module's start callback: whether the roulette screen was opened.
 */
public interface BuzzRouletteStartListener {
    void onSuccess();

    void onFailure();
}
