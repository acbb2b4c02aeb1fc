/*
 * Reports a finished reward CPC click by sending a PUT to advertising/rewardCPC, version 1.2.0,
 * with a body that holds only the click id. The reply is parsed as ResVoid and holds nothing the
 * caller receives, so success arrives as Unit and failure as the executor's Failure.
 */
package com.zenrovel.cashblock.business.data.behavior.service.advertising.contract.rewardcpc

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorContext
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorExecutor
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorResult
import com.zenrovel.cashblock.business.data.behavior.basement.response.ResVoid
import com.zenrovel.cashblock.domain.model.basement.entity.BlockNetworkTokenType

class PutComplete(
    private val behaviorContext: BehaviorContext,
) {

    operator fun invoke(
        clickId: String,
        response: (BehaviorResult<Unit>) -> Unit,
    ) {
        BehaviorExecutor(
            context = behaviorContext.context,
            appId = behaviorContext.appId,
            tokenType = BlockNetworkTokenType.BLOCK_BEARER,
            behaviorVerifier = behaviorContext.behaviorVerifier,
            path = "advertising/rewardCPC",
            version = "1.2.0",
            method = BehaviorExecutor.Method.PUT,
            body = hashMapOf(
                "clickID" to clickId
            ),
            clazz = ResVoid::class.java,
            response = object : BehaviorExecutor.IResponse<ResVoid> {
                override fun onSuccess(success: ResVoid) {
                    // The ResVoid contents are ignored, and only the fact of success is passed on.
                    response(BehaviorResult.postSuccess(Unit))
                }

                override fun onFailure(failure: BehaviorExecutor.Failure) {
                    response(BehaviorResult.postFailure(failure))
                }
            }
        ).execute()
    }

}
