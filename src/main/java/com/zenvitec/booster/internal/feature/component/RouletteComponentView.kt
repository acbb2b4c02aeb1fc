/*
 * Draws a circular prize wheel on a Canvas, spins it with a ValueAnimator until the slice named by
 * the component's result index sits under the top marker, and shows a dimmed completion overlay
 * once the component reports DONE. renderView is the entry point: it sizes the view, applies brand
 * colors to the shared Paint objects and stores the items, then either starts a spin or marks the
 * wheel done. The animator writes rotationAngle on each frame and invalidates the view. onDraw
 * then recomputes the board bounds and centre before the draw helpers use them. When a spin
 * finishes, the caller's listener receives a FetchUrl action for the done URL.
 */
package com.zenvitec.booster.internal.feature.component

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.zenvitec.booster.R
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.RouletteComponent
import com.zenvitec.booster.internal.feature.userevent.UserEventTracker
import com.zenvitec.booster.internal.feature.userevent.UserEventType
import com.zenvitec.booster.internal.library.ui.toPxFloat
import com.zenvitec.booster.internal.library.ui.toPxInt
import kotlin.math.cos
import kotlin.math.sin

internal class RouletteComponentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), ComponentView {

    /**
     * Holds one item per slice, and drawRoulette indexes it by slice number, so its size must
     * match rouletteSize; setRouletteDataList updates both together.
     */
    private var rouletteItems: List<RouletteComponent.RouletteItem> = emptyList()
    /**
     * Holds the two slice fills, chosen by index parity: even slices use entry 0, which
     * setArcColor replaces, and odd slices use entry 1, loaded from a color resource in init.
     */
    private var arcColors: MutableList<Int> = mutableListOf()

    /**
     * A new animator is created for each spin in rotateRoulette; the isInitialized checks keep
     * reads from failing before the first spin.
     */
    private lateinit var rotateAnimator: ValueAnimator

    private var rouletteSize: Int = DEFAULT_ROULETTE_SIZE

    private val borderPaint = Paint()
    private val innerCirclePaint = Paint()
    private val arcPaint = Paint()
    private val centerCirclePaint = Paint()
    private val rewardTypePaint = Paint()
    private val rewardTextPaint = Paint()
    private val topMarkerPaint = Paint()
    private val dimmerPaint = Paint()
    private val participatedTextPaint = Paint()

    /**
     * Set only by markDone; after that onDraw adds the overlay and rotateToIndex refuses to spin.
     */
    private var done: Boolean = false
    private val boardRect = RectF()
    private var centerX = 0f
    private var centerY = 0f
    /**
     * Holds the wheel rotation in degrees as written by the animator; it can reach several
     * thousand degrees, and only its remainder modulo 360 shows on screen.
     */
    private var rotationAngle = 0f

