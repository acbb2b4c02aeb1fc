package com.zenvitec.booster.internal.library.ui

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar
import com.zenvitec.booster.databinding.BstToastBinding
import com.zenvitec.booster.internal.feature.campaign.domain.model.ToastComponent

/**
 * A short message shown at the bottom of the screen that holds [view].
 */
internal class CustomToast(private val view: View) {

    fun show(message: String, backgroundColor: Int? = null) {
        val snackbar = Snackbar.make(view, "", Snackbar.LENGTH_SHORT)
        val layout = snackbar.view as Snackbar.SnackbarLayout
        val binding = BstToastBinding.inflate(LayoutInflater.from(view.context))
        binding.snackBarText.text = message
        backgroundColor?.let { binding.snackBarParent.setCardBackgroundColor(it) }
        layout.setBackgroundColor(Color.TRANSPARENT)
        layout.setPadding(0, 0, 0, 0)
        layout.addView(binding.root, 0)
        snackbar.show()
    }

    fun show(@StringRes messageId: Int) {
        show(view.context.getString(messageId))
    }

    /**
     * An unreadable colour string leaves the default background.
     */
    fun show(component: ToastComponent) {
        show(component.text, runCatching { Color.parseColor(component.color) }.getOrNull())
    }
}
