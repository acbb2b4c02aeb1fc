/*
 * Starts every request on the io scheduler and answers through a listener or the log. Listener
 * callbacks run on that io thread, because nothing moves them back to the main thread. The
 * subscriptions are not kept, so a request cannot be cancelled once it has started.
 */
package com.zenvitec.buzzad.benefit.core.video

import com.zenvitec.buzzad.benefit.core.ad.domain.usecase.RequestEventUrlUseCase
import com.zenvitec.buzzad.benefit.core.ad.reward.RewardErrorFactory
import com.zenvitec.buzzad.benefit.core.network.ApiException
import com.zenvitec.buzzad.benefit.core.video.domain.model.VideoClickError
import com.zenvitec.buzzad.benefit.core.video.domain.model.VideoPostbackRequest
import com.zenvitec.buzzad.benefit.core.video.domain.model.VideoRequest
import com.zenvitec.buzzad.benefit.core.video.domain.usecase.FetchVideoPlayTimeUseCase
import com.zenvitec.buzzad.benefit.core.video.domain.usecase.FetchVideoUseCase
import com.zenvitec.buzzad.benefit.core.video.domain.usecase.SendPostbackUseCase
import com.zenvitec.lib.BuzzLog
import io.reactivex.schedulers.Schedulers

/**
 * Sends a video ad's events: its click (which names the reward's postback), its play time, the
 * postback once watched, and its tracking URLs.
 */
class VideoEventDispatcher(
    private val fetchVideoUseCase: FetchVideoUseCase,
    private val fetchVideoPlayTimeUseCase: FetchVideoPlayTimeUseCase,
    private val sendPostbackUseCase: SendPostbackUseCase,
    private val requestEventUrlUseCase: RequestEventUrlUseCase,
    private val rewardErrorFactory: RewardErrorFactory,
) {
    fun fetchVideo(request: VideoRequest, listener: VideoRequest.Listener) {
        fetchVideoUseCase(request.clickUrl)
            .subscribeOn(Schedulers.io())
            .subscribe({ listener.onSuccess(it) }, {
                // A throwable that is already a VideoClickError passes on as it is; any other
                // throwable becomes UNKNOWN_ERROR.
                listener.onFailure(it as? VideoClickError ?: VideoClickError(VideoClickError.ErrorType.UNKNOWN_ERROR))
            })
    }

    fun sendPostback(request: VideoPostbackRequest, listener: VideoPostbackRequest.Listener) {
        // A non-2xx answer still arrives as a response, so it is turned into an ApiException here
        // and goes through the same RewardErrorFactory as a transport failure; for example, 503
        // yields an ApiException of type SERVER_ERROR.
        sendPostbackUseCase(request.url, request.fields)
            .subscribeOn(Schedulers.io())
            .subscribe({ response ->
                if (response.isSuccessful) listener.onSuccess(response)
                else listener.onFailure(rewardErrorFactory.create(ApiException(response.code(), response.message())))
            }, { listener.onFailure(rewardErrorFactory.create(it)) })
    }

    /**
     * A failure here, including an error status raised by the data source, is only logged at debug
     * level.
     */
    fun sendPlayTime(url: String, playTime: Map<String, String>) {
        fetchVideoPlayTimeUseCase(url, playTime)
            .subscribeOn(Schedulers.io())
            .subscribe({}, { BuzzLog.d(TAG, "play time not sent", it) })
    }

    /**
     * The failed URL goes into the log line, and nothing else happens.
     */
    fun requestEventUrl(url: String) {
        requestEventUrlUseCase(url)
            .subscribeOn(Schedulers.io())
            .subscribe({}, { BuzzLog.d(TAG, "event url failed: $url", it) })
    }

    private companion object {
        const val TAG = "VideoEventDispatcher"
    }
}
