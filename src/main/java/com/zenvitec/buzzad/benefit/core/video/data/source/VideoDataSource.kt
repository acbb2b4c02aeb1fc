/*
 * Declares the click request that turns a video's click URL into its reward info.
 */
package com.zenvitec.buzzad.benefit.core.video.data.source

import com.zenvitec.buzzad.benefit.core.video.domain.model.VideoRewardInfo
import io.reactivex.Single

interface VideoDataSource {
    fun requestClick(clickUrl: String): Single<VideoRewardInfo>
}
