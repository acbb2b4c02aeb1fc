/*
 * Shows a dimmed, full-width dialog pinned to the screen bottom, built from a
 * BottomSheetComponent. onCreate injects the navigator and image loader and styles the window.
 * show calls super.show first, which runs onCreate on the first show, and then binds content and
 * click listeners. With items, each row navigates through activityNavigator and logs a click
 * event. Without items, a confirm button just closes the sheet. Every show is logged as a user
 * event.
 */
package com.zenvitec.booster.internal.feature.component

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.zenvitec.booster.R
import com.zenvitec.booster.databinding.BstBottomSheetDialogBinding
import com.zenvitec.booster.databinding.BstBottomSheetDialogItemBinding
import com.zenvitec.booster.external.BuzzBooster
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.userevent.UserEventTracker
import com.zenvitec.booster.internal.feature.userevent.UserEventType
import com.zenvitec.booster.internal.feature.userevent.UserEventValueKey
import com.zenvitec.booster.internal.library.android.ActivityNavigator
import com.zenvitec.booster.internal.library.imageloader.ImageLoader
import com.zenvitec.booster.internal.library.ui.DividerView
import com.zenvitec.booster.internal.library.ui.UpperCornerRoundDrawable
import com.zenvitec.booster.internal.library.ui.ViewUtil
import com.zenvitec.booster.internal.library.ui.toPxFloat
import com.zenvitec.booster.internal.library.ui.toPxInt
import javax.inject.Inject

internal class BottomSheetDialog(private val context: Context) :
    Dialog(context, R.style.bst_bottom_sheet_dialog_style) {
    /**
     * Filled only by the inject call in onCreate, so reading it before onCreate has run throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var activityNavigator: ActivityNavigator

    @Inject
    lateinit var imageLoader: ImageLoader

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must stay ahead of any use of activityNavigator or imageLoader, since both are lateinit
        // and set only here.
        BuzzBooster.buzzBoosterComponent.inject(this)
        super.onCreate(savedInstanceState)

        // Tapping the dimmed area or pressing back dismisses the sheet.
        setCanceledOnTouchOutside(true)
        setCancelable(true)

        window?.let {
            it.setBackgroundDrawableResource(R.color.bst_dimmer_base)
            it.setWindowAnimations(R.style.bst_bottom_sheet_dialog_animation)
        }
    }

    fun show(bottomSheetComponent: BottomSheetComponent, brandColorTheme: BrandColorTheme) {
        // On first show this runs onCreate, which injects the dependencies bindContent needs, so
        // it has to come before binding.
        super.show()

        val windowAttributes: WindowManager.LayoutParams = WindowManager.LayoutParams()
        // Starts from the current window attributes so that only width and gravity change.
        windowAttributes.copyFrom(window?.attributes)
        windowAttributes.width = WindowManager.LayoutParams.MATCH_PARENT
        windowAttributes.gravity = Gravity.BOTTOM
        window?.attributes = windowAttributes

        val binding = BstBottomSheetDialogBinding.inflate(layoutInflater)
        // A new binding is inflated on every show, replacing any earlier content view.
        setContentView(binding.root)

        bindContent(binding, bottomSheetComponent, brandColorTheme)
        bindClickListeners(binding)
        UserEventTracker.track(UserEventType.BOTTOM_SHEET_SHOW)
    }

    private fun bindContent(
        binding: BstBottomSheetDialogBinding,
        component: BottomSheetComponent,
        theme: BrandColorTheme,
    ) {
        binding.label.text = component.label
        binding.title.text = component.title
        binding.confirmButton.text = component.buttonText

        binding.confirmButton.background =
            GradientDrawable().apply {
                cornerRadius = 8.toPxFloat(context)
                setColor(theme.getPrimaryColor(context))
            }

        binding.bottomSheetLayout.background =
            UpperCornerRoundDrawable(
                ContextCompat.getColor(
                    context,
                    R.color.bst_background_default_container,
                ),
                8.toPxFloat(context),
            )

        // The top image plays its animated GIF once, with a loop count of 1.
        imageLoader.loadAnimatedGifWithLoopCount(binding.imageView, component.imageResourceId, 1)

        // Exactly one of the two buttons is visible: close when there are items, confirm when
        // there are none (and then the empty item container is hidden too).
        if (component.items.isNotEmpty()) {
            binding.closeButton.visibility = View.VISIBLE
            binding.confirmButton.visibility = View.GONE
        } else {
            binding.closeButton.visibility = View.GONE
            binding.confirmButton.visibility = View.VISIBLE
            binding.itemContainer.visibility = View.GONE
        }

        component.items.forEach { item ->
            if (binding.itemContainer.childCount != 0) {
                val divider = DividerView(context)
                // The divider is 1dp tall and full width, with 20dp side margins and 4dp above and
                // below.
                val layoutParams =
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        1.toPxInt(context),
                    )
                layoutParams.leftMargin = 20.toPxInt(context)
                layoutParams.rightMargin = 20.toPxInt(context)
                layoutParams.topMargin = 4.toPxInt(context)
                layoutParams.bottomMargin = 4.toPxInt(context)
                divider.layoutParams = layoutParams
                binding.itemContainer.addView(divider)
            }

            val itemBinding = BstBottomSheetDialogItemBinding.inflate(layoutInflater)
            itemBinding.label.text = item.label
            itemBinding.title.text = item.title
            itemBinding.button.text = item.buttonText
            with(ViewUtil) { itemBinding.button.changeBackgroundTint(theme.getPrimaryColor(context)) }
            imageLoader.loadImage(itemBinding.icon, item.iconUrl)
            // The icon background must be a LayerDrawable whose shape_circle layer is a
            // GradientDrawable, or these casts throw ClassCastException. The circle is filled with
            // the subtle background color.
            val layerDrawable = itemBinding.icon.background as LayerDrawable
            (layerDrawable.findDrawableByLayerId(R.id.shape_circle) as GradientDrawable).setColor(
                ContextCompat.getColor(context, R.color.bst_background_subtle)
            )

            // Each row's listener captures its own item, so the handler gets that item's
            // destination and index.
            itemBinding.root.setOnClickListener { onItemClicked(component, item, it) }
            binding.itemContainer.addView(itemBinding.root)
        }

        // An empty label hides its text view, while an empty title stays visible.
        if (component.label.length == 0) {
            binding.label.visibility = View.GONE
        }
    }

    private fun bindClickListeners(binding: BstBottomSheetDialogBinding) {
        binding.confirmButton.setOnClickListener { onConfirmClicked(it) }
        binding.closeButton.setOnClickListener { onCloseClicked(it) }
    }

    /**
     * Confirm and close only dismiss; neither navigates nor logs an event.
     */
    private fun onConfirmClicked(view: View) {
        dismiss()
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun onItemClicked(
        component: BottomSheetComponent,
        item: BottomSheetComponent.Item,
        view: View,
    ) {
        // The navigator looks destinations up through a lambda over the item's map, and a missing
        // key yields null.
        activityNavigator.navigate(context, { item.destinationMap[it] })
        // INDEX comes from indexOf, which uses data class equality, so two equal items both report
        // the first one's position.
        UserEventTracker.track(
            UserEventType.BOTTOM_SHEET_ITEM_CLICK,
            mapOf(
                UserEventValueKey.INDEX to component.items.indexOf(item),
                UserEventValueKey.TARGET to
                    activityNavigator.getTarget {
                        item.destinationMap[it]
                    },
            )
        )
    }

    companion object
}
