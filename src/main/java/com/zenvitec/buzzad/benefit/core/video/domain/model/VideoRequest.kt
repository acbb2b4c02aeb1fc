package com.zenvitec.buzzad.benefit.core.video.domain.model

/**
 * The click of a video ad: the URL the ad names for it.
 */
class VideoRequest(val clickUrl: String) {
    interface Listener {
        fun onSuccess(videoRewardInfo: VideoRewardInfo)

        fun onFailure(videoClickError: VideoClickError)
    }
}
