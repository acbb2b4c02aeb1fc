/*
 * Keeps an off-screen bitmap the size of the view, filled with the cover grey. While the view is
 * scratchable, finger drags erase lines from the bitmap, and onDraw copies it to the screen. When
 * the finger lifts, a sampled count of transparent pixels is pushed to revealedPercent
 * subscribers. setScratchable(true) must come first, because touches are ignored until then.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.scratch

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * A grey layer the user scratches off with a finger; reports the share of it scratched (0..1).
 */
internal class ScratchOverlayView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {
    private val cover = Color.rgb(0xC8, 0xC8, 0xC8)
    private val eraser = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // CLEAR makes every pixel under the stroke fully transparent in the bitmap, and those are
        // the pixels clearedShare counts.
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        // 40 dp converted to pixels, for example 80 px at a density of 2.0.
        strokeWidth = 40 * resources.displayMetrics.density
    }
    /**
     * Starts at 0 and replays the latest share to each new subscriber.
     */
    private val progress = BehaviorSubject.createDefault(0f)
    private var bitmap: Bitmap? = null
    private var canvas: Canvas? = null
    private var lastX = 0f
    private var lastY = 0f
    private var scratchable = false

    fun revealedPercent(): Observable<Float> = progress

    fun setScratchable(scratchable: Boolean) {
        this.scratchable = scratchable
    }

    fun reveal() {
        visibility = GONE
    }

    /**
     * Every size change makes a new, fully grey bitmap, so earlier scratching is lost. Zero sizes
     * are skipped because createBitmap rejects them.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        if (w <= 0 || h <= 0) return
        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).also {
            canvas = Canvas(it).apply { drawColor(cover) }
        }
    }

    override fun onDraw(canvas: Canvas) {
        bitmap?.let { canvas.drawBitmap(it, 0f, 0f, null) }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false lets the touch fall through to the views below the overlay.
        if (!scratchable) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                canvas?.drawLine(lastX, lastY, event.x, event.y, eraser)
                lastX = event.x
                lastY = event.y
                invalidate()
            }
            // The share is computed only when the finger lifts, not on each move.
            MotionEvent.ACTION_UP -> progress.onNext(clearedShare())
        }
        return true
    }

    /**
     * For example, a 100 x 50 bitmap is sampled at 13 x 7 = 91 points; 45 transparent points give
     * a share of about 0.49.
     */
    private fun clearedShare(): Float {
        val b = bitmap ?: return 0f
        // Every 8th pixel each way is enough to tell how much is gone.
        var cleared = 0
        var total = 0
        for (x in 0 until b.width step 8) for (y in 0 until b.height step 8) {
            total++
            if (Color.alpha(b.getPixel(x, y)) == 0) cleared++
        }
        return if (total == 0) 0f else cleared.toFloat() / total
    }
}
