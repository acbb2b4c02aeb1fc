/*
 * Parses the reply to a reward CPC participation into its click id and landing URL.
 */
package com.zenrovel.cashblock.business.data.behavior.service.advertising.response.rewardcpc

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorFactory
import com.zenrovel.cashblock.domain.model.banner.entity.RewardCPCParticipateData
import com.zenrovel.cashblock.domain.support.extension.toStringValue
import org.json.JSONObject

internal class ResRewardCPCParticipate : BehaviorFactory() {
    /**
     * Holds an empty RewardCPCParticipateData until mapper runs; mapper then replaces it whole.
     */
    var bannerRewardParticipate: RewardCPCParticipateData = RewardCPCParticipateData()

    override fun mapper(responseValue: String) {
        JSONObject(responseValue).run {
            bannerRewardParticipate = RewardCPCParticipateData(
                clickID = toStringValue("clickID"),
                landingUrl = toStringValue("landingUrl"),
            )
        }
    }
}
