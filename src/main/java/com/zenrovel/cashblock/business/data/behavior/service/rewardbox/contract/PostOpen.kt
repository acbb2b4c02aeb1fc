/*
 * Sends a request that opens one reward box for a user and reports the reward through a callback.
 * invoke builds a body from the context's app id plus the given user and box ids. It hands that
 * body to a BehaviorExecutor with a bearer token type, and execute() runs the POST to
 * rewardbox/open. The decoded ResRewardBoxOpen result, or the executor's failure, is passed on to
 * the caller as a BehaviorResult.
 */
package com.zenrovel.cashblock.business.data.behavior.service.rewardbox.contract

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorContext
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorExecutor
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorResult
import com.zenrovel.cashblock.business.data.behavior.service.rewardbox.response.ResRewardBoxOpen
import com.zenrovel.cashblock.domain.model.basement.entity.BlockNetworkTokenType
import com.zenrovel.cashblock.domain.model.rewardhbox.entity.RewardBoxReward

class PostOpen(
    private val behaviorContext: BehaviorContext
) {

    fun invoke(
        userId: String,
        boxId: String,
        response: (BehaviorResult<RewardBoxReward>) -> Unit
    ) {
        val params: HashMap<String, Any> = hashMapOf(
            "appID" to behaviorContext.appId,
            "userID" to userId,
            "boxID" to boxId,
        )

        BehaviorExecutor(
            context = behaviorContext.context,
            appId = behaviorContext.appId,
            tokenType = BlockNetworkTokenType.BLOCK_BEARER,
            behaviorVerifier = behaviorContext.behaviorVerifier,
            path = "rewardbox/open",
            version = "1.0.0",
            method = BehaviorExecutor.Method.POST,
            body = params,
            clazz = ResRewardBoxOpen::class.java,
            response = object : BehaviorExecutor.IResponse<ResRewardBoxOpen> {
                override fun onSuccess(success: ResRewardBoxOpen) {
                    // Only success.result is passed on, wrapped as a successful BehaviorResult.
                    response(BehaviorResult.postSuccess(success.result))
                }

                override fun onFailure(failure: BehaviorExecutor.Failure) {
                    // The executor's Failure is forwarded unchanged inside a failed
                    // BehaviorResult.
                    response(BehaviorResult.postFailure(failure = failure))
                }

            }
        ).execute()
    }
}
