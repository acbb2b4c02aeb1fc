package com.zenvitec.buzzad.benefit.core.ad.data.service

import com.zenvitec.buzzad.benefit.core.ad.domain.service.CreativeSupplementService
import com.zenvitec.buzzad.benefit.core.auth.BuzzAdSessionRepository
import com.zenvitec.buzzad.benefit.core.models.Creative
import com.zenvitec.buzzad.benefit.core.models.CreativeVideoSdkCovi
import com.zenvitec.buzzad.benefit.core.video.BuzzCoviAgent
import io.reactivex.Single

/**
 * Completes creatives the server leaves for the client: a video creative is kept only where the
 * video library is in the app.
 */
class CreativeSupplementServiceImpl(
    private val buzzCoviAgent: BuzzCoviAgent,
    private val sessionRepository: BuzzAdSessionRepository,
) : CreativeSupplementService {
    private var coviIntegrated = false

    override fun init() {
        coviIntegrated = buzzCoviAgent.isIntegrated()
    }

    override fun update(creative: Creative): Single<Creative> =
        if (creative is CreativeVideoSdkCovi && !coviIntegrated) {
            Single.error(IllegalStateException("video creative without the video library"))
        } else {
            Single.just(creative)
        }
}
