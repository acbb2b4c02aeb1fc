/*
 * Pairs a postback's URL and fields with a listener that gets the raw response on success or a
 * RewardError on failure.
 */
package com.zenvitec.buzzad.benefit.core.video.domain.model

import com.zenvitec.buzzad.benefit.core.ad.reward.RewardError
import retrofit2.Response

/**
 * A postback the video ad asks for when it was watched: the URL and its form fields.
 */
class VideoPostbackRequest(val url: String, val fields: Map<String, String>) {
    interface Listener {
        fun onSuccess(response: Response<Void>)

        fun onFailure(error: RewardError)
    }
}
