package com.zenvitec.buzzroulette;

import android.app.Activity;

/**
 * Stand-in for the roulette module's notification tap handler; true when the app handled the tap.
 */
public interface BuzzRouletteNotificationAction {
    boolean onNotificationClick(Activity activity);
}
