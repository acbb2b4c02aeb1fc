/*
 * FrameLayout that inflates its layout binding into itself while it is being constructed, so its
 * content exists as soon as the view does. The JvmOverloads constructors let it be built from code
 * or inflated from XML with attributes.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.scroll

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.zenvitec.buzzad.benefit.presentation.feed.databinding.ZenvitecFeedFragmentBenefitHubMorePointViewBinding

class BenefitHubMorePointView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    private val inflater: LayoutInflater =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    private val binding: ZenvitecFeedFragmentBenefitHubMorePointViewBinding =
        ZenvitecFeedFragmentBenefitHubMorePointViewBinding.inflate(inflater, this, true)
}
