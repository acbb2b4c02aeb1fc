/*
 * A component view that shows an error message text from its binding layout. When rendered as a
 * campaign component it ignores the component data, theme and listener, applies only the given
 * layout params and shows a fixed string resource; callers can change the text afterwards through
 * either setMessage overload.
 */
package com.zenvitec.booster.internal.library.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout

import com.zenvitec.booster.R
import com.zenvitec.booster.databinding.BstErrorViewBinding
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignComponent
import com.zenvitec.booster.internal.feature.component.ComponentView

internal class ErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ComponentView {
    private val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    /**
     * Inflating with attachToParent true adds the layout's views directly under this
     * ConstraintLayout.
     */
    private val binding = BstErrorViewBinding.inflate(inflater, this, true)

    override fun renderView(component: CampaignComponent, params: ViewGroup.LayoutParams?, brandColorTheme: BrandColorTheme, listener: ComponentView.ActionListener?) {
        layoutParams = params
        setMessage(R.string.bst_suggest_update_message)
    }

    fun setMessage(message: String) {
        binding.errorMessageTextView.text = message
    }

    fun setMessage(@StringRes messageResourceId: Int) {
        binding.errorMessageTextView.setText(messageResourceId)
    }
}
