package com.zenvitec.buzzad.benefit.feed.benefithub

import re.a_2

/**
 * Wraps the interstitial call as a no-argument callback bound to one fragment.
 */
private class ShowDailyRewardInterstitialAction(
    private val fragment: BenefitHubFragment,
) : a_2<Unit> {
    override fun invoke() {
        fragment.dailyRewardInterstitialViewHelper.showDailyRewardInterstitial()
    }
}
