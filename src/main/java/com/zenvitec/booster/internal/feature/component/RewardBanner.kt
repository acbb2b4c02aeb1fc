/*
 * Builds a pill-shaped banner entirely in code, with a left slot for either an icon or a text
 * chip, a one-line description in the middle, and a chevron at the right edge. The init block
 * creates the views, gives the chevron and the slot generated ids, and sets ConstraintLayout
 * constraints so that the description stretches between those two ids. renderView then fills the
 * banner from a RewardBannerComponent, and the icon takes priority over the type chip when both
 * are set.
 */
package com.zenvitec.booster.internal.feature.component

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.zenvitec.booster.R
import com.zenvitec.booster.internal.library.ui.toPxFloat
import com.zenvitec.booster.internal.library.ui.toPxInt

internal class RewardBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Left slot: typeTextView and iconImageView are both centered inside it, and the description
     * is constrained to its right edge.
     */
    private val container: FrameLayout
    private val typeTextView: TextView
    private val descriptionTextView: TextView
    private val iconImageView: ImageView
    private val chevronImageView: ImageView

    init {
        // 1. 컨테이너 생성 (text/image 포함)
        container = FrameLayout(context)

        // 2. Type TextView (Chip)
        typeTextView = TextView(context).apply {
            background = GradientDrawable().apply {
                setColor(ContextCompat.getColor(context, R.color.bst_background_chip))
                // A 99dp radius is far more than half the chip's height, so the ends round fully
                // into a pill.
                cornerRadius = 99.toPxFloat(context)
            }
            setPadding(
                12.toPxFloat(context).toInt(),
                4.toPxFloat(context).toInt(),
                12.toPxFloat(context).toInt(),
                4.toPxFloat(context).toInt()
            )
            setTextColor(ContextCompat.getColor(context, R.color.bst_text_overlay))
            maxLines = 1
            textSize = 14f
            // Hidden until renderView sets a type, so an unused chip adds no size to the slot.
            visibility = GONE
        }

        // 3. 설명 TextView
        descriptionTextView = TextView(context).apply {
            setTextColor(ContextCompat.getColor(context, R.color.bst_text_title))
            maxLines = 1
            textSize = 14f
            ellipsize = TextUtils.TruncateAt.END
        }

        // 4. 아이콘 ImageView
        iconImageView = ImageView(context).apply {
            // Hidden until renderView sets an imageId, in the same way as the chip.
            visibility = GONE
            adjustViewBounds = true
            scaleType = ImageView.ScaleType.FIT_CENTER
        }

        // 5. 화살표 ImageView
        chevronImageView = ImageView(context).apply {
            setImageResource(R.drawable.bst_ic_chevron_right)
            setColorFilter(ContextCompat.getColor(context, R.color.bst_text_supportive))
        }

        // 6. 배경 설정
        background = GradientDrawable().apply {
            setColor(ContextCompat.getColor(context, R.color.bst_background_subtle))
            // The same pill rounding is applied to the whole banner background.
            cornerRadius = 99.toPxFloat(context)
        }

        // 7. 뷰 ID 생성
        val chevronId = ViewCompat.generateViewId()
        val containerId = ViewCompat.generateViewId()

        // 8. chevronImageView와 container에 ID 설정
        chevronImageView.id = chevronId
        container.id = containerId

        // 9. container에 typeTextView와 iconImageView 추가
        container.addView(
            typeTextView,
            FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.CENTER
            }
        )
        container.addView(
            iconImageView,
            FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                24.toPxInt(context)  // 아이콘 높이 설정
            ).apply {
                gravity = Gravity.CENTER
            }
        )

        // 10. 메인 레이아웃에 container 추가
        addView(
            container,
            LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                // Constraining both top and bottom to the parent centers the slot vertically, and
                // it sits 20dp from the left edge.
                topToTop = LayoutParams.PARENT_ID
                bottomToBottom = LayoutParams.PARENT_ID
                leftToLeft = LayoutParams.PARENT_ID
                leftMargin = 20.toPxInt(context)
            }
        )

        // 11. 메인 레이아웃에 화살표 추가
        addView(
            chevronImageView,
            LayoutParams(
                16.toPxInt(context),
                16.toPxInt(context)
            ).apply {
                topToTop = LayoutParams.PARENT_ID
                bottomToBottom = LayoutParams.PARENT_ID
                // The chevron is a 16dp square, centered vertically and placed 20dp from the right
                // edge.
                rightToRight = LayoutParams.PARENT_ID
                rightMargin = 20.toPxInt(context)
            }
        )

        // 12. 메인 레이아웃에 설명 추가
        addView(
            descriptionTextView,
            LayoutParams(
                0, // MATCH_CONSTRAINT
                LayoutParams.WRAP_CONTENT
            ).apply {
                topToTop = LayoutParams.PARENT_ID
                bottomToBottom = LayoutParams.PARENT_ID
                leftToRight = container.id
                rightToLeft = chevronImageView.id
                leftMargin = 8.toPxInt(context)
                // A bias of 0 keeps the text at the left of that gap when it is shorter than the
                // gap.
                horizontalBias = 0f
            }
        )
    }

    /**
     * Example: with both imageId and type = "NEW" set, only the icon is shown. With imageId null
     * and type "NEW", the chip shows NEW. With both null, visibility is not changed.
     */
    fun renderView(component: RewardBannerComponent) {
        // 1. 아이콘 처리
        if (component.imageId != null) {
            iconImageView.apply {
                visibility = VISIBLE
                setImageResource(component.imageId)
            }
        } else if (component.type != null) {
            // 2. 아이콘이 없고 타입이 있는 경우
            typeTextView.apply {
                visibility = VISIBLE
                text = component.type
            }
        }

        // 3. 설명 설정
        descriptionTextView.text = component.description
    }
}
