/*
 * Runs the repository's conversion check for an ad and session and returns its Completable
 * unchanged.
 */
package com.zenvitec.buzzad.benefit.core.ad.domain.usecase

import com.zenvitec.buzzad.benefit.core.ad.domain.repository.RewardRepository

internal class RequestConversionCheckUseCase(private val repository: RewardRepository) {
    operator fun invoke(adId: Long, sessionKey: String) = repository.checkConversion(adId, sessionKey)
}
