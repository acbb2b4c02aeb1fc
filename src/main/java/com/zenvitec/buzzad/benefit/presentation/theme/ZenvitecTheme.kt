/*
 * Holds a screen theme's chosen colour and icon resources behind chaining setters and resolves
 * colours to ints when they are used. Subclasses pass themselves as T so each setter returns the
 * subclass; apply copies every setting from another theme.
 */
package com.zenvitec.buzzad.benefit.presentation.theme

import android.content.Context
import android.util.TypedValue
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.zenvitec.buzzad.benefit.presentation.feed.R

/**
 * Colours and icons shared by the SDK's screens. Setters return the concrete theme so calls chain.
 * A colour left unset follows the host's colorPrimary attribute, then the SDK's brand colour.
 */
@Suppress("UNCHECKED_CAST")
abstract class ZenvitecTheme<T : ZenvitecTheme<T>> {
    /**
     * Zero means unset, and colorPrimary(context) then falls back.
     */
    @ColorRes
    var colorPrimaryRes: Int = 0
        private set

    @ColorRes
    var colorPrimaryLightRes: Int = 0
        private set

    @DrawableRes
    var rewardIcon: Int = R.drawable.zenvitec_ic_reward_point
        private set

    var usePrimaryColorInFilter: Boolean = false
        private set

    fun colorPrimary(@ColorRes colorRes: Int): T {
        colorPrimaryRes = colorRes
        // The unchecked cast holds only when a subclass declares itself as T.
        return this as T
    }

    fun colorPrimaryLight(@ColorRes colorRes: Int): T {
        colorPrimaryLightRes = colorRes
        return this as T
    }

    fun rewardIcon(@DrawableRes icon: Int): T {
        rewardIcon = icon
        return this as T
    }

    fun usePrimaryColorInFilter(use: Boolean): T {
        usePrimaryColorInFilter = use
        return this as T
    }

    @ColorInt
    fun colorPrimary(context: Context): Int {
        // A resource set here wins over the context's theme.
        if (colorPrimaryRes != 0) return ContextCompat.getColor(context, colorPrimaryRes)
        val value = TypedValue()
        if (context.theme.resolveAttribute(androidx.appcompat.R.attr.colorPrimary, value, true)) {
            // The attribute may point to a colour resource or hold a literal colour; for a
            // literal, resourceId is zero and data is the colour.
            return if (value.resourceId != 0) ContextCompat.getColor(context, value.resourceId) else value.data
        }
        // Reached when the context's theme has no colorPrimary attribute.
        return ContextCompat.getColor(context, R.color.zenvitec_benefit_hub_brand_primary)
    }

    @ColorInt
    fun colorPrimaryLight(context: Context): Int {
        if (colorPrimaryLightRes != 0) return ContextCompat.getColor(context, colorPrimaryLightRes)
        // Unlike colorPrimary, there is no theme lookup: unset goes straight to the built-in light
        // colour.
        return ContextCompat.getColor(context, R.color.zenvitec_benefit_hub_brand_primary_light)
    }

    /**
     * Copies resource ids, so the target resolves colours again against its own context.
     */
    fun apply(other: ZenvitecTheme<*>) {
        colorPrimaryRes = other.colorPrimaryRes
        colorPrimaryLightRes = other.colorPrimaryLightRes
        rewardIcon = other.rewardIcon
        usePrimaryColorInFilter = other.usePrimaryColorInFilter
    }
}
