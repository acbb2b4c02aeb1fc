/*
 * Fetches the view data for a single reward box and reports it through a callback. invoke puts the
 * context's app id and the box id into the params. A BehaviorExecutor sends them as a GET to
 * rewardbox with a bearer token type once execute() is called. The ResRewardBoxView result is
 * wrapped as a success, and any executor failure is wrapped as a failure.
 */
package com.zenrovel.cashblock.business.data.behavior.service.rewardbox.contract

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorContext
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorExecutor
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorResult
import com.zenrovel.cashblock.business.data.behavior.service.rewardbox.response.ResRewardBoxView
import com.zenrovel.cashblock.domain.model.basement.entity.BlockNetworkTokenType
import com.zenrovel.cashblock.domain.model.rewardhbox.entity.RewardBoxViewData

class RetrieveBox(
    private val behaviorContext: BehaviorContext
) {

    fun invoke(
        boxId: String,
        response: (BehaviorResult<RewardBoxViewData>) -> Unit
    ) {
        // Unlike opening a box, no user id is sent here, so the request names only the app and the
        // box.
        val params: HashMap<String, Any> = hashMapOf(
            "appID" to behaviorContext.appId,
            "boxID" to boxId,
        )

        BehaviorExecutor(
            context = behaviorContext.context,
            appId = behaviorContext.appId,
            tokenType = BlockNetworkTokenType.BLOCK_BEARER,
            behaviorVerifier = behaviorContext.behaviorVerifier,
            path = "rewardbox",
            version = "1.0.0",
            method = BehaviorExecutor.Method.GET,
            body = params,
            clazz = ResRewardBoxView::class.java,
            response = object : BehaviorExecutor.IResponse<ResRewardBoxView> {
                override fun onSuccess(success: ResRewardBoxView) {
                    response(BehaviorResult.postSuccess(success.result))
                }

                override fun onFailure(failure: BehaviorExecutor.Failure) {
                    response(BehaviorResult.postFailure(failure = failure))
                }

            }
        ).execute()
    }
}
