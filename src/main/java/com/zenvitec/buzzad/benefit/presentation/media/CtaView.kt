/*
 * Abstract base that custom call-to-action views extend. CtaPresenter chooses which of the two
 * render methods runs.
 */
package com.zenvitec.buzzad.benefit.presentation.media

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The call-to-action slot of an ad view: shows the action text, with the reward while one is
 * still to be had.
 */
abstract class CtaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * CtaPresenter calls this only with a reward above zero.
     */
    abstract fun renderViewRewardAvailableState(text: String, reward: Int)

    abstract fun renderViewRewardNotAvailableState(text: String)
}
