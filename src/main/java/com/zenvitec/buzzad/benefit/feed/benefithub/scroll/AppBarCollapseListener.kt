/*
 * Turns AppBarLayout vertical offsets into three collapse states. It remembers the last state it
 * reported and calls the subclass only when that state changes.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.scroll

import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

abstract class AppBarCollapseListener : AppBarLayout.OnOffsetChangedListener {
    /**
     * Starts as EXPANDED, so a first offset of zero produces no callback.
     */
    private var state = AppBarCollapseState.EXPANDED

    abstract fun onStateChanged(appBarLayout: AppBarLayout, state: AppBarCollapseState)
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val newState: AppBarCollapseState = when {
            verticalOffset == 0 -> {
                AppBarCollapseState.EXPANDED
            }
            // With a totalScrollRange of 300, an offset of -300 counts as COLLAPSED and -150 falls
            // through to IDLE.
            abs(verticalOffset) >= appBarLayout.totalScrollRange -> {
                AppBarCollapseState.COLLAPSED
            }
            else -> {
                AppBarCollapseState.IDLE
            }
        }

        if (state != newState) {
            onStateChanged(appBarLayout, newState)
            state = newState
        }
    }
}
