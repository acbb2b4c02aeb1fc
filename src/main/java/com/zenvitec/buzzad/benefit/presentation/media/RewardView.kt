/*
 * Abstract frame layout for reward displays: subclasses must supply the image and text views that
 * show a reward, and the theme comes from the global BuzzAdTheme unless a subclass overrides it.
 */
package com.zenvitec.buzzad.benefit.presentation.media

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.zenvitec.buzzad.benefit.presentation.BuzzAdTheme
import com.zenvitec.buzzad.benefit.presentation.theme.ZenvitecTheme

abstract class RewardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    open val zenvitecTheme: ZenvitecTheme<*>
        get() {
            return BuzzAdTheme.globalTheme
        }

    abstract fun rewardImageView() : ImageView
    abstract fun rewardTextView() : TextView
}
