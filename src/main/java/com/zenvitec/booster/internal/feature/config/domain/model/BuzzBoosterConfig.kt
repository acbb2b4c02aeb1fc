/*
 * Holds the SDK's configuration (enable flag, auto-swipe interval, plugin switches, pages and
 * brand colors) and offers a fallback instance built from private constants in the companion
 * object.
 */
package com.zenvitec.booster.internal.feature.config.domain.model

import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.page.domain.Page

data class BuzzBoosterConfig(
    val sdkEnable: Boolean,
    val autoSwipeIntervalMillis: Long,
    val plugins: Plugins,
    val pages: List<Page>,
    val brandColorTheme: BrandColorTheme
){
    companion object {
        private val DEFAULT_BRAND_COLOR_THEME = BrandColorTheme(
            "#875DF8",
            "#633BCC",
            "#F1ECFF",
            "#875DF8",
            "#633BCC",
            "#F1ECFF"
        )
        private val DEFAULT_PLUGINS = Plugins(
            point = false,
            externalPoint = ExternalPointPlugin.Disabled,
            isGifticonEnabled = false,
            isCouponEnabled = false,
            isTicketEnabled = false,
        )
        /**
         * Fallback values: SDK enabled, auto-swipe every 3 * 1000 = 3000 ms, no pages, every
         * plugin off, default brand colors.
         */
        private val DEFAULT_CONFIG = BuzzBoosterConfig(
            sdkEnable = true,
            autoSwipeIntervalMillis = 3 * 1000L,
            plugins = DEFAULT_PLUGINS,
            pages = emptyList(),
            brandColorTheme = DEFAULT_BRAND_COLOR_THEME,
        )

        /**
         * Returns the same shared instance on each access; derive variants with copy().
         */
        val default: BuzzBoosterConfig
            get() = DEFAULT_CONFIG
    }
}
