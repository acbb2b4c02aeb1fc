/*
 * Shows a ribbon banner from an inflated layout and handles its taps. renderView picks a colour
 * scheme from the banner type, fills in the title and button text, and installs a click handler.
 * On a tap, the handler builds a key lookup over the banner's navigation fields and records a
 * click event with the target, position and index. It then asks ActivityNavigator to navigate.
 */
package com.zenvitec.booster.internal.feature.component

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zenvitec.booster.R
import com.zenvitec.booster.databinding.BstRibbonBannerBinding
import com.zenvitec.booster.internal.feature.userevent.UserEventTracker
import com.zenvitec.booster.internal.feature.userevent.UserEventType
import com.zenvitec.booster.internal.feature.userevent.UserEventValueKey
import com.zenvitec.booster.internal.library.android.ActivityNavigator
import com.zenvitec.booster.internal.library.ui.toPxFloat

class RibbonBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with attachToParent set to true adds the layout's views as children of this view.
     */
    private val binding = BstRibbonBannerBinding.inflate(
        LayoutInflater.from(context),
        this,
        true,
    )

    fun renderView(
        ribbonBannerComponent: RibbonBannerComponent,
        @ColorInt color: Int,
        index: Int,
    ) {
        // Both styles use the caller's brand colour. BANNER_EMPHASIS fills the whole banner with
        // it and gives the button a light background with brand-coloured text, while
        // BUTTON_EMPHASIS keeps a subtle banner background and fills the button instead.
        when (ribbonBannerComponent.type) {
            RibbonBannerComponent.Type.BANNER_EMPHASIS -> {
                binding.title.setTextColor(ContextCompat.getColor(context, R.color.bst_text_overlay))
                binding.button.apply {
                    background = GradientDrawable().apply {
                        cornerRadius = 16.toPxFloat(context)
                        setColor(ContextCompat.getColor(context, R.color.bst_background_baby_light))
                    }
                    setTextColor(color)
                }
                binding.root.setBackgroundColor(color)
            }

            RibbonBannerComponent.Type.BUTTON_EMPHASIS -> {
                binding.title.setTextColor(ContextCompat.getColor(context, R.color.bst_text_subtle))
                binding.button.apply {
                    background = GradientDrawable().apply {
                        cornerRadius = 16.toPxFloat(context)
                        setColor(color)
                    }
                    setTextColor(ContextCompat.getColor(context, R.color.bst_text_overlay))
                }
                binding.root.setBackgroundColor(ContextCompat.getColor(context, R.color.bst_background_subtle))
            }

            // An unknown type hides the banner and returns early, so no text or click handler is
            // set for it.
            RibbonBannerComponent.Type.UNKNOWN -> {
                binding.root.visibility = View.GONE
                return
            }
        }
        binding.title.text = ribbonBannerComponent.title
        binding.button.text = ribbonBannerComponent.buttonText

        binding.root.setOnClickListener {
            // The index passed to renderView is captured here and reported with the click.
            onRibbonBannerClick(this, ribbonBannerComponent, index)
        }
    }

    private fun onRibbonBannerClick(
        bannerView: RibbonBannerView,
        ribbonBannerComponent: RibbonBannerComponent,
        index: Int,
    ) {
        // A navigator is created on each click from the banner's own context.
        val navigator = ActivityNavigator(bannerView.context)
        // Resolves the navigation values the navigator asks for by key
        val valueByKey: (String) -> String? = { key ->
            when (key) {
                "campaignId" -> ribbonBannerComponent.campaignId
                "destination" -> ribbonBannerComponent.destination
                "deeplink" -> ribbonBannerComponent.deeplink
                else -> null
            }
        }

        // The event is tracked before navigate is called, and its TARGET comes from the same key
        // lookup that the navigator then uses.
        UserEventTracker.track(
            UserEventType.RIBBON_BANNER_CLICK,
            mapOf(
                UserEventValueKey.TARGET to navigator.getTarget(valueByKey),
                UserEventValueKey.LOCATION to ribbonBannerComponent.position.location,
                UserEventValueKey.INDEX to index,
            ),
        )

        navigator.navigate(bannerView.context, valueByKey)
    }
}
