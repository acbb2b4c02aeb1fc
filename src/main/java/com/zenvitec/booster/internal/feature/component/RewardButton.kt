/*
 * Builds a tappable reward tile in code, with an icon stacked over a title and a rounded amount
 * badge pinned to the icon's top-right corner. The constructor creates and constrains the child
 * views once. renderView then fills them from a RewardButtonComponent, colours the badge with the
 * brand colour and forwards taps to the listener.
 */
package com.zenvitec.booster.internal.feature.component

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.zenvitec.booster.R
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignComponent
import com.zenvitec.booster.internal.library.ui.toPxFloat
import com.zenvitec.booster.internal.library.ui.toPxInt

internal class RewardButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr),
    ComponentView {

    /**
     * The icon's height is fixed at 32dp and its width is WRAP_CONTENT, so adjustViewBounds lets
     * the width follow the image's aspect ratio.
     */
    private val iconView = ImageView(context).apply {
        adjustViewBounds = true
    }
    private val titleView = TextView(context)
    private val amountView = TextView(context)

    init {
        // Only the icon and title get generated ids, because the constraints below refer to them
        // and nothing refers to the badge.
        val iconViewId = ViewCompat.generateViewId()
        val titleViewId = ViewCompat.generateViewId()

        iconView.id = iconViewId
        titleView.id = titleViewId

        addView(
            iconView,
            LayoutParams(LayoutParams.WRAP_CONTENT, 32.toPxInt(context)).apply {
                topToTop = LayoutParams.PARENT_ID
                bottomToTop = titleViewId
                leftToLeft = LayoutParams.PARENT_ID
                rightToRight = LayoutParams.PARENT_ID
                // The icon's bottomToTop and the title's topToBottom link them into one vertical
                // chain. CHAIN_PACKED keeps the pair together, centred between the 12dp top and
                // bottom margins.
                verticalChainStyle = LayoutParams.CHAIN_PACKED
                topMargin = 12.toPxInt(context)
            }
        )
        addView(
            titleView,
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                topToBottom = iconViewId
                bottomToBottom = LayoutParams.PARENT_ID
                leftToLeft = LayoutParams.PARENT_ID
                rightToRight = LayoutParams.PARENT_ID
                bottomMargin = 12.toPxInt(context)
            }
        )

        titleView.setTextColor(ContextCompat.getColor(context, R.color.bst_text_subtle))
        titleView.textSize = 14f

        addView(
            amountView,
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                // Matching the badge's top and right edges to the icon's makes it overlap the
                // icon's top-right corner, outside the chain.
                topToTop = iconViewId
                rightToRight = iconViewId
            }
        )
        amountView.setTextColor(Color.WHITE)
        amountView.textSize = 12f
        amountView.typeface = Typeface.DEFAULT_BOLD
        amountView.gravity = Gravity.CENTER
        amountView.height = 16.toPxInt(context)
        // The 16dp height and minimum width keep a one-character amount circular, and the 4dp side
        // padding lets longer amounts widen into a pill.
        amountView.minimumWidth = 16.toPxInt(context)
        amountView.setPadding(
            4.toPxInt(context),
            0,
            4.toPxInt(context),
            0,
        )
    }

    override fun renderView(
        component: CampaignComponent,
        params: ViewGroup.LayoutParams?,
        brandColorTheme: BrandColorTheme,
        listener: ComponentView.ActionListener?,
    ) {
        // Any other component type throws, so callers must pair this view with
        // RewardButtonComponent.
        val buttonComponent = component as? RewardButtonComponent ?: throw Exception("RewardButton needs RewardButtonComponent")

        layoutParams = params
        iconView.setImageResource(buttonComponent.imageId)
        titleView.text = buttonComponent.text
        // An empty amount hides the badge with INVISIBLE and leaves its background and text unset.
        if (buttonComponent.amount.isNotEmpty()) {
            amountView.background = GradientDrawable().apply {
                setColor(brandColorTheme.getPrimaryColor(context))
                // A 99dp radius is far more than half the 16dp badge height, so both ends come out
                // fully round.
                cornerRadius = 99.toPxFloat(context)
            }
            amountView.text = buttonComponent.amount
        } else {
            amountView.visibility = View.INVISIBLE
        }
        background = GradientDrawable().apply {
            setColor(ContextCompat.getColor(context, R.color.bst_background_subtle))
            cornerRadius = 8.toPxFloat(context)
        }

        // Every tap reports Action.Empty, and with a null listener a tap does nothing.
        setOnClickListener {
            listener?.onAction(ComponentView.Action.Empty)
        }
    }
}
