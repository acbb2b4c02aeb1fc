/*
 * Shows a cancelable dialog with a transparent background that displays a PopUpComponent's title,
 * label, image and confirm button, and records a page-visit event. onCreate injects imageLoader.
 * show(component) first calls Dialog.show, which runs onCreate on the first show, then widens the
 * window, inflates a new binding, fills it and tracks the visit under pageName. Tapping the
 * confirm button only dismisses the dialog.
 */
package com.zenvitec.booster.internal.feature.component

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import com.zenvitec.booster.databinding.BstPopUpDialogBinding
import com.zenvitec.booster.external.BuzzBooster
import com.zenvitec.booster.internal.feature.userevent.UserEventTracker
import com.zenvitec.booster.internal.feature.userevent.UserEventType
import com.zenvitec.booster.internal.feature.userevent.UserEventValueKey
import com.zenvitec.booster.internal.library.imageloader.ImageLoader

internal class PopUpDialog(context: Context) : Dialog(context) {
    lateinit var imageLoader: ImageLoader

    var pageName = "pop_up_dialog"

    private fun bindContent(binding: BstPopUpDialogBinding, component: PopUpComponent) {
        binding.title.text = component.title
        binding.label.text = component.label
        binding.confirmButton.text = component.buttonText

        imageLoader.loadImageIntoAmbiguousSizeImage(binding.imageView, component.imageUrl)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injected before super.onCreate so that imageLoader is set by the time show() reaches
        // bindContent.
        BuzzBooster.buzzBoosterComponent.inject(this)
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    fun show(popUpComponent: PopUpComponent) {
        // Must come before bindContent, because Dialog.show triggers onCreate, and onCreate is
        // where imageLoader is injected.
        super.show()

        val lp = WindowManager.LayoutParams()
        // Copies the current window attributes so that only the width changes, to MATCH_PARENT.
        lp.copyFrom(window?.attributes)
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        window?.attributes = lp

        // A new binding is inflated on each show call, so content from an earlier show is replaced
        // rather than merged.
        val binding = BstPopUpDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)

        bindContent(binding, popUpComponent)
        bindConfirmButton(binding)

        // Tracked on every show call; pageName is a public var, so callers can change it before
        // calling show.
        UserEventTracker.track(
            UserEventType.PAGE_VISIT,
            mapOf(
                UserEventValueKey.PAGE_NAME to pageName
            )
        )
    }

    private fun bindConfirmButton(binding: BstPopUpDialogBinding) {
        binding.confirmButton.setOnClickListener {
            dismiss()
        }
    }
}
