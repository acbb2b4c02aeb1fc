/*
 * Single TextView that shows the given result text centred at 18sp, in the brand's primary colour
 * on its secondary variant colour. Calling renderView again restyles it.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.scratch

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme

/**
 * The face under the scratch layer: the lottery result in the brand's colours.
 */
internal class ScratchBackView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    fun renderView(resultText: String, brandColorTheme: BrandColorTheme) {
        text = resultText
        gravity = Gravity.CENTER
        // The float setter takes scaled pixels, so the text follows the user's font size setting.
        textSize = 18f
        setTextColor(brandColorTheme.getPrimaryColor(context))
        setBackgroundColor(brandColorTheme.getSecondaryVariantColor(context))
    }
}
