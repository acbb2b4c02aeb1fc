/*
 * A LinearLayout that opens the feed when tapped, setting an entry point of type NATIVE that
 * carries the native unit id. The click handler needs both a feed unit id and a native unit id.
 * The navigator can be passed in through setFeedLink or is built on the first click from the
 * global feed config. A pre-draw listener is added while the view is attached and records the
 * first frame in which the view is truly visible.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.navigation

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase
import com.zenvitec.buzzad.benefit.presentation.feed.BuzzAdFeed
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig
import com.zenvitec.buzzad.benefit.presentation.navigation.BuzzAdNavigator
import com.zenvitec.buzzad.benefit.presentation.navigation.EntryPoint
import com.zenvitec.lib.BuzzLog

/**
 * This is an viewGroup that makes opening the feed easier in a native ad layout.
 * When users click this view, they will be directed to Feed.
 */
class NativeToFeedLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Assigned only on click, from the FeedConfig unit config, and only while still null.
     */
    private var unitId: String? = null
    private var nativeUnitId: String? = null
    /**
     * Once set to true it stays true, so the visibility check stops running.
     */
    private var isFeedShown: Boolean = false

    private var buzzAdNavigator: BuzzAdNavigator? = null

    /**
     * Kept in a field so that the same listener instance added on attach can be removed on detach.
     */
    private val preDrawListener = createPreDrawListener()

    init {
        setOnClickListener {
            handleClick(context, it)
        }
    }

    /**
     * Without a nativeUnitId, or with no unit id from the config, the tap only logs a debug
     * message. If no navigator was supplied and the feed config is null, nothing opens.
     */
    private fun handleClick(context: Context, v: View) {
        val unitConfig = BuzzAdBenefitBase.getInstance().config.getUnitConfig(FeedConfig::class.java)
        if (unitId == null) {
            unitId = unitConfig?.unitId
        }
        if (unitId != null && nativeUnitId != null) {
            if (buzzAdNavigator == null) {
                (BuzzAdBenefitBase.getInstance().config.getFeedConfig() as FeedConfig?)?.let {
                    buzzAdNavigator = BuzzAdFeed.createFeedNavigator(it)
                }
            }
            buzzAdNavigator?.let {
                // The entry point is overwritten on every tap, so a supplied navigator always
                // carries this layout's native unit id.
                it.entryPoint = EntryPoint(EntryPoint.Type.NATIVE, nativeUnitId.toString())
                it.open(context)
            }
        } else {
            BuzzLog.d("NativeToFeedLayout", "Cannot navigate to Feed. Please set unitId and nativeUnitId.")
        }
    }

    private fun updateFeedShown() {
        // All four must hold in the same frame: laid out, shown, a non-empty on-screen rect, and
        // window focus.
        if (ViewCompat.isLaidOut(this) && isShown && getGlobalVisibleRect(Rect()) && hasWindowFocus()) {
            isFeedShown = true
        }
    }

    override fun onAttachedToWindow() {
        viewTreeObserver.addOnPreDrawListener(preDrawListener)
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewTreeObserver.removeOnPreDrawListener(preDrawListener)
    }

    private fun createPreDrawListener(): ViewTreeObserver.OnPreDrawListener {
        return ViewTreeObserver.OnPreDrawListener {
            onPreDraw()
        }
    }

    /**
     * Always returns true so the frame still draws.
     */
    private fun onPreDraw(): Boolean {
        if (!isFeedShown) {
            updateFeedShown()
        }
        return true
    }

    /**
     * A navigator passed here takes priority over the one that would otherwise be created from the
     * global feed config.
     */
    fun setFeedLink(buzzAdNavigator: BuzzAdNavigator) {
        this.buzzAdNavigator = buzzAdNavigator
    }

    fun setNativeUnitId(nativeUnitId: String) {
        this.nativeUnitId = nativeUnitId
    }

    companion object
}
