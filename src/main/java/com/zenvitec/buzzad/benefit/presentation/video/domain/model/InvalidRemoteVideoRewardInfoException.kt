/*
 * Data-class exception holding a VideoRewardInfo; instances compare equal by that value.
 */
package com.zenvitec.buzzad.benefit.presentation.video.domain.model

import com.zenvitec.buzzad.benefit.core.video.domain.model.VideoRewardInfo

data class InvalidRemoteVideoRewardInfoException(var videoRewardInfo: VideoRewardInfo) : Exception()
