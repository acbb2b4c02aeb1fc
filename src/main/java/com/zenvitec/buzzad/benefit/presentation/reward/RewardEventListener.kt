/*
 * Declares one callback per reward step; only failure carries a detail, the RewardResult saying
 * why.
 */
package com.zenvitec.buzzad.benefit.presentation.reward

/**
 * The reward steps of a campaign whose view handles its own reward (a video).
 */
interface RewardEventListener {
    fun onClicked()

    fun onRequested()

    fun onSuccess()

    fun onFailure(rewardResult: RewardResult)
}
