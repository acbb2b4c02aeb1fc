/*
 * An exception whose message is its type's name, so a log line shows the reason even without a
 * cause.
 */
package com.zenvitec.buzzad.benefit.core.ad.reward

/**
 * A reward that was not given, and why.
 */
class RewardError(val type: Type, cause: Throwable? = null) : Exception(type.name, cause) {
    enum class Type {
        ALREADY_RECEIVED,
        EXHAUSTED,
        NOT_ISSUED,
        NETWORK_ERROR,
        SERVER_ERROR,
        UNKNOWN
    }
}
