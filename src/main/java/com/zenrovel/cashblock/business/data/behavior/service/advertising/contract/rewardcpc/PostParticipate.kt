/*
 * Sends a POST to the advertising/rewardCPC endpoint at version 1.2.0 with the CPC id and device
 * ADID. It then hands the caller either the participation data taken from the response or the
 * executor's failure. The GET campaign lookup and the PUT completion in this package use the same
 * path and version, and only the HTTP method and body keys tell the three calls apart.
 */
package com.zenrovel.cashblock.business.data.behavior.service.advertising.contract.rewardcpc

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorContext
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorExecutor
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorResult
import com.zenrovel.cashblock.business.data.behavior.service.advertising.response.rewardcpc.ResRewardCPCParticipate
import com.zenrovel.cashblock.domain.model.banner.entity.RewardCPCParticipateData
import com.zenrovel.cashblock.domain.model.basement.entity.BlockNetworkTokenType

class PostParticipate(
    private val behaviorContext: BehaviorContext,
) {

    operator fun invoke(
        deviceAdid: String,
        cpcId: String,
        response: (BehaviorResult<RewardCPCParticipateData>) -> Unit
    ) {
        val parameters = hashMapOf(
            "cpcID" to cpcId,
            "deviceADID" to deviceAdid
        ).apply {
            // metaData goes into the body only when the verifier holds a non-empty value;
            // otherwise the body carries just the two id keys.
            if (behaviorContext.behaviorVerifier.metaData.isNotEmpty()) {
                set("metaData", behaviorContext.behaviorVerifier.metaData)
            }
        }
        BehaviorExecutor(
            context = behaviorContext.context,
            appId = behaviorContext.appId,
            tokenType = BlockNetworkTokenType.BLOCK_BEARER,
            behaviorVerifier = behaviorContext.behaviorVerifier,
            path = "advertising/rewardCPC",
            version = "1.2.0",
            method = BehaviorExecutor.Method.POST,
            body = parameters,
            clazz = ResRewardCPCParticipate::class.java,
            response = object : BehaviorExecutor.IResponse<ResRewardCPCParticipate> {
                override fun onSuccess(success: ResRewardCPCParticipate) {
                    // Only the bannerRewardParticipate field of the parsed response reaches the
                    // caller, wrapped as a success; the rest of the response is dropped.
                    response(BehaviorResult.postSuccess(success.bannerRewardParticipate))
                }

                override fun onFailure(failure: BehaviorExecutor.Failure) {
                    response(BehaviorResult.postFailure(failure))
                }
            }
        ).execute()
    }

}
