/*
 * Shows a themed permission dialog whose title, message and allow-permission texts come from the
 * data class fields, with the primary color tinting the switch image and both buttons. show
 * inflates the binding, builds the AlertDialog first, then wires the button listeners, which need
 * that dialog so they can dismiss it. Button clicks report to the listener and then dismiss the
 * dialog. A back press or outside touch goes through the cancel listener instead.
 */
package com.zenvitec.buzzad.benefit.permission.presentation

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View

import androidx.annotation.ColorInt
import androidx.core.widget.ImageViewCompat

import com.zenvitec.buzzad.benefit.base.R
import com.zenvitec.buzzad.benefit.base.databinding.BuzzBaseViewPermissionDialogBinding

internal data class PermissionAlertDialog(
    val textTitle: String,
    val textMessage: String,
    val textMessageAllowPermission: String,
    @ColorInt val colorPrimary: Int,
) {

    interface DialogEventListener {
        fun onPositiveButtonClick()
        fun onNegativeButtonClick()
        fun onCancel()
    }

    fun show(
        context: Context,
        dialogEventListener: DialogEventListener,
    ) {
        val inflater = LayoutInflater.from(context)
        val binding = BuzzBaseViewPermissionDialogBinding.inflate(inflater)

        // The dialog must exist before the button listeners are attached below, because those
        // listeners close over it; setCancelable(true) is what lets the cancel path fire.
        val dialog = AlertDialog.Builder(
            context,
            R.style.BuzzBase_Theme_Zenvitec_PermissionDialog
        )
            .setView(binding.root)
            .setCancelable(true)
            .setOnCancelListener { handleCancel(dialogEventListener, it) }
            .create()

        binding.textTitle.text = textTitle
        binding.textMessage.text = textMessage
        binding.textMessageAllowPermission.text = textMessageAllowPermission

        // One color state list built from colorPrimary applies to every state of the switch image.
        ImageViewCompat.setImageTintList(binding.allowPermissionSwitch, ColorStateList.valueOf(colorPrimary))
        binding.positiveButton.apply {
            setTextColor(colorPrimary)
            setOnClickListener { handlePositiveClick(dialogEventListener, dialog, it) }
        }
        binding.negativeButton.apply {
            setTextColor(colorPrimary)
            setOnClickListener { handleNegativeClick(dialogEventListener, dialog, it) }
        }

        dialog.show()
    }

    /**
     * The listener runs before dismiss, so its callback still sees the dialog showing; dismiss
     * does not trigger the cancel listener, so a button click never also reports onCancel.
     */
    private fun handlePositiveClick(
        dialogEventListener: DialogEventListener,
        dialog: AlertDialog,
        it: View
    ) {
        dialogEventListener.onPositiveButtonClick()
        dialog.dismiss()
    }

    private fun handleNegativeClick(
        dialogEventListener: DialogEventListener,
        dialog: AlertDialog,
        it: View
    ) {
        dialogEventListener.onNegativeButtonClick()
        dialog.dismiss()
    }

    /**
     * Reached only on cancellation, for example by back press or outside touch; the dialog closes
     * itself, so nothing is dismissed here.
     */
    private fun handleCancel(
        dialogEventListener: DialogEventListener,
        it: DialogInterface
    ) {
        dialogEventListener.onCancel()
    }
}
