/*
 * Parses a JSON response body into a BannerDirectRewardData and keeps it on the instance, where
 * callers read it once mapper has run.
 */
package com.zenrovel.cashblock.business.data.behavior.service.advertising.response.banner

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorFactory
import com.zenrovel.cashblock.domain.model.banner.entity.BannerDirectRewardData
import com.zenrovel.cashblock.domain.support.extension.toBooleanValue
import com.zenrovel.cashblock.domain.support.extension.toIntValue
import org.json.JSONObject

internal class ResBannerDirectReward : BehaviorFactory() {
    var bannerReward = BannerDirectRewardData()
        private set

    override fun mapper(responseValue: String) {
        val rootJson = JSONObject(responseValue)
        // False and 0 are passed as the explicit defaults for the "rewardable" and "reward" reads.
        this.bannerReward = BannerDirectRewardData(
            allowReward = rootJson.toBooleanValue("rewardable", false),
            reward = rootJson.toIntValue("reward", 0),
        )
    }
}
