/*
 * Posts play time as a request body to the given URL and reduces the response to a Completable.
 */
package com.zenvitec.buzzad.benefit.core.video.data.source.remote

import com.zenvitec.buzzad.benefit.core.network.ApiException
import com.zenvitec.buzzad.benefit.core.video.data.source.VideoPlayTimeDataSource
import io.reactivex.Completable

/**
 * Reports how long a video was played, as JSON to the URL the ad names.
 */
class VideoPlayTimeDataSourceRetrofit(private val api: VideoEventServiceApi) : VideoPlayTimeDataSource {
    /**
     * A non-2xx reply becomes an ApiException carrying its code and message, so 404 gives
     * INVALID_PARAMETERS; a 2xx body is ignored.
     */
    override fun sendPlayTime(url: String, playTime: Map<String, String>): Completable =
        api.postToUrlWithRequestBody(url, playTime).flatMapCompletable { response ->
            if (response.isSuccessful) Completable.complete() else Completable.error(ApiException(response.code(), response.message()))
        }
}
