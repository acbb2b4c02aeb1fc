/*
 * Builds a tooltip bubble that floats over the screen in a PopupWindow next to an anchor view,
 * with a small tail image on its top or bottom edge. The Builder gathers the options and calls the
 * private constructor, then applies colors; the init block inflates the layout into this view,
 * configures the popup and picks the tail. show() sets the text, measures this view, places the
 * popup above or below the anchor and can start a dismiss timer. Pending timers live in a
 * CompositeDisposable, which is cleared when the view leaves its window.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.CompositeDisposable
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import com.zenvitec.booster.R
import com.zenvitec.booster.internal.feature.userevent.UserEventTracker
import com.zenvitec.booster.internal.feature.userevent.UserEventType
import com.zenvitec.booster.internal.library.ui.ViewUtil
import io.reactivex.Single
import java.util.concurrent.TimeUnit

/**
 * A [ConstraintLayout] that can be used as mimic tooltip
 *
 * Tooltips can be shown in two ways, at the top of the anchor view or at the bottom
 * You can create your custom tooltip view by the [TooltipView.Builder] class
 */
@SuppressLint("ViewConstructor")
internal class TooltipView private constructor(
    context: Context,
    private val tailPosition: TailPosition,
    private val horizontalBias: Float,
    private val autoDismiss: Boolean,
    animated: Boolean
) : ConstraintLayout(context) {
    /**
     * Declared before the init block so that it already exists when init configures it, since
     * Kotlin runs property initializers and init blocks in declaration order.
     */
    private val popupWindow: PopupWindow = PopupWindow(context)
    private val contentView: View
    private val container: ConstraintLayout
    private val tooltipTextView: TextView
    private val topTailView: ImageView
    private val bottomTailView: ImageView
    /**
     * Holds the auto-dismiss timer subscriptions so they can be cancelled in onDetachedFromWindow.
     */
    private val disposables = CompositeDisposable()

    /**
     * TOP shows the upper tail and places the tooltip below the anchor; BOTTOM shows the lower
     * tail and places it above the anchor.
     */
    enum class TailPosition {
        TOP,
        BOTTOM
    }

    /**
     * Emits the tracking event on every call, even when the popup is already showing.
     */
    fun show(anchorView: View, message: String) {
        UserEventTracker.track(UserEventType.TOOLTIP_SHOW)

        handleAutoDismiss()
        tooltipTextView.text = message

        val position = calculatePosition(anchorView)
        // When the popup is already open, the call only updates the text and adds a timer; the
        // window keeps its earlier position.
        if (!popupWindow.isShowing) {
            popupWindow.showAtLocation(
                anchorView, Gravity.NO_GRAVITY, position.first, position.second
            )
        }
    }

    /**
     * Returns screen coordinates for the popup's top-left corner, aligned with the anchor's left
     * edge. For example, with BOTTOM, an anchor top of 500 and a measured height of 120, y is 380,
     * so the bubble ends exactly at the anchor's top edge.
     */
    private fun calculatePosition(view: View): Pair<Int, Int> {
        val anchorLocation = IntArray(2)
        view.getLocationOnScreen(anchorLocation)
        val anchorRect = Rect(
            anchorLocation[0],
            anchorLocation[1],
            anchorLocation[0] + view.width,
            anchorLocation[1] + view.height
        )

        // The view has not been laid out before the popup shows, so it must be measured here or
        // measuredHeight would be stale or zero when the BOTTOM case subtracts it.
        measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)

        val x = anchorRect.left
        val y: Int = when (tailPosition) {
            TailPosition.TOP -> anchorRect.bottom
            TailPosition.BOTTOM -> anchorRect.top - measuredHeight
        }

        return Pair(x, y)
    }

    /**
     * Each call schedules its own 3000 ms timer. The timer runs on the io scheduler and the
     * dismiss is delivered on the main thread, because PopupWindow must be touched from the UI
     * thread.
     */
    private fun handleAutoDismiss() {
        if (autoDismiss) {
            // Errors of the dismiss timer are ignored
            val observable = Single.timer(AUTO_DISMISS_DELAY_TIME, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ popupWindow.dismiss() }, { })
            disposables.add(observable)
        }
    }

    /**
     * Makes exactly one tail visible and moves it sideways by the configured bias.
     */
    private fun setTailView(position: TailPosition) {
        when (position) {
            TailPosition.TOP -> {
                topTailView.visibility = VISIBLE
                bottomTailView.visibility = GONE
                setTailBias(topTailView, horizontalBias)
            }
            TailPosition.BOTTOM -> {
                topTailView.visibility = GONE
                bottomTailView.visibility = VISIBLE
                setTailBias(bottomTailView, horizontalBias)
            }
        }
    }

    /**
     * The tails are tinted with the bubble's background color so they match it visually.
     */
    private fun applyColors(@ColorRes backgroundColorRes: Int, @ColorRes textColorRes: Int) {
        val textColor = ContextCompat.getColor(context, textColorRes)
        tooltipTextView.setTextColor(textColor)
        with(ViewUtil) { tooltipTextView.changeBackgroundColor(backgroundColorRes) }

        val tailColor = ContextCompat.getColor(context, backgroundColorRes)
        bottomTailView.setColorFilter(tailColor)
        topTailView.setColorFilter(tailColor)
    }

    /**
     * Copies the container's current constraints, changes only the tail's horizontal bias and
     * writes them back. In ConstraintLayout, 0 pushes the tail to the start side, 1 to the end
     * side and 0.5 centers it.
     */
    private fun setTailBias(tailView: ImageView, bias: Float) {
        val set = ConstraintSet()
        set.clone(container)
        set.setHorizontalBias(tailView.id, bias)
        set.applyTo(container)
    }

    /**
     * The popup has no background and receives no touches or focus, so the screen underneath keeps
     * handling input while it is shown.
     */
    private fun setupPopupWindow() {
        popupWindow.contentView = contentView
        popupWindow.setBackgroundDrawable(null)
        popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.isOutsideTouchable = true
        popupWindow.isTouchable = false
        popupWindow.isFocusable = false
    }

    /**
     * Because this view is the popup's content, dismissing the popup detaches it. clear() cancels
     * pending timers but leaves the container usable for later show() calls.
     */
    override fun onDetachedFromWindow() {
        disposables.clear()
        super.onDetachedFromWindow()
    }

    /**
     * Defaults are a bottom tail, a centered tail, no auto-dismiss, no animation and the library's
     * default colors.
     */
    class Builder(val context: Context) {
        private var tailPosition: TailPosition = TailPosition.BOTTOM
        private var horizontalBias = 0.5f
        private var autoDismissEnabled = false

        @ColorRes
        private var backgroundColorRes = R.color.bst_background_default

        @ColorRes
        private var textColorRes = R.color.bst_text_filter_overlay
        private var animated = false

        /**
         * Colors are not constructor parameters, so they are applied to the finished view right
         * after construction.
         */
        fun build(): TooltipView {
            return TooltipView(
                context,
                tailPosition,
                horizontalBias,
                autoDismissEnabled,
                animated
            ).apply {
                applyColors(backgroundColorRes, textColorRes)
            }
        }

        fun tailPosition(tailPosition: TailPosition): Builder {
            this.tailPosition = tailPosition
            return this
        }

        fun horizontalBias(bias: Float): Builder {
            horizontalBias = bias
            return this
        }

        fun autoDismiss(autoDismiss: Boolean): Builder {
            autoDismissEnabled = autoDismiss
            return this
        }

        fun backgroundColorRes(@ColorRes colorRes: Int): Builder {
            backgroundColorRes = colorRes
            return this
        }

        fun textColorRes(@ColorRes colorRes: Int): Builder {
            textColorRes = colorRes
            return this
        }

        fun animation(isAnimated: Boolean): Builder {
            animated = isAnimated
            return this
        }
    }

    companion object {
        private const val AUTO_DISMISS_DELAY_TIME = 3000L
    }

    /**
     * Runs after popupWindow and disposables are initialized. It assigns the view fields before
     * setupPopupWindow and setTailView read them.
     */
    init {
        // View.inflate with a non-null root attaches the layout to this view and returns the root,
        // so contentView is this TooltipView itself.
        contentView = inflate(context, R.layout.bst_tooltip_layout, this)
        container = contentView.findViewById(R.id.constraintLayout)
        tooltipTextView = contentView.findViewById(R.id.tooltipTextView)
        topTailView = contentView.findViewById(R.id.topTailView)
        bottomTailView = contentView.findViewById(R.id.bottomTailView)

        setupPopupWindow()
        setTailView(tailPosition)
        if (animated) {
            popupWindow.animationStyle = R.style.bst_popup_window_animation
        }
    }
}
