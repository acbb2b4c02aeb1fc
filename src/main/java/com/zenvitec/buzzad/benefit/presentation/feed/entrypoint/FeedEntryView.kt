/*
 * Opens the feed page whenever the user taps this container. Taps arrive by two routes: the click
 * listener on the view itself, and a gesture detector fed from onInterceptTouchEvent, which also
 * sees touches headed for child views. Construction reads the feed config from the global
 * BuzzAdBenefitBase config and throws if none is set. A pre-draw listener registered at
 * construction checks visibility on each draw pass and removes itself once the view is on screen
 * with window focus.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.entrypoint

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ViewTreeObserver
import android.widget.FrameLayout

import androidx.core.view.GestureDetectorCompat
import androidx.core.view.ViewCompat

import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase
import com.zenvitec.buzzad.benefit.presentation.feed.BuzzAdFeed
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig
import com.zenvitec.buzzad.benefit.presentation.feed.R
import com.zenvitec.buzzad.benefit.presentation.navigation.EntryPoint
import com.zenvitec.lib.BuzzLog

/**
 * FeedEntryView is used to open [BuzzAdFeed] page when clicked
 * [feedConfig] should not be null to use this view.
 */
class FeedEntryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Returns true so no draw pass is cancelled; it stays registered until checkVisibility removes
     * it.
     */
    private val preDrawListener: ViewTreeObserver.OnPreDrawListener = createPreDrawListener()

    private val gestureListener = object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            handleClick()
            return super.onSingleTapConfirmed(e)
        }
    }

    /**
     * Read from the zenvitecFeedEntryViewName XML attribute and used as the entry point postfix on
     * every open, so a later change applies to the next tap.
     */
    var feedEntryViewName: String?

    private val feedConfig: FeedConfig

    private val gestureDetector: GestureDetectorCompat

    init {
        feedEntryViewName = readEntryViewName(context, attrs)

        // The cast runs after the null check, so a missing config throws IllegalStateException and
        // a config of another type throws ClassCastException.
        feedConfig = (BuzzAdBenefitBase.getInstance().config.feedConfig
            ?: throw IllegalStateException("Default feed config is not set. Please set feed config using BuzzAdBenefitConfig.Builder")) as FeedConfig

        viewTreeObserver.addOnPreDrawListener(preDrawListener)
        setOnClickListener {
            BuzzLog.d(TAG, "onClick $this ")
            handleClick()
        }
        gestureDetector = GestureDetectorCompat(context, gestureListener)

    }

    private fun createPreDrawListener(): ViewTreeObserver.OnPreDrawListener {
        return ViewTreeObserver.OnPreDrawListener {
            checkVisibility()
            true
        }
    }

    private fun readEntryViewName(context: Context, attrs: AttributeSet?): String? {
        val typedArray = context.theme
                .obtainStyledAttributes( attrs, R.styleable.ZenvitecFeedEntryView, 0, 0)
        try {
            // getString gives null when the attribute is absent, including when attrs is null; the
            // finally block recycles the array on both paths.
            return typedArray.getString(R.styleable.ZenvitecFeedEntryView_zenvitecFeedEntryViewName)
        } finally {
            typedArray.recycle()
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
            // The detector only observes here; returning the super result leaves the touch stream
            // with the children.
            gestureDetector.onTouchEvent(ev)
            return super.onInterceptTouchEvent(ev)
    }

    private val customEntryPointName: String?
        get() {
            val entryPointName = feedEntryViewName
            return if (entryPointName.isNullOrEmpty()) {
                null
            } else {
                entryPoint.name
            }
        }

    /**
     * Built fresh on each access, so it reflects the current feedEntryViewName.
     */
    private val entryPoint: EntryPoint
        get() = EntryPoint(type = EntryPoint.Type.CUSTOM_ENTRY_POINT, namePostfix = feedEntryViewName)

    private fun openFeed() {
        // A new navigator is made per tap, and its entry point is set before open so open uses
        // this view's entry point.
        BuzzAdFeed.createFeedNavigator(feedConfig = feedConfig).apply {
            entryPoint = this@FeedEntryView.entryPoint
            open(context)
        }
    }

    private fun handleClick() {
        openFeed()
    }

    private fun removePreDrawListener() {
        viewTreeObserver.removeOnPreDrawListener(preDrawListener)
    }

    // The listener is removed once the view is attached, shown, visible on screen and its window has focus
    private fun checkVisibility() {

        // Any failed check leaves the listener registered, so the test repeats on the next
        // pre-draw; getGlobalVisibleRect is false when no part of the view is on screen.
        if (!ViewCompat.isAttachedToWindow(this)) {
        } else if (!isShown) {
        } else if (!getGlobalVisibleRect(Rect())) {
        } else if (!hasWindowFocus()) {
        } else {
            removePreDrawListener()
        }
    }

    companion object {
        const val TAG = "FeedEntryView"
    }
}
