/*
 * Drops clicks that come within the configured interval of the last accepted click, and logs each
 * dropped click.
 */
package com.zenvitec.buzzad.benefit.presentation

import com.zenvitec.lib.BuzzLog

/**
 * Guards against multiple clicks.
 */
internal class MultipleClickGuard {
    private var lastClickTime = 0L

    /**
     * Minimum click interval in milliseconds.
     * Default is 500 ms.
     */
    var interval = DEFAULT_INTERVAL

    fun tryClick(
        clickTime: Long = System.currentTimeMillis(),
        onClick: () -> Unit,
    ) {
        when {
            // If the clock moved backwards, the click is accepted and resets the baseline;
            // otherwise later clicks could be blocked for a long time.
            isBeforeLastClick(clickTime) -> {
                lastClickTime = clickTime
                onClick()
            }
            isIntervalPassed(clickTime) -> {
                lastClickTime = clickTime
                onClick()
            }
            else -> BuzzLog.d(TAG, "MultipleClickGuard: tryClick: interval not passed")
        }
    }

    /**
     * With interval 500 and a last accepted click at 1000, a click at 1400 gives 400 and is
     * dropped, while one at 1500 is accepted; the initial 0 lets the first real click through.
     */
    private fun isIntervalPassed(clickTime: Long) = (clickTime - lastClickTime) >= interval

    private fun isBeforeLastClick(clickTime: Long) = lastClickTime > clickTime

    companion object {
        const val DEFAULT_INTERVAL = 500L
        const val TAG = "MultipleClickGuard"
    }
}
