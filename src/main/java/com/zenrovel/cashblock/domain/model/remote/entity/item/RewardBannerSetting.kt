/*
 * Holds reward banner settings for two separate sources; each defaults to zero reward with ads
 * allowed, so nothing is rewarded until a value is supplied.
 */
package com.zenrovel.cashblock.domain.model.remote.entity.item

data class RewardBannerSetting(
    val manPlus: ManPlus = ManPlus(),
    val quantumbit: Quantumbit = Quantumbit()
) {
    /**
     * Default timings are a 1300 ms delay and a 600,000 ms (ten-minute) frequency.
     */
    data class ManPlus(
        val reward: Int = 0,
        val allowAd: Boolean = true,
        val rewardDelayMillis: Int = 1300,
        val rewardFrequencyMillis: Int = 600_000,
    )

    /**
     * Same fields and defaults as ManPlus, plus allowOutBrowser.
     */
    data class Quantumbit(
        val reward: Int = 0,
        val allowAd: Boolean = true,
        val allowOutBrowser: Boolean = true,
        val rewardDelayMillis: Int = 1300,
        val rewardFrequencyMillis: Int = 600_000,
    )
}
