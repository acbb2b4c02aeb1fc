/*
 * Serves base reward calls from the Retrofit API: fetch goes out as a GET with query parameters,
 * request as a form POST.
 */
package com.zenvitec.buzzad.benefit.core.reward.data.source.remote

import com.zenvitec.buzzad.benefit.core.network.BaseRewardServiceApi
import com.zenvitec.buzzad.benefit.core.reward.data.source.BaseRewardDataSource

class BaseRewardDataSourceRetrofit(private val api: BaseRewardServiceApi) : BaseRewardDataSource {
    override fun fetchBaseReward(params: Map<String, String>) = api.fetchBaseReward(params)

    override fun requestBaseReward(params: Map<String, String>) = api.requestBaseReward(params)
}
