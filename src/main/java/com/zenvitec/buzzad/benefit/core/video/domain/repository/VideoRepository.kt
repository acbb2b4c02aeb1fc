/*
 * Declares the click request that yields a video's reward info for the domain layer.
 */
package com.zenvitec.buzzad.benefit.core.video.domain.repository

import com.zenvitec.buzzad.benefit.core.video.domain.model.VideoRewardInfo
import io.reactivex.Single

interface VideoRepository {
    fun requestClick(clickUrl: String): Single<VideoRewardInfo>
}
