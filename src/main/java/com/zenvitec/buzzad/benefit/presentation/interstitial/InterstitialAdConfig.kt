/*
 * Carries the settings an interstitial screen reads when it is created, and is built only through
 * Builder because the constructor is private. The screens fetch it from InterstitialAdDataManager
 * by unit id.
 */
package com.zenvitec.buzzad.benefit.presentation.interstitial

import com.zenvitec.buzzad.benefit.presentation.navigation.BuzzAdNavigator

/**
 * What an interstitial screen is shown with: its theme, the inquiry button and where "go to feed" leads.
 */
class InterstitialAdConfig private constructor(
    val theme: BuzzAdInterstitialTheme,
    val inquiryButtonEnabled: Boolean,
    val buzzAdNavigator: BuzzAdNavigator?,
) {
    /**
     * Fields that are never set keep their defaults: the default theme, a visible inquiry button
     * and no navigator. Each setter returns the builder, so calls can be chained.
     */
    class Builder {
        private var theme: BuzzAdInterstitialTheme = BuzzAdInterstitialTheme.default
        private var inquiryButtonEnabled: Boolean = true
        private var buzzAdNavigator: BuzzAdNavigator? = null

        fun theme(theme: BuzzAdInterstitialTheme) = apply { this.theme = theme }
        fun inquiryButtonEnabled(enabled: Boolean) = apply { this.inquiryButtonEnabled = enabled }
        fun buzzAdNavigator(navigator: BuzzAdNavigator?) = apply { this.buzzAdNavigator = navigator }
        fun build() = InterstitialAdConfig(theme, inquiryButtonEnabled, buzzAdNavigator)
    }
}
