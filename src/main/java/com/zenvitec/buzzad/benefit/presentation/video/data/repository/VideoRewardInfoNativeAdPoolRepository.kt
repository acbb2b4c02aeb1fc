/*
 * Caches video reward info as an extra on each pooled native ad of a campaign. save writes the
 * info onto every ad the pool iterates for that campaign and then completes. load resolves from
 * the first ad that carries the extra, and fails with CachedVideoRewardInfoNotExistException when
 * that info is invalid or no ad has it.
 */
package com.zenvitec.buzzad.benefit.presentation.video.data.repository

import com.zenvitec.buzzad.benefit.core.video.domain.model.VideoRewardInfo
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdPool
import com.zenvitec.buzzad.benefit.presentation.video.domain.model.CachedVideoRewardInfoNotExistException
import com.zenvitec.buzzad.benefit.presentation.video.domain.repository.VideoRewardInfoLocalRepository
import com.zenvitec.lib.BuzzLog
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Single
import io.reactivex.SingleEmitter

/**
 * The implementation of the VideoRewardInfoLocalRepository using the NativeAd Pool
 * as the local cache.
 */
class VideoRewardInfoNativeAdPoolRepository<T : VideoRewardInfo>(
        private val nativeAdPool: NativeAdPool
) : VideoRewardInfoLocalRepository<T> {
    companion object {
        /**
         * The one key used by both save and load, so the two must stay in step.
         */
        private const val EXTRA_KEY_VIDEO_REWARD_INFO = "EXTRA_KEY_VIDEO_REWARD_INFO"
    }

    override fun save(campaignId: Int, videoRewardInfo: T): Completable {
        return Completable.create { emitter -> saveAdsToPool(campaignId, videoRewardInfo, emitter) }
    }

    override fun load(campaignId: Int): Single<T> {
        return Single.create { emitter -> loadFromPool(campaignId, emitter) }
    }

    private fun saveAdsToPool(
            campaignId: Int,
            videoRewardInfo: T,
            emitter: CompletableEmitter
    ) {
        nativeAdPool.iterateAds(campaignId) { nativeAd ->
            attachRewardInfo(videoRewardInfo, nativeAd)
        }
        // Completes even when the pool has no ads for the campaign, so saving to an empty campaign
        // is not an error.
        emitter.onComplete()
    }

    private fun loadFromPool(
            campaignId: Int,
            emitter: SingleEmitter<T>
    ) {
        nativeAdPool.iterateAds(campaignId) { nativeAd ->
            emitCachedInfo(emitter, nativeAd)
        }
        // If an ad already emitted, the emitter is disposed and this is skipped; otherwise no ad
        // carried the extra.
        if (!emitter.isDisposed) emitter.onError(CachedVideoRewardInfoNotExistException())
    }

    @Suppress("UNCHECKED_CAST")
    private fun emitCachedInfo(emitter: SingleEmitter<T>, nativeAd: NativeAd) {
        try {
            if (nativeAd.hasExtra(EXTRA_KEY_VIDEO_REWARD_INFO)) {
                val rewardInfo = nativeAd.getExtra(EXTRA_KEY_VIDEO_REWARD_INFO) as VideoRewardInfo
                if (rewardInfo.isValid) {
                    // Once the emitter has succeeded or errored it is terminated, so later ads in
                    // the iteration cannot change the result.
                    emitter.onSuccess(rewardInfo as T)
                } else {
                    if (!emitter.isDisposed) emitter.onError(CachedVideoRewardInfoNotExistException())
                }
            }
        } catch (e: Exception) {
            // A failed cast is only logged, and the Single stays open for a later ad or the final
            // error.
            BuzzLog.e(
                    "VideoRewardInfoNativeRepo",
                    "The cached VideoRewardInfo is invalid",
                    e
            )
        }
    }

    private fun attachRewardInfo(videoRewardInfo: VideoRewardInfo, nativeAd: NativeAd) {
        nativeAd.setExtra(EXTRA_KEY_VIDEO_REWARD_INFO, videoRewardInfo)
    }
}
