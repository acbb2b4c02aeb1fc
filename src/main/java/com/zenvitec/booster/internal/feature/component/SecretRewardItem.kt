/*
 * Renders one reward tile with a title, an image and a pill-shaped button whose colors, outline
 * and clickability depend on the reward state. renderView fills the inflated layout. In the
 * enabled state it also wires a click that records a user event and passes a FetchUrl action to
 * the listener. A touch listener plays a short fade-and-shrink animation on press and release.
 * pressAnimator is shared by press, release and detach, so starting one animation cancels the one
 * before it.
 */
package com.zenvitec.booster.internal.feature.component

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zenvitec.booster.R
import com.zenvitec.booster.databinding.BstSecretRewardItemBinding
import com.zenvitec.booster.external.BuzzBooster
import com.zenvitec.booster.internal.feature.userevent.UserEventTracker
import com.zenvitec.booster.internal.library.imageloader.ImageLoader
import com.zenvitec.booster.internal.library.ui.toPxFloat
import com.zenvitec.booster.internal.library.ui.toPxInt

class SecretRewardItem : ConstraintLayout {

    /**
     * Holds the latest press or release animator so the next touch, or detaching the view, can
     * cancel it before it writes alpha and scale again.
     */
    private var pressAnimator: ObjectAnimator? = null

    lateinit var imageLoader: ImageLoader
    private val binding: BstSecretRewardItemBinding = BstSecretRewardItemBinding.inflate(
        LayoutInflater.from(context),
        this,
        true,
    )

    init {
        // Fills imageLoader, which must be set before renderView gets a non-empty imageUrl; it
        // runs after the binding above has inflated the layout.
        BuzzBooster.buzzBoosterComponent.inject(this)
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
    )

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops a running fade so it no longer updates a view that has left the window.
        pressAnimator?.cancel()
    }

    private fun animatePress(view: View) {
        pressAnimator?.cancel()
        pressAnimator = ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0.5f).apply {
            duration = 100
            interpolator = AccelerateInterpolator()
            addUpdateListener {
                // Scale follows alpha: 1.0 -> 0.95 as the view fades to half.
                val scale = 1 - (1 - it.animatedValue as Float) / 10
                view.scaleX = scale
                view.scaleY = scale
            }
            start()
        }
    }

    private fun animateRelease(view: View) {
        // Cancelling first keeps an unfinished press animation from fighting this one over alpha;
        // the release always starts from 0.5 back to 1.
        pressAnimator?.cancel()
        pressAnimator = ObjectAnimator.ofFloat(view, View.ALPHA, 0.5f, 1f).apply {
            duration = 100
            interpolator = AccelerateInterpolator()
            addUpdateListener {
                val scale = 1 - (1 - it.animatedValue as Float) / 10
                view.scaleX = scale
                view.scaleY = scale
            }
            start()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    fun renderView(
        imageRes: Int,
        imageUrl: String?,
        title: String,
        state: SecretRewardComponent.State,
        buttonText: String,
        buttonColor: Int,
        backgroundColor: Int,
        actionListener: ComponentView.ActionListener?,
        actionUrl: String,
        attendanceCount: Int,
    ) {
        binding.title.text = title
        // A null or empty URL falls back to the bundled drawable resource; any other value goes
        // through imageLoader.
        if (imageUrl.isNullOrEmpty()) {
            binding.image.setImageResource(imageRes)
        } else {
            imageLoader.loadImage(binding.image, imageUrl)
        }
        when (state) {
            SecretRewardComponent.State.Disabled -> {
                binding.rewardButton.text = buttonText
                binding.rewardButton.background = GradientDrawable().apply {
                    // A 1000dp radius is far more than half the button's height, so the corners
                    // round fully into a pill shape.
                    cornerRadius = toPxFloat(1000, context)
                    setColor(ContextCompat.getColor(context, R.color.bst_background_muted))
                }
                binding.root.background = GradientDrawable().apply {
                    cornerRadius = toPxFloat(12, context)
                    setColor(backgroundColor)
                }
                // setOnClickListener makes the view clickable again, so isClickable is set to
                // false only after it; the empty listener replaces any click handler from an
                // earlier enabled render.
                binding.root.setOnClickListener {}
                binding.root.isClickable = false
            }

            SecretRewardComponent.State.Enabled -> {
                binding.rewardButton.text = buttonText
                binding.rewardButton.setTextColor(ContextCompat.getColor(context, R.color.bst_text_overlay))
                binding.rewardButton.background = GradientDrawable().apply {
                    cornerRadius = toPxFloat(1000, context)
                    setColor(buttonColor)
                }
                binding.root.background = GradientDrawable().apply {
                    cornerRadius = toPxFloat(12, context)
                    setColor(backgroundColor)
                    setStroke(toPxInt(2, context), buttonColor)
                }
                binding.root.setOnClickListener {
                    // The event name carries the count, e.g. attendanceCount 3 gives
                    // "bb_secret_attendance_3".
                    UserEventTracker.track("bb_secret_attendance_$attendanceCount")
                    actionListener?.onAction(ComponentView.Action.FetchUrl(actionUrl))
                }
                binding.root.isClickable = true
                binding.root.setOnTouchListener { view, event ->
                    if (view.isClickable) {
                        when (event.action) {
                            MotionEvent.ACTION_DOWN -> animatePress(view)
                            MotionEvent.ACTION_UP -> {
                                animateRelease(view)
                                // The listener returns true and consumes the event, so the normal
                                // click dispatch never runs; performClick is called here to fire
                                // the click listener.
                                view.performClick()
                            }

                            MotionEvent.ACTION_CANCEL -> animateRelease(view)
                        }
                    }
                    // Every touch event is consumed, even when the view is not clickable.
                    true
                }
            }

            SecretRewardComponent.State.Rewarded -> {
                binding.rewardButton.text = buttonText
                binding.rewardButton.setTextColor(ContextCompat.getColor(context, R.color.bst_text_overlay))
                binding.rewardButton.background = GradientDrawable().apply {
                    cornerRadius = toPxFloat(1000, context)
                    setColor(buttonColor)
                }
                // The dimmed button marks the reward as already claimed; the root has no stroke
                // and no click.
                binding.rewardButton.alpha = 0.6f
                binding.root.background = GradientDrawable().apply {
                    cornerRadius = toPxFloat(12, context)
                    setColor(backgroundColor)
                }
                binding.root.setOnClickListener {}
                binding.root.isClickable = false
            }

            else -> {}
        }
    }

    companion object
}
