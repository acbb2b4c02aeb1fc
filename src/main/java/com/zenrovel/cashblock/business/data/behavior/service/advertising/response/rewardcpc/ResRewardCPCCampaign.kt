package com.zenrovel.cashblock.business.data.behavior.service.advertising.response.rewardcpc

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorFactory
import com.zenrovel.cashblock.domain.model.banner.entity.RewardCPCCampaignData
import com.zenrovel.cashblock.domain.support.extension.toIntValue
import com.zenrovel.cashblock.domain.support.extension.toLongValue
import com.zenrovel.cashblock.domain.support.extension.toStringValue
import org.json.JSONObject

/**
 * Parses the reward CPC campaign response body into a RewardCPCCampaignData that callers read
 * after mapping.
 */
internal class ResRewardCPCCampaign : BehaviorFactory() {
    /**
     * Starts as a default entity so readers get a value even if mapper never runs.
     */
    var bannerRewardCampaign: RewardCPCCampaignData = RewardCPCCampaignData()

    override fun mapper(responseValue: String) {
        JSONObject(responseValue).run {
            // The JSON field "imageUrl" is stored as contentsUrl, so the entity name and the wire
            // name differ on purpose of mapping.
            bannerRewardCampaign = RewardCPCCampaignData(
                cpcID = this.toStringValue("cpcID"),
                contentsUrl = this.toStringValue("imageUrl"),
                reward = this.toIntValue("reward"),
                limitSeconds = this.toLongValue("limitSeconds"),
            )
        }
    }
}
