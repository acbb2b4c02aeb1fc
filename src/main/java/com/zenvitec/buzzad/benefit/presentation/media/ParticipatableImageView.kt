/*
 * An image view whose participated flag maps directly onto the view's activated state.
 */
package com.zenvitec.buzzad.benefit.presentation.media

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * The reward icon of a call-to-action: once the ad is participated it is shown activated, so a
 * state-list drawable can switch to its "done" look.
 */
class ParticipatableImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {
    /**
     * Keeps no field of its own, so a direct setActivated call changes this value too.
     */
    var isParticipated: Boolean
        get() = isActivated
        set(value) {
            isActivated = value
        }
}
