/*
 * Recomputes the visible share of a view on every pre-draw pass while the view is attached, and
 * notifies listeners only when the answer flips. The attach and detach callbacks add and remove
 * the pre-draw hook, and destroy undoes both and drops the listeners.
 */
package com.zenvitec.buzzad.benefit.presentation.common

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * Follows whether at least [threshold] of [view]'s area is on screen (its size taken at the given
 * scale) and tells the listeners each time that changes; a listener added while it is visible is
 * told at once.
 */
class VisibilityTracker @JvmOverloads constructor(
    private val view: View,
    private val threshold: Float,
    private var scaleX: Float = 1f,
    private var scaleY: Float = 1f,
) {
    private val listeners = mutableListOf<(Boolean) -> Unit>()
    private var visible = false
    private val rect = Rect()
    /**
     * Returning true lets the pending draw go ahead.
     */
    private val preDrawListener = ViewTreeObserver.OnPreDrawListener {
        check()
        true
    }
    private val attachListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            v.viewTreeObserver.addOnPreDrawListener(preDrawListener)
            check()
        }

        override fun onViewDetachedFromWindow(v: View) {
            v.viewTreeObserver.removeOnPreDrawListener(preDrawListener)
            check()
        }
    }

    init {
        view.addOnAttachStateChangeListener(attachListener)
        // A view that is already attached will not fire the attach callback, so the setup is run
        // by hand.
        if (view.isAttachedToWindow) attachListener.onViewAttachedToWindow(view)
    }

    fun addOnVisibilityChangeListener(listener: (Boolean) -> Unit) {
        listeners.add(listener)
        if (visible) listener(true)
    }

    fun updateScale(scaleX: Float, scaleY: Float) {
        this.scaleX = scaleX
        this.scaleY = scaleY
        // The ratio depends on the scale, so it is rechecked now rather than at the next pre-draw.
        check()
    }

    fun destroy() {
        view.removeOnAttachStateChangeListener(attachListener)
        view.viewTreeObserver.removeOnPreDrawListener(preDrawListener)
        listeners.clear()
    }

    private fun check() {
        val now = isVisibleEnough()
        if (now == visible) return
        visible = now
        // Iterates a copy, so a listener that calls destroy during notification does not disturb
        // the loop.
        listeners.toList().forEach { it(now) }
    }

    private fun isVisibleEnough(): Boolean {
        if (!view.isAttachedToWindow || !view.isShown || !view.getGlobalVisibleRect(rect)) return false
        // Example: a 200 by 100 view at scale 1 with a 200 by 50 visible rect gives 10000 / 20000
        // = 0.5, which passes a 0.5 threshold; at scale 2 on both axes the total is 80000 and the
        // ratio drops to 0.125.
        val total = view.width * scaleX * view.height * scaleY
        // A view that is not yet laid out has zero size; this check avoids dividing by zero.
        if (total <= 0f) return false
        return rect.width().toFloat() * rect.height() / total >= threshold
    }
}
