/*
 * Supplies the total reward for a feed unit. It returns a value held in memory when one is set and
 * otherwise asks the ads loader, with a request sized by TARGET_FILL. Callers store a loaded
 * result with cacheReward and clear it with reset.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.usecase

import com.zenvitec.buzzad.benefit.core.ad.AdRequestConfig
import com.zenvitec.buzzad.benefit.core.ad.AdsLoader
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig
import com.zenvitec.buzzad.benefit.presentation.feed.domain.FeedAdTypeUseCase

import io.reactivex.Single

class RemoteRetrieveTotalRewardUseCase(val feedConfig: FeedConfig) {

    companion object {
        const val TARGET_FILL = 200
    }

    var totalReward = 0

    fun getReward(
        refresh: Boolean,
        revenueTypes: Array<String>?,
        categories: Array<String>?,
        cpsCategories: Array<String>?,
    ): Single<Int> {
        // A stored value of zero or less counts as missing, so a real total of 0 triggers a new
        // load on every call.
        return if (totalReward > 0) {
            Single.just(totalReward)
        } else {
            val adRequestConfig = AdRequestConfig.Builder()
                .count(TARGET_FILL)
                .supportedTypes(FeedAdTypeUseCase().getFeedAdTypes(feedConfig))
                .refresh(refresh)
                .revenueTypes(revenueTypes)
                .categories(categories)
                .cpsCategories(cpsCategories)
                .build()
            AdsLoader(feedConfig.unitId).loadTotalReward(adRequestConfig)
        }
    }

    fun cacheReward(reward: Int) {
        totalReward = reward
    }

    fun reset() {
        totalReward = 0
    }
}
