/*
 * Fetches the full contact reward list with a GET to "support/contact/rewards" (API version 1.0.0,
 * bearer token). invoke needs only the callback, because the request has no parameters. It builds
 * a BehaviorExecutor from the shared BehaviorContext values, starts it, and wraps the result in a
 * BehaviorResult.
 */
package com.zenrovel.cashblock.business.data.behavior.service.support.contract.contact

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorContext
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorExecutor
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorResult
import com.zenrovel.cashblock.business.data.behavior.service.support.response.contact.ResContactRewardList
import com.zenrovel.cashblock.domain.model.basement.entity.BlockNetworkTokenType
import com.zenrovel.cashblock.domain.model.support.entity.RewardContactRewardData

internal class RetrieveContactRewardList(
    private val behaviorContext: BehaviorContext,
) {
    operator fun invoke(
        response: (BehaviorResult<List<RewardContactRewardData>>) -> Unit,
    ) {
        // No body argument is given, so BehaviorExecutor's default for that parameter applies and
        // the request carries no parameters of its own.
        BehaviorExecutor(
            context = behaviorContext.context,
            appId = behaviorContext.appId,
            tokenType = BlockNetworkTokenType.BLOCK_BEARER,
            behaviorVerifier = behaviorContext.behaviorVerifier,
            path = "support/contact/rewards",
            version = "1.0.0",
            method = BehaviorExecutor.Method.GET,
            clazz = ResContactRewardList::class.java,
            response = object : BehaviorExecutor.IResponse<ResContactRewardList> {
                override fun onSuccess(success: ResContactRewardList) {
                    // The result list is handed over exactly as parsed from ResContactRewardList,
                    // in the order received.
                    response(BehaviorResult.postSuccess(success.result))
                }

                override fun onFailure(failure: BehaviorExecutor.Failure) {
                    response(BehaviorResult.postFailure(failure))
                }
            }
        ).execute()
    }
}
