/*
 * A button that reads a color variant and a corner radius from XML attributes once, at
 * construction. It then builds a ZenvitecButtonConfig from those values and the current
 * BuzzAdTheme. Variant 0 takes its button and text colors from the theme's primary colors, while
 * variant 1 uses fixed overlay and text colors from the resource library. Both variants share the
 * same ripple color and corner radius. setTheme swaps the theme and rebuilds the config, which
 * changes the look of variant 0 only.
 */
package com.zenvitec.buzzad.benefit.extauth

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.zenvitec.buzzad.benefit.presentation.BuzzAdTheme
import com.zenvitec.buzzresource.ZenvitecButtonConfig

/**
 * 기본 색상 (phantombox 스타일 적용)과 인앱 토큰 색상 변형을 xml 속성 값으로 제공
 */
@SuppressLint("CustomViewStyleable")
class ZenvitecButton @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    val defStyleAttr: Int = 0
) : com.zenvitec.buzzresource.ZenvitecButton(context, attrs, defStyleAttr) {

    /**
     * Starts as the global theme; its initializer runs before the init block below, so it is ready
     * when applyVariantConfig first reads it.
     */
    private var theme: BuzzAdTheme = BuzzAdTheme.globalTheme
    /**
     * Read once in init and never changes, so a view's variant cannot be switched after inflation.
     */
    private val colorVariant: Int
    private val cornerRadius: Float

    init {
        // Passes 0 for both the default style attribute and the default style resource, so values
        // come only from attrs and the context theme, not from the defStyleAttr constructor
        // argument.
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.BuzzExtauthZenvitecButton,
            0,
            0
        )

        try {
            // A missing attribute yields 0, the theme-colored variant.
            colorVariant = typedArray.getInteger(
                R.styleable.BuzzExtauthZenvitecButton_buzzExtauthZenvitecColorVariant,
                0
            )
            // A missing attribute falls back to the library's zenvitec_phantombox_corner_radius_8
            // dimension.
            cornerRadius = typedArray.getDimension(
                R.styleable.BuzzExtauthZenvitecButton_buzzExtauthZenvitecCornerRadius,
                typedArray.resources.getDimension(com.zenvitec.buzzresource.R.dimen.zenvitec_phantombox_corner_radius_8)
            )
        } finally {
            // Recycling in finally returns the TypedArray even if a read throws.
            typedArray.recycle()
        }

        // Runs only after both vals are assigned, because applyVariantConfig reads them.
        applyVariantConfig()
    }

    private fun applyVariantConfig() {
        // Values other than 0 or 1 leave zenvitecButtonConfig as the superclass set it; only
        // invalidate runs.
        if (colorVariant == 0) {
            // Pressed colors equal the default colors, so the ripple is the only press feedback.
            zenvitecButtonConfig = (
                ZenvitecButtonConfig.Builder(context)
                    .defaultButtonColor(theme.colorPrimaryLight(context))
                    .pressedButtonColor(theme.colorPrimaryLight(context))
                    .rippleButtonColor(
                        ContextCompat.getColor(
                            context,
                            com.zenvitec.buzzresource.R.color.zenvitec_phantombox_background_overlay_ripple
                        )
                    )
                    .defaultTextColor(theme.colorPrimary(context))
                    .pressedTextColor(theme.colorPrimary(context))
                    .cornerRadius(cornerRadius)
                    .build()
            )
        } else if (colorVariant == 1) {
            // All colors here come from fixed resources, so a theme change produces an identical
            // config.
            zenvitecButtonConfig = (
                ZenvitecButtonConfig.Builder(context)
                    .defaultButtonColor(
                        ContextCompat.getColor(
                            context,
                            com.zenvitec.buzzresource.R.color.zenvitec_phantombox_background_overlay_lightest
                        )
                    )
                    .pressedButtonColor(
                        ContextCompat.getColor(
                            context,
                            com.zenvitec.buzzresource.R.color.zenvitec_phantombox_background_overlay_pressed
                        )
                    )
                    .rippleButtonColor(
                        ContextCompat.getColor(
                            context,
                            com.zenvitec.buzzresource.R.color.zenvitec_phantombox_background_overlay_ripple
                        )
                    )
                    .defaultTextColor(
                        ContextCompat.getColor(
                            context,
                            com.zenvitec.buzzresource.R.color.zenvitec_phantombox_text_base
                        )
                    )
                    .pressedTextColor(
                        ContextCompat.getColor(
                            context,
                            com.zenvitec.buzzresource.R.color.zenvitec_phantombox_text_base
                        )
                    )
                    .cornerRadius(cornerRadius)
                    .build()
            )
        }
        // Redraws so that a config rebuilt by setTheme shows right away.
        invalidate()
    }

    /**
     * Call this after construction to apply a theme other than the global one.
     */
    fun setTheme(buzzAdTheme: BuzzAdTheme) {
        this.theme = buzzAdTheme
        applyVariantConfig()
    }

    companion object
}
