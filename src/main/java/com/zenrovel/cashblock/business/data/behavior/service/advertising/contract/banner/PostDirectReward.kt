/*
 * Sends a POST to the advertising/banner/direct/reward path with no request body and reports the
 * outcome through the caller's callback. A BehaviorExecutor is built from the shared
 * BehaviorContext with the BLOCK_BEARER token type and version 1.0.0, then executed at once. Its
 * success or failure callback is turned into a BehaviorResult<Unit>.
 */
package com.zenrovel.cashblock.business.data.behavior.service.advertising.contract.banner

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorContext
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorExecutor
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorResult
import com.zenrovel.cashblock.business.data.behavior.basement.response.ResVoid
import com.zenrovel.cashblock.domain.model.basement.entity.BlockNetworkTokenType

internal class PostDirectReward(private val behaviorContext: BehaviorContext) {

    operator fun invoke(response: (result: BehaviorResult<Unit>) -> Unit) {
        BehaviorExecutor(
            behaviorContext.context,
            behaviorContext.appId,
            BlockNetworkTokenType.BLOCK_BEARER,
            null,
            behaviorContext.behaviorVerifier,
            "advertising/banner/direct/reward",
            "1.0.0",
            BehaviorExecutor.Method.POST,
            null,
            null,
            ResVoid::class.java,
            object : BehaviorExecutor.IResponse<ResVoid> {
                // The ResVoid payload is ignored, so success carries only Unit to the caller.
                override fun onSuccess(success: ResVoid) {
                    response(BehaviorResult.postSuccess(Unit))
                }

                override fun onFailure(failure: BehaviorExecutor.Failure) {
                    response(BehaviorResult.postFailure(failure))
                }

            },
        ).execute()
    }

}
