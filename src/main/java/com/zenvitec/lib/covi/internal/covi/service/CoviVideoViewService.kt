/*
 * Builds a Covi player view for an ad that was saved earlier in the ad repository and pairs it
 * with a controller for that view. loadView fails with the repository's error if no ad was saved
 * under the key, so CoviVideoAdService.loadAd must complete first for that key.
 */
package com.zenvitec.lib.covi.internal.covi.service

import android.content.Context
import com.zenvitec.lib.covi.internal.covi.model.CoviVideoController
import com.zenvitec.lib.covi.internal.covi.repository.VastAdRepository
import com.zenvitec.lib.covi.internal.domain.model.LoadVideoViewParams
import com.zenvitec.lib.covi.internal.domain.model.VideoController
import com.zenvitec.lib.covi.internal.domain.service.VideoViewService
import io.reactivex.Single
import kr.co.dorlaro.coviad.view.CoviAdPlayerView

class CoviVideoViewService(
    private val adRepository: VastAdRepository,
) : VideoViewService<Context, CoviAdPlayerView> {
    private val mapper = Mapper()

    override fun loadView(loadVideoViewParams: LoadVideoViewParams<Context>): Single<Pair<CoviAdPlayerView, VideoController>> {
        return adRepository.load(loadVideoViewParams.videoAdKey)
            .map { vastAd ->
                val videoView = CoviAdPlayerView(loadVideoViewParams.context).apply {
                    setVastAd(vastAd)
                    setPlaytype(mapper.map(loadVideoViewParams.autoPlay))
                    // The view's own autoplay is switched off, and the requested AutoPlay mode
                    // goes to the controller below instead; the play type set above still follows
                    // that mode.
                    onAdStateHint(false)
                    setAutoPlay(false)
                }

                val videoController: VideoController = CoviVideoController(
                    videoView,
                    loadVideoViewParams.autoPlay,
                    loadVideoViewParams.eventListener,
                    loadVideoViewParams.wifiStateChecker,
                )

                Pair(videoView, videoController)
            }
    }

    companion object
}