    init {
        val primaryColor = ContextCompat.getColor(context, R.color.bst_brand_primary)
        borderPaint.apply {
            color = ContextCompat.getColor(context, R.color.bst_brand_secondary_variant)
            style = Paint.Style.STROKE
            strokeWidth = OUTER_CIRCLE_BORDER_LINE_WIDTH_IN_DP.toPxFloat(context)
            isAntiAlias = true
        }
        innerCirclePaint.apply {
            // The mask keeps the RGB bytes and caps alpha, so an opaque 0xFF112233 becomes
            // 0x33112233.
            color = ContextCompat.getColor(context, R.color.bst_brand_secondary) and OPACITY_20
            style = Paint.Style.STROKE
            strokeWidth = OUTER_CIRCLE_BORDER_LINE_WIDTH_IN_DP.toPxFloat(context) / 2
            isAntiAlias = true
        }
        arcPaint.apply {
            style = Paint.Style.FILL
            isAntiAlias = true
        }
        centerCirclePaint.apply {
            color = primaryColor
            isAntiAlias = true
        }
        rewardTypePaint.apply {
            color = ContextCompat.getColor(context, R.color.bst_text_default)
            textSize = REWARD_TYPE_TEXT_SIZE_IN_SP.toPxFloat(context)
            textAlign = Paint.Align.CENTER
            isAntiAlias = true
        }
        rewardTextPaint.apply {
            color = ContextCompat.getColor(context, R.color.bst_text_default)
            textSize = REWARD_TEXT_TEXT_SIZE_IN_SP.toPxFloat(context)
            textAlign = Paint.Align.CENTER
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
            isAntiAlias = true
        }
        topMarkerPaint.apply {
            color = primaryColor
            style = Paint.Style.FILL_AND_STROKE
            strokeWidth = 20f
            isAntiAlias = true
            strokeJoin = Paint.Join.ROUND
        }
        participatedTextPaint.apply {
            color = Color.WHITE
            textSize = PARTICIPATED_TEXT_SIZE_IN_SP.toPxFloat(context)
            textAlign = Paint.Align.CENTER
            isAntiAlias = true
            typeface = Typeface.DEFAULT_BOLD
        }
        dimmerPaint.apply {
            // OPACITY_60 is a Long constant, so it is narrowed to Int before masking.
            color = ContextCompat.getColor(context, R.color.bst_dimmer_lighter) and OPACITY_60.toInt()
            style = Paint.Style.FILL_AND_STROKE
            strokeWidth = OUTER_CIRCLE_BORDER_LINE_WIDTH_IN_DP.toPxFloat(context) / 2
            isAntiAlias = true
        }
        // Even slices start at 15% alpha, until setArcColor applies a 30% mask to the brand color.
        arcColors.add(primaryColor and OPACITY_15)
        arcColors.add(ContextCompat.getColor(context, R.color.bst_roulette_arc))
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Cancelling runs onAnimationCancel in rotateRoulette, which removes every listener from
        // the animator, including the one that forwards onRotateEnd.
        if (::rotateAnimator.isInitialized && rotateAnimator.isRunning) {
            rotateAnimator.cancel()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The board is rebuilt on every draw from the current size, inset 15dp on each side;
        // centerX and centerY are derived from it and read by every draw helper, so they must be
        // set before those calls.
        boardRect.set(
            PADDING_IN_DP.toPxFloat(context),
            PADDING_IN_DP.toPxFloat(context),
            width - PADDING_IN_DP.toPxFloat(context),
            height - PADDING_IN_DP.toPxFloat(context)
        )

        centerX = (boardRect.left + boardRect.right) / 2
        centerY = (boardRect.top + boardRect.bottom) / 2

        // The call order sets the stacking: the rotated wheel first, then the unrotated centre dot
        // and marker, and the overlay last so that it covers them.
        drawRoulette(canvas)
        drawCenterCircle(canvas)
        drawTopMarker(canvas)

        if (done) {
            drawParticipatedText(canvas)
        }
    }

    private fun drawParticipatedText(canvas: Canvas) {
        // The disc is filled and stroked with half the border width, so it reaches radius board/2
        // − 10dp, the inner edge of the border stroke, and the border stays visible.
        canvas.drawCircle(
            centerX,
            centerY,
            (boardRect.right - boardRect.left) / 2 - PADDING_IN_DP.toPxFloat(context),
            dimmerPaint
        )
        // The baseline sits 5dp below the centre, so the single line reads near the middle of the
        // disc.
        canvas.drawText(
            PARTICIPATED_STRING,
            centerX,
            centerY + 10.toPxFloat(context) / 2,
            participatedTextPaint
        )
    }

    private fun drawRoulette(canvas: Canvas) {
        // Skips the board for item counts outside 2..8, including an empty list. With zero items,
        // sweepAngle would otherwise divide by zero.
        if (rouletteSize !in ROULETTE_MIN_SIZE..ROULETTE_MAX_SIZE) {
            return
        }

        // This is half the border stroke width. The border stroke is centred on the board edge, so
        // insetting the arcs by this amount makes them end at the stroke's inner edge.
        val arcPadding = OUTER_CIRCLE_BORDER_LINE_WIDTH_IN_DP.toPxFloat(context) / 2
        val arcRect = RectF(
            boardRect.left + arcPadding,
            boardRect.top + arcPadding,
            boardRect.right - arcPadding,
            boardRect.bottom - arcPadding
        )

        // For 6 items, each slice spans 60 degrees.
        val sweepAngle = 360f / rouletteSize

        // This is half the radius, so the labels sit midway between the centre and the rim.
        val distanceFromCenter = (boardRect.right - boardRect.left) / 4

        // Canvas angle 0 points right, so subtracting 90 puts the start of slice 0 at the top when
        // rotationAngle is 0; the whole loop draws in this rotated frame.
        canvas.rotate(rotationAngle - 90f, centerX, centerY)

        for (i in 0 until rouletteSize) {
            arcPaint.color = arcColors[i % 2]
            val startAngle = sweepAngle * i
            canvas.drawArc(arcRect, startAngle, sweepAngle, true, arcPaint)

            // The label anchor sits on the slice's middle angle: for slice 1 of 6, textAngle is
            // 90, so the anchor lies distanceFromCenter below the centre in the rotated frame.
            val textAngle = startAngle + (sweepAngle / 2)
            val radians = textAngle * Math.PI / 180
            val cos = cos(radians)
            val sin = sin(radians)
            val x = (centerX + cos * distanceFromCenter).toFloat()
            val y = (centerY + sin * distanceFromCenter).toFloat()

            // Body text may span several lines separated by newlines, and each line is drawn one
            // line height lower than the last.
            val lines = rouletteItems[i].body.split("\n")

            // rewardTextPaint is shared by all slices, so its size is set again for each item
            // before its line height is read below.
            adjustLabelTextSize(rewardTextPaint, rouletteItems[i].body)

            // Rotating by the middle angle plus 90 lays the baseline along the tangent, with the
            // top of the text facing the rim.
            val rotateAngle = startAngle + 90 + (sweepAngle / 2)
            canvas.rotate(rotateAngle, x, y)
            // Each line's y is the anchor y plus 15 raw pixels plus one line height per earlier
            // line; x needs no offset because Align.CENTER centres the text on the anchor.
            lines.forEachIndexed { index, text ->
                canvas.drawText(
                    text,
                    x,
                    (centerY + (TEXT_BASE_LINE_PADDING + index * (rewardTextPaint.descent() - rewardTextPaint.ascent())) + sin * distanceFromCenter).toFloat(),
                    rewardTextPaint
                )
            }
            // The title sits one body line height above the anchor, less the same 15-pixel
            // padding, so its spacing follows the body's adjusted text size.
            canvas.drawText(
                rouletteItems[i].title,
                x,
                (centerY - (rewardTextPaint.descent() - rewardTextPaint.ascent() - TEXT_BASE_LINE_PADDING) + distanceFromCenter * sin).toFloat(),
                rewardTypePaint
            )
            // Undoes the per-label rotation, so the next slice is drawn in the wheel frame again.
            canvas.rotate(-rotateAngle, x, y)
        }

        // Restores the unrotated canvas; drawCenterCircle and drawTopMarker run after this and
        // depend on it.
        canvas.rotate(-rotationAngle + 90f, centerX, centerY)

        // Draws the outer border stroke centred on the board edge, then a thinner translucent ring
        // 15dp further in.
        canvas.drawCircle(centerX, centerY, (boardRect.right - boardRect.left) / 2, borderPaint)
        canvas.drawCircle(
            centerX,
            centerY,
            (boardRect.right - boardRect.left) / 2 - PADDING_IN_DP.toPxFloat(context),
            innerCirclePaint
        )
    }

    private fun adjustLabelTextSize(paint: Paint, text: String) {
        // The length counts every character, including newlines: "Coupon" (6) gets 11sp, while
        // "Gift" (4) keeps 16sp.
        if (text.length > 5) {
            paint.textSize = LONG_REWARD_TEXT_TEXT_SIZE_IN_SP.toPxFloat(context)
        } else {
            paint.textSize = REWARD_TEXT_TEXT_SIZE_IN_SP.toPxFloat(context)
        }
    }

    private fun drawCenterCircle(canvas: Canvas) {
        canvas.drawCircle(
            centerX,
            centerY,
            DEFAULT_CENTER_POINTER_RADIUS_IN_DP.toPxFloat(context),
            centerCirclePaint
        )
    }

    private fun drawTopMarker(canvas: Canvas) {
        // The marker is a downward-pointing triangle, 20dp wide and 20dp tall; its top edge sits
        // 10dp above the board, inside the 15dp padding, and the 20-pixel round-joined stroke
        // rounds and enlarges it.
        val topMarkerLength = TOP_MARKER_LENGTH_IN_DP.toPxFloat(context)
        val top = boardRect.top - PADDING_FOR_MARKER_IN_DP.toPxFloat(context)

        val leftVertex = PointF(centerX - topMarkerLength / 2, top)
        val rightVertex = PointF(centerX + topMarkerLength / 2, top)
        val bottomVertex = PointF(centerX, top + topMarkerLength)

        val path = Path()
        path.reset()
        path.moveTo(leftVertex.x, leftVertex.y)
        path.lineTo(rightVertex.x, rightVertex.y)
        path.lineTo(bottomVertex.x, bottomVertex.y)
        path.lineTo(leftVertex.x, leftVertex.y)
        path.close()

        canvas.drawPath(path, topMarkerPaint)
    }

    private fun markDone() {
        done = true
        invalidate()
    }

    // Spins several full turns and stops with the middle of the given slice under the top marker.
    private fun rotateToIndex(index: Int, listener: RotateListener?) {
        // With no items there is no slice to stop on, and sweepAngle would divide by zero.
        if (done || rouletteSize == 0) return
        // This uses integer degrees. With 6 items and index 2: sweepAngle is 60 and the target is
        // 8*360 − 180 + 30 = 2730. The wheel is drawn with a canvas rotation of 2730 − 90, which
        // is 120 mod 360, so the middle of slice 2 (150) lands at 270, straight up under the
        // marker.
        val sweepAngle = 360 / rouletteSize
        rotateRoulette(
            ROTATE_ROULETTE_ROTATION_COUNT * 360f - sweepAngle * (index + 1) + sweepAngle / 2,
            listener
        )
    }

    private fun rotateRoulette(angle: Float, listener: RotateListener?) {
        // A request made while a spin is running is ignored, not queued.
        if (::rotateAnimator.isInitialized && rotateAnimator.isRunning) return

        // Starting from the remainder modulo 360 keeps the wheel's visible position across spins;
        // the end value is absolute, so the spin covers the angle minus that remainder.
        rotateAnimator = ValueAnimator.ofFloat(rotationAngle % 360, angle).apply {
            duration = ROTATE_ROULETTE_DURATION
            addUpdateListener(::onRotationUpdate)
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    // Runs when the spin finishes; renderView's listener uses it to request the
                    // done URL.
                    listener?.onRotateEnd()
                }

                override fun onAnimationCancel(animation: Animator) {
                    // removeAllListeners resolves to the ValueAnimator receiver of apply, so it
                    // drops this listener and the update listener.
                    removeAllListeners()
                }

                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
        rotateAnimator.start()
    }

    private fun onRotationUpdate(animator: ValueAnimator) {
        // animatedValue is the Float interpolated between the ofFloat endpoints, and invalidate
        // makes onDraw repaint at the new angle.
        rotationAngle = animator.animatedValue as Float
        invalidate()
    }

    private fun setTopMarkerColor(color: Int) {
        topMarkerPaint.color = color
        invalidate()
    }

    private fun setCenterCircleColor(color: Int) {
        centerCirclePaint.color = color
        invalidate()
    }

    private fun setArcColor(color: Int) {
        // Only the even-slice color changes; the odd-slice color keeps its resource value.
        arcColors[0] = color and OPACITY_30
        invalidate()
    }

    private fun setInnerCircleColor(color: Int) {
        innerCirclePaint.color = color and OPACITY_20
        invalidate()
    }

    private fun setRouletteBorderLineColor(color: Int) {
        borderPaint.color = color
        invalidate()
    }

    private fun setRouletteDataList(data: List<RouletteComponent.RouletteItem>) {
        rouletteItems = data
        rouletteSize = data.size
        invalidate()
    }

    override fun renderView(
        component: CampaignComponent,
        params: ViewGroup.LayoutParams?,
        brandColorTheme: BrandColorTheme,
        listener: ComponentView.ActionListener?
    ) {
        // Only a RouletteComponent is accepted; any other component stops rendering with an
        // exception.
        if (component !is RouletteComponent) throw Exception("RouletteView needs RouletteComponent")

        // With null params, the view keeps its layout params and the fixed board size is not
        // applied.
        params?.apply {
            width = ROULETTE_BOARD_SIZE_IN_DP.toPxInt(context)
            height = ROULETTE_BOARD_SIZE_IN_DP.toPxInt(context)
        }
        params?.let { layoutParams = it }

        // The primary color goes to the even slices, the marker and the centre dot, the secondary
        // color tints the inner ring, and the secondary variant colors the border.
        val primaryColor = brandColorTheme.getPrimaryColor(context)
        setArcColor(primaryColor)
        setTopMarkerColor(primaryColor)
        setCenterCircleColor(primaryColor)
        setInnerCircleColor(brandColorTheme.getSecondaryColor(context))
        setRouletteDataList(component.items)
        setRouletteBorderLineColor(brandColorTheme.getSecondaryVariantColor(context))

        // A RUNNING component with a null resultIndex still tracks the start event but does not
        // spin.
        if (component.state == RouletteComponent.State.RUNNING) {
            component.resultIndex?.let {
                rotateToIndex(it.toInt(), object : RotateListener {
                    override fun onRotateEnd() {
                        val rouletteComponent = component as RouletteComponent
                        val rouletteDoneUrl = rouletteComponent.doneUrl
                        // A null or empty doneUrl ends the spin without any action for the
                        // listener.
                        if (!rouletteDoneUrl.isNullOrEmpty()) {
                            listener?.onAction(ComponentView.Action.FetchUrl(rouletteDoneUrl))
                        }
                    }
                })
            }
            UserEventTracker.track(UserEventType.ROULETTE_SPIN_WHEEL_START)
        } else if (component.state == RouletteComponent.State.DONE) {
            markDone()
            UserEventTracker.track(UserEventType.ROULETTE_SPIN_WHEEL_END)
        }
    }

    interface RotateListener {
        fun onRotateEnd()
    }

    companion object {
        /**
         * Used directly as pixels, without dp conversion, when offsetting label baselines.
         */
        const val TEXT_BASE_LINE_PADDING = 15
        const val REWARD_TEXT_TEXT_SIZE_IN_SP = 16
        const val LONG_REWARD_TEXT_TEXT_SIZE_IN_SP = 11
        const val REWARD_TYPE_TEXT_SIZE_IN_SP = 14
        const val PADDING_IN_DP = 15
        const val PADDING_FOR_MARKER_IN_DP = 10
        const val DEFAULT_CENTER_POINTER_RADIUS_IN_DP = 6
        const val OUTER_CIRCLE_BORDER_LINE_WIDTH_IN_DP = 20
        const val TOP_MARKER_LENGTH_IN_DP = 20
        const val ROULETTE_BOARD_SIZE_IN_DP = 280
        const val ROULETTE_MIN_SIZE = 2
        const val ROULETTE_MAX_SIZE = 8
        const val DEFAULT_ROULETTE_SIZE = 6
        const val ROTATE_ROULETTE_DURATION = 3000L
        const val ROTATE_ROULETTE_ROTATION_COUNT = 8
        /**
         * These are alpha masks: ANDing a color with one keeps its RGB bytes and limits alpha to
         * the top byte, so an opaque color gets the percentage in its comment.
         */
        const val OPACITY_30 = 0x4DFFFFFF // 30%
        const val OPACITY_20 = 0x33FFFFFF.toInt() // 20%
        const val OPACITY_15 = 0x26FFFFFF // 15%
        const val OPACITY_60 = 0x99FFFFFFL // 60%
        const val PARTICIPATED_STRING = "이벤트 참여 완료"
        const val PARTICIPATED_TEXT_SIZE_IN_SP = 16
    }
}
