/*
 * Carries a click URL and video type; its listener gets reward info on success or a
 * VideoClickError.
 */
package com.zenvitec.buzzad.benefit.core.video.domain.model

/**
 * The click of a video ad: the URL the ad names for it, and the kind of video.
 */
class VideoRequest(val clickUrl: String, val videoType: VideoType) {
    interface Listener {
        fun onSuccess(videoRewardInfo: VideoRewardInfo)

        fun onFailure(videoClickError: VideoClickError)
    }
}
