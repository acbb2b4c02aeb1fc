/*
 * Sends the participation request for one reward content item and turns the outcome into a
 * BehaviorResult. invoke builds a BehaviorExecutor from the shared BehaviorContext with a fixed
 * path, version, GET method and bearer token type, then calls execute. The executor hands its
 * parsed ResRewardCompleted or its Failure to the anonymous IResponse, which forwards either one
 * to the caller's callback.
 */
package com.zenrovel.cashblock.business.data.behavior.service.rewardcontent.contract

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorContext
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorExecutor
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorResult
import com.zenrovel.cashblock.business.data.behavior.service.rewardcontent.response.ResRewardCompleted
import com.zenrovel.cashblock.domain.model.basement.entity.BlockNetworkTokenType
import com.zenrovel.cashblock.domain.model.rewardcontent.entity.RewardCompletedData

internal class ReqRewardCompleted(private val behaviorContext: BehaviorContext) {

    /**
     * Each onSuccess or onFailure the executor reports becomes one call of response. appID in the
     * body comes from the context rather than from the caller.
     */
    fun invoke(userId: String, rewardContentId: String, response: (BehaviorResult<RewardCompletedData>) -> Unit) {
        BehaviorExecutor(
            context = behaviorContext.context,
            appId = behaviorContext.appId,
            tokenType = BlockNetworkTokenType.BLOCK_BEARER,
            behaviorVerifier = behaviorContext.behaviorVerifier,
            path = "advertising/rc/participate",
            version = "1.0.0",
            method = BehaviorExecutor.Method.GET,
            body = hashMapOf<String, Any>(
                "appID" to behaviorContext.appId,
                "userID" to userId,
                "rcID" to rewardContentId,
            ),
            clazz = ResRewardCompleted::class.java,
            response = object : BehaviorExecutor.IResponse<ResRewardCompleted> {
                override fun onSuccess(success: ResRewardCompleted) {
                    response.invoke(BehaviorResult.postSuccess(success.result))
                }

                override fun onFailure(failure: BehaviorExecutor.Failure) {
                    response.invoke(BehaviorResult.postFailure(failure))
                }
            },
        ).execute()
    }
}
