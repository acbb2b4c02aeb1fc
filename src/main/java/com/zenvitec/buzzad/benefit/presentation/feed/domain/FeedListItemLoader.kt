/*
 * Turns loose filter arguments into a FeedLoadRequest and passes it to FeedItemRepository. fetch
 * returns an asynchronous Single that the caller subscribes to. loadCache blocks until the cached
 * items are read and returns a plain list. reset simply forwards to the repository, so whatever
 * state the repository keeps between loads is cleared there.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.domain

import com.zenvitec.buzzad.benefit.core.ad.RequestTarget
import com.zenvitec.buzzad.benefit.core.models.AdnetworkCampaignType
import com.zenvitec.buzzad.benefit.presentation.feed.domain.model.FeedListItem
import com.zenvitec.buzzad.benefit.presentation.feed.domain.model.FeedLoadRequest
import com.zenvitec.buzzad.benefit.presentation.feed.domain.repository.FeedItemRepository
import com.zenvitec.lib.BuzzLog

import io.reactivex.Single

class FeedListItemLoader(
    private val itemRepository: FeedItemRepository
) {
    fun fetch(
        refresh: Boolean,
        revenueTypes: Array<String>? = null,
        categories: Array<String>? = null,
        cpsCategories: Array<String>? = null,
        useCache: Boolean,
        requestTarget: RequestTarget,
        campaignTypes: Array<AdnetworkCampaignType>,
        forceRevenueTypes: Array<String>? = null
    ): Single<List<FeedListItem>> {
        // The useCache argument is sent as the request's loadArticles flag; the log line prints it
        // under that name.
        BuzzLog.d(TAG, "fetch(refresh=$refresh, revenueTypes=${revenueTypes?.joinToString(",")}, " +
                "categories=${categories?.joinToString(",")}, cpsCategories=${cpsCategories?.joinToString(",")}, " +
                "loadArticles=$useCache)")
        // Nothing is caught here, so repository errors reach the subscriber's error handler.
        return itemRepository.fetchItems(
            FeedLoadRequest(
                refresh = refresh,
                revenueTypes = revenueTypes,
                categories = categories,
                cpsCategories = cpsCategories,
                loadArticles = useCache,
                requestTarget = requestTarget,
                adnetworkCampaignTypes = campaignTypes,
                forceRevenueTypes = forceRevenueTypes
            )
        )
    }

    fun loadCache(
        refresh: Boolean,
        revenueTypes: Array<String>? = null,
        categories: Array<String>? = null,
        cpsCategories: Array<String>? = null,
        useCache: Boolean,
        requestTarget: RequestTarget,
        campaignTypes: Array<AdnetworkCampaignType>,
        forceRevenueTypes: Array<String>? = null
    ): List<FeedListItem> {
        BuzzLog.d(TAG, "loadCache(refresh=$refresh, revenueTypes=${revenueTypes?.joinToString(",")}, " +
                "categories=${categories?.joinToString(",")}, cpsCategories=${cpsCategories?.joinToString(",")}, " +
                "loadArticle=$useCache)")
        // blockingGet waits on the calling thread until the cache Single completes. Calling this
        // on a UI thread stalls it for the whole read.
        return try {
            itemRepository.loadCache(
                FeedLoadRequest(
                    refresh = refresh,
                    revenueTypes = revenueTypes,
                    categories = categories,
                    cpsCategories = cpsCategories,
                    loadArticles = useCache,
                    requestTarget = requestTarget,
                    adnetworkCampaignTypes = campaignTypes,
                    forceRevenueTypes = forceRevenueTypes
                )
            ).blockingGet()
        } catch (e: Throwable) {
            // Any Throwable turns into an empty list, so callers cannot tell a failed read from an
            // empty cache.
            BuzzLog.w(TAG, "Unable to load cache")
            listOf()
        }
    }

    /**
     * Default cache read: V3 ads, Zenvitec campaigns only, no filters.
     */
    fun loadCache(): List<FeedListItem> {
        // useCache is true here, so loadArticles is true. LocalComputeTotalRewardUseCase builds
        // the same request with loadArticles set to false.
        return loadCache(
            refresh = false,
            revenueTypes = null,
            categories = null,
            cpsCategories = null,
            useCache = true,
            requestTarget = RequestTarget.V3_ADS,
            campaignTypes = arrayOf(AdnetworkCampaignType.ZENVITEC_AD),
            forceRevenueTypes = null
        )
    }

    /**
     * Forwards to the repository's reset.
     */
    fun reset() {
        itemRepository.reset()
    }

    companion object {
        private const val TAG = "FeedListItemLoader"
    }
}
