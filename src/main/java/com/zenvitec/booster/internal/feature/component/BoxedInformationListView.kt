/*
 * Shows a title above a vertical list of boxed information entries. init creates the title and
 * item container once and links them with constraints. renderView sets the title text and color,
 * then clears the container and adds one BoxedInformationView per item, so each render replaces
 * the previous rows.
 */
package com.zenvitec.booster.internal.feature.component

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.zenvitec.booster.R
import com.zenvitec.booster.internal.feature.campaign.domain.model.BoxedInformationListComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignComponent

internal class BoxedInformationListView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr), ComponentView {
    private val titleView = TextView(context, attributeSet, com.zenvitec.buzzresource.R.style.zenvitec_text_size_14_regular)
    private val itemContainer = LinearLayout(context)

    init {
        val titleId = ViewCompat.generateViewId()
        titleView.id = titleId
        val titleParams = ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,)
                .apply {
                    // Pinned to the top of this layout through its id.
                    topToTop = id
                }
        addView(titleView, titleParams)

        itemContainer.apply {
            id = ViewCompat.generateViewId()
            orientation = LinearLayout.VERTICAL
        }

        val itemContainerParams =
            ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ).apply {
                leftToLeft = id
                rightToRight = id
                // The container spans the layout's width and sits directly under the title,
                // located by the generated titleId.
                topToBottom = titleId
            }

        addView(itemContainer, itemContainerParams)
    }

    override fun renderView(
        component: CampaignComponent,
        params: ViewGroup.LayoutParams?,
        brandColorTheme: BrandColorTheme,
        listener: ComponentView.ActionListener?,
    ) {
        // This only checks the type. After the when, smart cast lets the code read component as
        // BoxedInformationListComponent, and any other type has already thrown.
        when (component) {
            is BoxedInformationListComponent -> {
                // Do nothing
            }
            else -> {
                throw Exception("BoxedInformationListView needs BoxedInformationListComponent")
            }
        }

        layoutParams = params

        titleView.text = component.title
        titleView.setTextColor(ContextCompat.getColor(context, R.color.bst_text_supportive))

        val itemViewParams =
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )

        // Clearing first keeps repeated renders from stacking rows. Every item gets the same
        // full-width params and no action listener.
        itemContainer.removeAllViews()
        component.items.forEach { item ->
            val itemView = BoxedInformationView(context)
            itemView.renderView(item, itemViewParams, brandColorTheme, null)
            itemContainer.addView(itemView)
        }
    }
}
