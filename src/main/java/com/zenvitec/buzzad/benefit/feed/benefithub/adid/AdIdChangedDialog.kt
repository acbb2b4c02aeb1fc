/*
 * Shows a full-width confirmation dialog with rounded corners and reports the user's choice to an
 * optional listener. Content is inflated and bound in show(), not onCreate, so each show call
 * rebuilds the view. The close button and cancel both report "no", and confirm reports "yes".
 * While listener is null, choices are dropped without notice.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.adid

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.zenvitec.booster.internal.library.ui.toPxFloat
import com.zenvitec.buzzad.benefit.presentation.feed.databinding.ZenvitecFeedFragmentBenefitHubAdIdChangedDialogBinding
import com.zenvitec.buzzresource.R

class AdIdChangedDialog(context: Context) : Dialog(context) {

    interface AdIdChangedDialogListener {
        fun onAdIdChangedDialogDismissedWithNo()
        fun onAdIdChangedDialogDismissedWithYes()
    }

    var listener: AdIdChangedDialogListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Outside touches are ignored, but the back key still cancels, which reaches
        // onDialogCancelled.
        setCanceledOnTouchOutside(false)
        setCancelable(true)

        // Transparent window background lets the rounded drawable on rootView show its corners.
        window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    override fun show() {
        super.show()
        // Copying the current attributes keeps the other window fields and changes only the width.
        val params = WindowManager.LayoutParams().apply {
            copyFrom(window?.attributes)
            width = ViewGroup.LayoutParams.MATCH_PARENT
        }
        window?.attributes = params

        val binding = ZenvitecFeedFragmentBenefitHubAdIdChangedDialogBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }

        binding.run {
            rootView.run {
                val background = GradientDrawable().also {
                    // The radius is 16 passed through toPxFloat with the dialog's context.
                    it.cornerRadius = 16.toPxFloat(context)
                    it.setColor(ContextCompat.getColor(context, R.color.zenvitec_benefit_hub_background_default))
                }

                this.background = background
            }

            closeButton.setOnClickListener(::onNoButtonClick)
            confirmButton.setOnClickListener(::onYesButtonClick)
        }

        // Button clicks call dismiss(), which does not fire this cancel listener, so each path
        // reports only once.
        setOnCancelListener(::onDialogCancelled)
    }

    /**
     * Cancel already closes the dialog, so no dismiss() call is needed here.
     */
    private fun onDialogCancelled(p0: DialogInterface?) {
        listener?.onAdIdChangedDialogDismissedWithNo()
    }

    private fun onNoButtonClick(v: View) {
        listener?.onAdIdChangedDialogDismissedWithNo()
        dismiss()
    }

    private fun onYesButtonClick(v: View) {
        listener?.onAdIdChangedDialogDismissedWithYes()
        dismiss()
    }
}
