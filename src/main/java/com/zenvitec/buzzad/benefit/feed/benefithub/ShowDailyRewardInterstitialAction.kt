/*
 * This callback takes no arguments. When invoked, it shows the daily reward interstitial through
 * the fragment's helper.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub

import kotlin.jvm.functions.Function0

private class ShowDailyRewardInterstitialAction(
    private val fragment: BenefitHubFragment,
) : Function0<Unit> {
    override fun invoke() {
        fragment.dailyRewardInterstitialViewHelper.showDailyRewardInterstitial()
    }
}
