package com.zenvitec.buzzad.benefit.presentation.common

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * Tells its listeners when a view becomes visible (at least [minVisibleRatio] of its scaled area
 * on screen) and when it stops being so. It watches the view's window while the view is attached.
 */
open class VisibilityTracker @JvmOverloads constructor(
    private val view: View,
    private val minVisibleRatio: Float,
    private val scaleX: Float = 1f,
    private val scaleY: Float = 1f,
) {
    fun interface OnVisibilityChangeListener {
        fun onVisibilityChanged(isVisible: Boolean)
    }

    private val listeners = mutableListOf<OnVisibilityChangeListener>()
    private var isVisible = false
    private var observer: ViewTreeObserver? = null
    private val rect = Rect()

    private val preDrawListener = ViewTreeObserver.OnPreDrawListener {
        check()
        true
    }
    private val attachListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) = watch()

        override fun onViewDetachedFromWindow(v: View) {
            unwatch()
            update(false)
        }
    }

    init {
        view.addOnAttachStateChangeListener(attachListener)
        if (view.isAttachedToWindow) watch()
    }

    fun addOnVisibilityChangeListener(listener: OnVisibilityChangeListener) {
        listeners.add(listener)
    }

    fun destroy() {
        unwatch()
        view.removeOnAttachStateChangeListener(attachListener)
        listeners.clear()
    }

    private fun watch() {
        unwatch()
        observer = view.viewTreeObserver.also { it.addOnPreDrawListener(preDrawListener) }
        view.post { check() }
    }

    private fun unwatch() {
        observer?.takeIf { it.isAlive }?.removeOnPreDrawListener(preDrawListener)
        observer = null
    }

    private fun check() {
        update(isViewVisible())
    }

    private fun isViewVisible(): Boolean {
        if (!view.isShown || view.width <= 0 || view.height <= 0) return false
        if (!view.getGlobalVisibleRect(rect)) return false
        val area = view.width * scaleX * view.height * scaleY
        return rect.width().toFloat() * rect.height() >= area * minVisibleRatio
    }

    private fun update(visible: Boolean) {
        if (visible == isVisible) return
        isVisible = visible
        listeners.toList().forEach { it.onVisibilityChanged(visible) }
    }
}
