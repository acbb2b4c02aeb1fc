/*
 * Lists the kinds of video failure; the two network variants carry a NetworkType, and
 * isRewardPostbackError checks that type.
 */
package com.zenvitec.buzzad.benefit.presentation.video.data.model

internal sealed class VideoError {
    object PlayerError : VideoError()

    data class NetworkDisconnected(val networkType: NetworkType) : VideoError()

    data class NetworkErrorOnConnected(
        val networkType: NetworkType,
        val throwable: Throwable
    ) : VideoError()

    object AlreadyParticipated : VideoError()

    object OutOfMemory : VideoError()

    companion object {
        /**
         * True only for a network variant whose type is RequestRewardPostback; null and every
         * other variant map to null, which never equals it.
         */
        fun isRewardPostbackError(error: VideoError?) =
            when (error) {
                is NetworkDisconnected -> error.networkType
                is NetworkErrorOnConnected -> error.networkType
                else -> null
            } == NetworkType.RequestRewardPostback
    }
}
