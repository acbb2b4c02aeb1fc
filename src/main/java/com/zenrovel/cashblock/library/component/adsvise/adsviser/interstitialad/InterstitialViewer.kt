/*
 * Shows a given ad view inside an AlertDialog built on a lazily inflated view binding. Instances
 * come only from create, whose construction clears the binding's container, inserts the ad view
 * and wires the close button to dismiss. show sets whether the dialog can be cancelled, displays
 * it and reports the result through a callback. If showing fails, the dismiss callback still runs
 * and the error is logged. dismiss notifies the callback before closing the dialog.
 */
package com.zenrovel.cashblock.library.component.adsvise.adsviser.interstitialad

import android.app.Activity
import android.app.AlertDialog
import android.view.LayoutInflater
import android.view.View
import com.zenrovel.cashblock.library.component.adsvise.AdsviseSettings
import com.zenrovel.cashblock.library.component.adsvise.R
import com.zenrovel.cashblock.library.component.adsvise.databinding.AcbLibraryComponentAdsviseViewerInterstitialBinding

class InterstitialViewer private constructor(
    private val activity: Activity,
    adView: View,
    private val actionDismiss: DismissActionCallback
) {
    private val sourceName = "InterstitialViewer"

    private val vb: AcbLibraryComponentAdsviseViewerInterstitialBinding by lazy {
        AcbLibraryComponentAdsviseViewerInterstitialBinding.inflate(LayoutInflater.from(activity))
    }
    private val builder: AlertDialog by lazy {
        AlertDialog.Builder(activity, R.style.AdsviseContainer)
            .setView(vb.root)
            .create()
    }

    init {
        // Clearing first leaves the container holding only this ad view.
        vb.adsviseContainer.removeAllViews()
        vb.adsviseContainer.addView(adView)

        vb.adsviseContainerClose.setOnClickListener {
            dismiss()
        }
    }

    fun dismiss() {
        actionDismiss.onDismiss()
        builder.dismiss()
    }

    fun show(cancelable: Boolean, blockCallback: (Boolean) -> Unit) {
        try {
            builder.setCancelable(cancelable)
            builder.show()
            blockCallback(true)
        } catch (e: Exception) {
            // A failed show still runs the dismiss callback, then reports false.
            actionDismiss.onDismiss()
            AdsviseSettings.pixel.error(e, sourceName) { "show { cancelable: $cancelable }" }
            blockCallback(false)
        }
    }

    fun isAppeared(): Boolean {
        return builder.isShowing
    }

    interface DismissActionCallback {
        fun onDismiss()
    }

    companion object {
        fun create(
            activity: Activity,
            adView: View,
            actionDismiss: DismissActionCallback
        ): InterstitialViewer {
            return InterstitialViewer(activity, adView, actionDismiss)
        }
    }
}
