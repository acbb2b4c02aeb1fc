/*
 * Makes a frame layout act as its own pressable button. Touch down shrinks it to 98% scale and
 * marks it pressed, and moving outside its bounds, lifting or cancelling restores it. A click
 * fires only when the finger lifts inside the bounds recorded at touch down. The listener consumes
 * every event, so clicks come from the explicit performClick call rather than the default touch
 * handling.
 */
package com.zenvitec.buzzresource

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

@SuppressLint("ClickableViewAccessibility")
class ZenvitecShrinkLayout : FrameLayout {
    /**
     * These are bounds in the parent's coordinates, captured at each touch down. The field is null
     * until the first one, so earlier moves and lifts neither release nor click.
     */
    private var touchBounds: Rect? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        isClickable = true
        isEnabled = true
        setOnTouchListener { view, event -> onTouch(this, view, event) }
    }

    private fun onTouch(shrinkLayout: ZenvitecShrinkLayout, view: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                shrinkLayout.press()
                shrinkLayout.touchBounds = Rect(view.left, view.top, view.right, view.bottom)
            }
            MotionEvent.ACTION_MOVE -> {
                // event.x and event.y are relative to this view, so adding left and top converts
                // them to the parent's coordinates; for example, left 100 and x 20 checks 120.
                // Moving back inside does not press the view again.
                if (shrinkLayout.touchBounds?.contains(view.left + event.x.toInt(), view.top + event.y.toInt()) == false) {
                    shrinkLayout.release()
                }
            }
            MotionEvent.ACTION_UP -> {
                shrinkLayout.release()
                if (shrinkLayout.touchBounds?.contains(view.left + event.x.toInt(), view.top + event.y.toInt()) == true) {
                    shrinkLayout.performClick()
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                shrinkLayout.release()
            }
        }
        return true
    }

    private fun press() {
        scaleX = 0.98f
        scaleY = 0.98f
        isPressed = true
    }

    private fun release() {
        scaleX = 1.0f
        scaleY = 1.0f
        isPressed = false
    }
}
