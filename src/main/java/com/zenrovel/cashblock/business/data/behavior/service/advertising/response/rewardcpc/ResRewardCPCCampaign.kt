/*
 * Parses a response string into a RewardCPCCampaignData: mapper builds a JSONObject and replaces
 * bannerRewardCampaign, which callers read after mapping.
 */
package com.zenrovel.cashblock.business.data.behavior.service.advertising.response.rewardcpc

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorFactory
import com.zenrovel.cashblock.domain.model.banner.entity.RewardCPCCampaignData
import com.zenrovel.cashblock.domain.support.extension.toIntValue
import com.zenrovel.cashblock.domain.support.extension.toLongValue
import com.zenrovel.cashblock.domain.support.extension.toStringValue
import org.json.JSONObject

internal class ResRewardCPCCampaign : BehaviorFactory() {
    /**
     * Holds a default-constructed value until mapper runs, so reading it early gives that default,
     * never null.
     */
    var bannerRewardCampaign: RewardCPCCampaignData = RewardCPCCampaignData()

    override fun mapper(responseValue: String) {
        // A malformed string makes the JSONObject constructor throw JSONException, leaving the
        // previous value in place.
        JSONObject(responseValue).run {
            bannerRewardCampaign = RewardCPCCampaignData(
                cpcId = this.toStringValue("cpcID"),
                imageUrl = this.toStringValue("imageUrl"),
                reward = this.toIntValue("reward"),
                limitSeconds = this.toLongValue("limitSeconds"),
            )
        }
    }
}
