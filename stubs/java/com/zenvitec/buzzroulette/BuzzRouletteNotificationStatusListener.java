package com.zenvitec.buzzroulette;

/**
 * Stand-in for the roulette module's notification switch callback: the status in force, a result code
 * ({@link BuzzRoulette#RESULT_OK} or an error code) and its reason.
 */
public interface BuzzRouletteNotificationStatusListener {
    void onStatus(boolean isEnabled, int resultCode, String reason);
}
