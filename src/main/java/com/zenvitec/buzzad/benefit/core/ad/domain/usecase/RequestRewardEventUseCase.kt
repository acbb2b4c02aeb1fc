/*
 * Asks the reward repository for an ad's reward under an event type the caller picks, where the
 * click use case fixes it.
 */
package com.zenvitec.buzzad.benefit.core.ad.domain.usecase

import com.zenvitec.buzzad.benefit.core.ad.domain.repository.RewardRepository

internal class RequestRewardEventUseCase(private val repository: RewardRepository) {
    operator fun invoke(adId: Long, sessionKey: String, deviceId: Long, eventType: String) = repository.requestReward(adId, sessionKey, deviceId, eventType)
}
