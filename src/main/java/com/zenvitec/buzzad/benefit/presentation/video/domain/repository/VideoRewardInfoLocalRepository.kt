/*
 * Declares reactive save and load of video reward info keyed by campaign id and typed by the info
 * subclass.
 */
package com.zenvitec.buzzad.benefit.presentation.video.domain.repository

import com.zenvitec.buzzad.benefit.core.video.domain.model.VideoRewardInfo
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Keeps a video ad's reward info by its campaign; a load with none kept fails with
 * CachedVideoRewardInfoNotExistException.
 */
interface VideoRewardInfoLocalRepository<T : VideoRewardInfo> {
    fun save(campaignId: Int, videoRewardInfo: T): Completable

    /**
     * A failed load is reported through the Single, not thrown.
     */
    fun load(campaignId: Int): Single<T>
}
