/*
 * Asks the reward repository for an ad's reward with the event type always set to click.
 */
package com.zenvitec.buzzad.benefit.core.ad.domain.usecase

import com.zenvitec.buzzad.benefit.core.ad.domain.repository.RewardRepository

internal class RequestRewardUseCase(private val repository: RewardRepository) {
    operator fun invoke(adId: Long, sessionKey: String, deviceId: Long) = repository.requestReward(adId, sessionKey, deviceId, "click")
}
