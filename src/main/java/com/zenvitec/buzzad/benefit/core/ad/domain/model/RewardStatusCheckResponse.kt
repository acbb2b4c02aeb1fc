package com.zenvitec.buzzad.benefit.core.ad.domain.model

import yb.c_2

internal data class RewardStatusCheckResponse (
    @c_2("reward_status") val result: RewardStatus
) {
    /**
     * Each constant maps from the lowercase serialized name in its annotation; renaming a constant
     * does not change the wire value.
     */
    enum class RewardStatus {
        @c_2("receivable")
        RECEIVABLE,
        @c_2("not_requested")
        NOT_REQUESTED,
        @c_2("already_received")
        ALREADY_RECEIVED,
        @c_2("exhausted")
        EXHAUSTED,
        @c_2("invalid")
        INVALID,
        @c_2("pending")
        PENDING,
        @c_2("success")
        SUCCESS,
        @c_2("fail")
        FAIL,
        @c_2("not_issued")
        NOT_ISSUED,
    }
}
