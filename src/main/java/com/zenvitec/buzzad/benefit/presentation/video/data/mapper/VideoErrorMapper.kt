/*
 * Turns a video error into the status that listeners receive, checking for a reward postback
 * failure before the error's type.
 */
package com.zenvitec.buzzad.benefit.presentation.video.data.mapper

import com.zenvitec.buzzad.benefit.presentation.video.VideoErrorStatus
import com.zenvitec.buzzad.benefit.presentation.video.data.model.VideoError

/**
 * The status a video listener is told for an error of the video reward path.
 */
internal object VideoErrorMapper {
    /**
     * An error matching none of the branches becomes OUT_OF_MEMORY.
     */
    fun transform(error: VideoError): VideoErrorStatus = when {
        // Checked first, so a postback error wins even when the error is also one of the types
        // below.
        VideoError.isRewardPostbackError(error) -> VideoErrorStatus.REWARD_POSTBACK_ERROR
        error is VideoError.PlayerError -> VideoErrorStatus.PLAY_ERROR_UNKNOWN
        error is VideoError.NetworkDisconnected -> VideoErrorStatus.NETWORK_DISCONNECTED
        error is VideoError.NetworkErrorOnConnected -> VideoErrorStatus.NETWORK_ERROR
        error is VideoError.AlreadyParticipated -> VideoErrorStatus.ALREADY_PARTICIPATED
        else -> VideoErrorStatus.OUT_OF_MEMORY
    }
}
