/*
 * Looks up the reward CPC campaign for a device by sending a GET to advertising/rewardCPC, version
 * 1.2.0, with the device ADID. It passes the caller either the campaign data from the response or
 * the executor's failure. Unlike the participation POST, it attaches no metaData.
 */
package com.zenrovel.cashblock.business.data.behavior.service.advertising.contract.rewardcpc

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorContext
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorExecutor
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorResult
import com.zenrovel.cashblock.business.data.behavior.service.advertising.response.rewardcpc.ResRewardCPCCampaign
import com.zenrovel.cashblock.domain.model.banner.entity.RewardCPCCampaignData
import com.zenrovel.cashblock.domain.model.basement.entity.BlockNetworkTokenType

class RetrieveCampaign(
    private val behaviorContext: BehaviorContext,
) {

    operator fun invoke(deviceAdid: String, response: (BehaviorResult<RewardCPCCampaignData>) -> Unit) {
        BehaviorExecutor(
            context = behaviorContext.context,
            appId = behaviorContext.appId,
            tokenType = BlockNetworkTokenType.BLOCK_BEARER,
            behaviorVerifier = behaviorContext.behaviorVerifier,
            path = "advertising/rewardCPC",
            version = "1.2.0",
            method = BehaviorExecutor.Method.GET,
            body = hashMapOf("deviceADID" to deviceAdid),
            clazz = ResRewardCPCCampaign::class.java,
            response = object : BehaviorExecutor.IResponse<ResRewardCPCCampaign> {
                override fun onSuccess(success: ResRewardCPCCampaign) {
                    // Only bannerRewardCampaign is handed on, wrapped as a success result.
                    response(BehaviorResult.postSuccess(success.bannerRewardCampaign))
                }

                override fun onFailure(failure: BehaviorExecutor.Failure) {
                    response(BehaviorResult.postFailure(failure))
                }
            }
        ).execute()
    }

}
