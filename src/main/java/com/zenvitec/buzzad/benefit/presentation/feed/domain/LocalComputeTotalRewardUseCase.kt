/*
 * Computes the total reward still available in the cached feed ads. It sums availableReward over
 * the native-ad items and keeps the latest total in a BehaviorSubject. invoke recomputes
 * synchronously and returns the total, notifyDataChanged recomputes in the background, and clear
 * sets the total to zero.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.domain

import android.annotation.SuppressLint

import io.reactivex.subjects.BehaviorSubject

import com.zenvitec.buzzad.benefit.core.ad.RequestTarget
import com.zenvitec.buzzad.benefit.core.models.AdnetworkCampaignType
import com.zenvitec.buzzad.benefit.presentation.feed.domain.model.FeedListItem
import com.zenvitec.buzzad.benefit.presentation.feed.domain.model.FeedLoadRequest
import com.zenvitec.buzzad.benefit.presentation.feed.domain.repository.FeedItemRepository
import com.zenvitec.lib.BuzzLog

class LocalComputeTotalRewardUseCase(
    private val feedItemRepositoryLoader: FeedItemRepositoryLoader,
) {
    /**
     * Holds the most recent total and starts with no value. A successful load or clear gives it a
     * value, and failed loads leave the previous value in place.
     */
    private val totalRewardSubject = BehaviorSubject.create<Int>()

    /**
     * The repository is fetched through this loader on every call instead of being stored, so each
     * computation uses whatever repository the loader returns at that moment.
     */
    interface FeedItemRepositoryLoader {
        fun loadRepository(): FeedItemRepository
    }

    /**
     * Blocks until the cache read finishes. On failure it returns the last published total. For
     * example, after an earlier result of 120 a failing read still returns 120, and with no
     * earlier result it returns 0.
     */
    operator fun invoke(): Int {
        try {
            feedItemRepositoryLoader.loadRepository().loadCache(
                FeedLoadRequest(
                    refresh = false,
                    revenueTypes = null,
                    categories = null,
                    cpsCategories = null,
                    loadArticles = false,
                    requestTarget = RequestTarget.V3_ADS,
                    adnetworkCampaignTypes = arrayOf(AdnetworkCampaignType.ZENVITEC_AD),
                    forceRevenueTypes = null,
                )
            ).blockingGet()
                .also { items ->
                    totalRewardSubject.onNext(sumAvailableReward(items))
                }
        } catch (e: Throwable) {
            BuzzLog.d(TAG, "Failed to calculate total reward")
        }
        return totalRewardSubject.value ?: 0
    }

    /**
     * The subscription's Disposable is discarded, and the total is updated on whichever thread the
     * repository's Single emits. Errors are only logged and leave the total unchanged.
     */
    @SuppressLint("CheckResult")
    fun notifyDataChanged() {
        feedItemRepositoryLoader.loadRepository().loadCache(
            FeedLoadRequest(
                refresh = false,
                revenueTypes = null,
                categories = null,
                cpsCategories = null,
                loadArticles = false,
                requestTarget = RequestTarget.V3_ADS,
                adnetworkCampaignTypes = arrayOf(AdnetworkCampaignType.ZENVITEC_AD),
                forceRevenueTypes = null,
            )
        ).subscribe({ items ->
            totalRewardSubject.onNext(sumAvailableReward(items))
        }, { BuzzLog.d(TAG, "Failed to calculate total reward") })
    }

    /**
     * Sets the total to 0 rather than clearing the subject, so a later failed invoke returns 0 and
     * not an older total.
     */
    fun clear() {
        totalRewardSubject.onNext(0)
    }

    /**
     * Only NativeAdHolder items count. For example, native ads worth 30 and 50 plus any other item
     * type give 80.
     */
    private fun sumAvailableReward(items: List<FeedListItem>): Int {
        return items.sumOf {
            if (it is FeedListItem.NativeAdHolder) it.nativeAd.availableReward else 0
        }
    }

    companion object {
        private const val TAG = "LocalComputeTotalRewardUseCase"
    }
}
