/*
 * Fetches RewardContactRequireMessageData for one advertise id with a GET to
 * "support/contact/reward/info" (API version 1.0.0, bearer token). invoke builds a
 * BehaviorExecutor from the shared BehaviorContext values and starts it. The executor's success or
 * failure callback is then wrapped in a BehaviorResult and passed to the caller's response lambda.
 */
package com.zenrovel.cashblock.business.data.behavior.service.support.contract.contact

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorContext
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorExecutor
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorResult
import com.zenrovel.cashblock.business.data.behavior.service.support.response.contact.ResContactRewardRequireMessage
import com.zenrovel.cashblock.domain.model.basement.entity.BlockNetworkTokenType
import com.zenrovel.cashblock.domain.model.support.entity.RewardContactRequireMessageData

internal class RetrieveContactRequireMessage(
    private val behaviorContext: BehaviorContext,
) {
    operator fun invoke(
        advertiseId: String,
        response: (BehaviorResult<RewardContactRequireMessageData>) -> Unit,
    ) {
        BehaviorExecutor(
            context = behaviorContext.context,
            appId = behaviorContext.appId,
            tokenType = BlockNetworkTokenType.BLOCK_BEARER,
            behaviorVerifier = behaviorContext.behaviorVerifier,
            path = "support/contact/reward/info",
            version = "1.0.0",
            method = BehaviorExecutor.Method.GET,
            body = hashMapOf(
                "advertiseID" to advertiseId,
            ),
            clazz = ResContactRewardRequireMessage::class.java,
            response = object : BehaviorExecutor.IResponse<ResContactRewardRequireMessage> {
                override fun onSuccess(success: ResContactRewardRequireMessage) {
                    // The response's result field is passed through unchanged as the payload, with
                    // no mapping or checks.
                    response(BehaviorResult.postSuccess(success.result))
                }

                override fun onFailure(failure: BehaviorExecutor.Failure) {
                    // The executor's Failure is forwarded as it is, so callers handle the same
                    // failure type across all of these calls.
                    response(BehaviorResult.postFailure(failure))
                }
            }
        ).execute()
    }
}
