/*
 * Passes base reward fetches and claims straight to the data source and returns its Single
 * unchanged.
 */
package com.zenvitec.buzzad.benefit.core.reward.data.repository

import com.zenvitec.buzzad.benefit.core.reward.data.source.BaseRewardDataSource
import com.zenvitec.buzzad.benefit.core.reward.domain.repository.BaseRewardRepository

class BaseRewardRepositoryImpl(private val dataSource: BaseRewardDataSource) : BaseRewardRepository {
    override fun fetchBaseReward(params: Map<String, String>) = dataSource.fetchBaseReward(params)

    override fun requestBaseReward(params: Map<String, String>) = dataSource.requestBaseReward(params)
}
