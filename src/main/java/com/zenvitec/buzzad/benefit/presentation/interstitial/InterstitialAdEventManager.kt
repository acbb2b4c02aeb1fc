/*
 * A single object that weakly remembers the last screen reported as shown, so closeInterstitialAd
 * can finish it without keeping it from being collected.
 */
package com.zenvitec.buzzad.benefit.presentation.interstitial

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * Tracks the interstitial screen on show, so it can be closed from outside, and reports its closing
 * to the listener the data manager holds.
 */
object InterstitialAdEventManager {
    private var shown: WeakReference<Activity>? = null

    fun onShown(activity: Activity) { shown = WeakReference(activity) }

    fun onClosed(activity: Activity) {
        // The reference is cleared only if the closing screen is the one remembered, so an older
        // screen closing leaves a newer one closable. The listener is told either way.
        if (shown?.get() === activity) shown = null
        InterstitialAdDataManager.getInstance().interstitialAdEventListener?.onAdClosed()
    }

    fun closeInterstitialAd() { shown?.get()?.finish() }
}
