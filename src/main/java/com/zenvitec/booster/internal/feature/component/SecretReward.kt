/*
 * Renders a pair of reward items side by side from a SecretRewardComponent. Both items from the
 * inflated binding receive the same brand primary color and listener. Each also gets its own
 * drawable, texts, state, background color and action URL, plus an index: 0 for left and 1 for
 * right.
 */
package com.zenvitec.booster.internal.feature.component

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenvitec.booster.R
import com.zenvitec.booster.databinding.BstSecretRewardBinding
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignComponent

internal class SecretReward @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ComponentView {

    /**
     * Inflated with attachToParent set to true, so the item views are children of this layout from
     * construction.
     */
    private val binding = BstSecretRewardBinding.inflate(LayoutInflater.from(context), this, true)

    override fun renderView(
        component: CampaignComponent,
        params: ViewGroup.LayoutParams?,
        brandColorTheme: BrandColorTheme,
        listener: ComponentView.ActionListener?
    ) {
        // Any other component type fails fast here, before any item is rendered.
        if (component !is SecretRewardComponent) {
            throw Exception("SecretReward needs SecretRewardComponent")
        }

        // Color.parseColor throws IllegalArgumentException if the color string cannot be parsed;
        // such a color leaves the item's background transparent.
        binding.left.renderView(
            R.drawable.bst_ic_coins,
            component.leftImageUrl,
            component.leftText,
            component.leftState,
            component.leftButtonText,
            brandColorTheme.getPrimaryColor(context),
            runCatching { Color.parseColor(component.leftBackgroundColor) }.getOrDefault(Color.TRANSPARENT),
            listener,
            component.leftActionUrl,
            0
        )

        // Same call shape as the left item, using the money-bag drawable, the right-side fields
        // and index 1.
        binding.right.renderView(
            R.drawable.bst_ic_money_bag,
            component.rightImageUrl,
            component.rightText,
            component.rightState,
            component.rightButtonText,
            brandColorTheme.getPrimaryColor(context),
            runCatching { Color.parseColor(component.rightBackgroundColor) }.getOrDefault(Color.TRANSPARENT),
            listener,
            component.rightActionUrl,
            1
        )
    }
}
