/*
 * Maps reward posting, status checks and conversion checks one to one onto the data source, adding
 * no retry, caching or error mapping.
 */
package com.zenvitec.buzzad.benefit.core.ad.data.repository

import com.zenvitec.buzzad.benefit.core.ad.data.source.RewardDataSource
import com.zenvitec.buzzad.benefit.core.ad.domain.repository.RewardRepository

internal class RewardRepositoryImpl(private val dataSource: RewardDataSource) : RewardRepository {
    override fun requestReward(adId: Long, sessionKey: String, deviceId: Long, eventType: String) =
        dataSource.requestReward(adId, sessionKey, deviceId, eventType)

    /**
     * The status Single emits whatever the source's Single emits.
     */
    override fun checkRewardStatus(adId: Long, sessionKey: String) = dataSource.checkRewardStatus(adId, sessionKey)

    override fun checkConversion(adId: Long, sessionKey: String) = dataSource.checkConversion(adId, sessionKey)
}
