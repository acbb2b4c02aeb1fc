/*
 * Turns the click answer into reward info or a VideoClickError. Failures of the call itself become
 * UNKNOWN_NETWORK_ERROR, and because that handler sits before flatMap, the errors flatMap raises
 * reach the caller untouched.
 */
package com.zenvitec.buzzad.benefit.core.video.data.source.remote

import com.zenvitec.buzzad.benefit.core.video.data.source.VideoDataSource
import com.zenvitec.buzzad.benefit.core.video.data.valueobject.VideoClickErrorType
import com.zenvitec.buzzad.benefit.core.video.domain.model.VideoClickError
import com.zenvitec.buzzad.benefit.core.video.domain.model.VideoRewardInfo
import com.zenvitec.buzzad.benefit.core.video.domain.model.VideoSdkCoviRewardInfo
import io.reactivex.Single

/**
 * Sends a video ad's click; the answer names the postback that pays the reward, or the reason
 * there is none.
 */
class VideoDataSourceRetrofit(private val api: VideoEventServiceApi) : VideoDataSource {
    override fun requestClick(clickUrl: String): Single<VideoRewardInfo> =
        api.requestClickOfVideoSdkCovi(clickUrl)
            .onErrorResumeNext { Single.error(VideoClickError(VideoClickError.ErrorType.UNKNOWN_NETWORK_ERROR)) }
            .flatMap { response ->
                val body = response.body()
                // Checked in order: a non-2xx status or a missing body gives UNKNOWN_SERVER_ERROR;
                // a 200 body whose code is null or 0 yields reward info built from postbackUrl and
                // sessionId.
                when {
                    !response.isSuccessful -> Single.error(VideoClickError(VideoClickError.ErrorType.UNKNOWN_SERVER_ERROR))
                    body == null -> Single.error(VideoClickError(VideoClickError.ErrorType.UNKNOWN_SERVER_ERROR))
                    // Only ALREADY_PARTICIPATED keeps its meaning; every other nonzero code, known
                    // or not, becomes REQUEST_ERROR.
                    body.code != null && body.code != 0 ->
                        Single.error(VideoClickError(
                            if (VideoClickErrorType.fromCode(body.code) == VideoClickErrorType.ALREADY_PARTICIPATED) VideoClickError.ErrorType.ALREADY_PARTICIPATED
                            else VideoClickError.ErrorType.REQUEST_ERROR
                        ))
                    else -> Single.just(VideoSdkCoviRewardInfo(body.postbackUrl, body.sessionId))
                }
            }
}
