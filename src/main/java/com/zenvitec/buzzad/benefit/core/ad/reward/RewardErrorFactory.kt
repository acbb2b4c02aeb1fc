/*
 * Maps failures onto reward error types: thrown errors by their class, and server reward statuses
 * by name.
 */
package com.zenvitec.buzzad.benefit.core.ad.reward

import com.zenvitec.buzzad.benefit.core.ad.domain.model.RewardStatusCheckResponse.RewardStatus
import com.zenvitec.buzzad.benefit.core.network.ApiException
import java.io.IOException

/**
 * Turns a failed reward request, or a reward status that is not a success, into a [RewardError].
 */
class RewardErrorFactory {
    /**
     * A RewardError passes through unwrapped rather than being nested. API and HTTP failures
     * become SERVER_ERROR, other I/O failures NETWORK_ERROR, and anything else UNKNOWN, always
     * with the original kept as cause.
     */
    fun create(throwable: Throwable): RewardError = when (throwable) {
        is RewardError -> throwable
        is ApiException, is retrofit2.HttpException -> RewardError(RewardError.Type.SERVER_ERROR, throwable)
        is IOException -> RewardError(RewardError.Type.NETWORK_ERROR, throwable)
        else -> RewardError(RewardError.Type.UNKNOWN, throwable)
    }

    /**
     * Any status not listed here, success included, becomes UNKNOWN, so this is meant only for a
     * status that is not a success.
     */
    internal fun create(status: RewardStatus): RewardError = when (status) {
        RewardStatus.ALREADY_RECEIVED -> RewardError(RewardError.Type.ALREADY_RECEIVED)
        RewardStatus.EXHAUSTED -> RewardError(RewardError.Type.EXHAUSTED)
        RewardStatus.NOT_ISSUED -> RewardError(RewardError.Type.NOT_ISSUED)
        else -> RewardError(RewardError.Type.UNKNOWN)
    }
}
