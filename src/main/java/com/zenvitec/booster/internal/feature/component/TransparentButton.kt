/*
 * Renders a TransparentButtonComponent as an outlined button on a transparent background, drawn in
 * the brand's primary color, and reports clicks as a FetchUrl action. renderView is the only entry
 * point. It checks the component type, then applies layout params, padding, text, colors,
 * background and click handler in one pass. Each call replaces the previous text, colors and
 * listener.
 */
package com.zenvitec.booster.internal.feature.component

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignComponent
import com.zenvitec.booster.internal.library.ui.toPxFloat
import com.zenvitec.booster.internal.library.ui.toPxInt

class TransparentButton : AppCompatButton, ComponentView {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
    )

    override fun renderView(
        component: CampaignComponent,
        params: ViewGroup.LayoutParams?,
        brandColorTheme: BrandColorTheme,
        actionListener: ComponentView.ActionListener?,
    ) {
        // Any other component type is rejected at once, before any view state changes.
        if (component !is TransparentButtonComponent) {
            throw Exception("TransparentButton needs TransparentButtonComponent")
        }
        layoutParams = params

        // Padding is 8dp to the sides and 10dp above and below, converted to pixels for this
        // context.
        val horizontalPadding = toPxInt(8, context)
        val verticalPadding = toPxInt(10, context)
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        // TextView's minHeight and View's minimum height are separate limits; clearing both lets
        // the button shrink to its padding plus text.
        minHeight = 0
        setMinimumHeight(0)
        setTypeface(Typeface.DEFAULT_BOLD)

        // One color serves both text and stroke, so the outline always matches the label.
        val color = brandColorTheme.getPrimaryColor(context)

        text = component.text

        setTextColor(color)
        setBackground(
            GradientDrawable().apply {
                setColor(Color.TRANSPARENT)
                setStroke(toPxInt(1, context), color)
                cornerRadius = toPxFloat(8, context)
            },
        )

        setOnClickListener {
            // The listener captures this component, so a click fetches the actionUrl from the most
            // recent render.
            actionListener?.onAction(ComponentView.Action.FetchUrl(component.actionUrl))

        }
    }
}
