/*
 * Lists reward outcomes and maps a thrown error onto one of them.
 */
package com.zenvitec.buzzad.benefit.presentation.reward

import com.zenvitec.buzzad.benefit.core.ad.reward.RewardError

/**
 * How a reward request for an ad ended.
 */
enum class RewardResult {
    SUCCESS,
    ALREADY_PARTICIPATED,
    EXHAUSTED,
    NOT_ISSUED,
    NETWORK_ERROR,
    SERVER_ERROR,
    UNKNOWN_ERROR;

    companion object {
        /**
         * Lets Java call it on the class.
         */
        @JvmStatic
        fun getNativeAdRewardResultFromException(error: Throwable): RewardResult = when ((error as? RewardError)?.type) {
            RewardError.Type.ALREADY_RECEIVED -> ALREADY_PARTICIPATED
            RewardError.Type.EXHAUSTED -> EXHAUSTED
            RewardError.Type.NOT_ISSUED -> NOT_ISSUED
            RewardError.Type.NETWORK_ERROR -> NETWORK_ERROR
            RewardError.Type.SERVER_ERROR -> SERVER_ERROR
            else -> UNKNOWN_ERROR
        }
    }
}
