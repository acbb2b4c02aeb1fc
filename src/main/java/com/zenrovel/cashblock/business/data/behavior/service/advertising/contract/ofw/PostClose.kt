/*
 * Reports that an offerwall ad was closed with a POST to advertising/offerwall/close, whose body
 * holds only the advertiseID key. The BehaviorExecutor is set up from the shared BehaviorContext
 * with the BLOCK_BEARER token type and version 1.0.0 and is executed immediately. Its callbacks
 * are wrapped as BehaviorResult<Unit> for the caller.
 */
package com.zenrovel.cashblock.business.data.behavior.service.advertising.contract.ofw

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorContext
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorExecutor
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorResult
import com.zenrovel.cashblock.business.data.behavior.basement.response.ResVoid
import com.zenrovel.cashblock.domain.model.basement.entity.BlockNetworkTokenType

internal class PostClose(private val behaviorContext: BehaviorContext) {

    operator fun invoke(
        advertiseId: String,
        response: (result: BehaviorResult<Unit>) -> Unit,
    ) {
        BehaviorExecutor(
            behaviorContext.context,
            behaviorContext.appId,
            BlockNetworkTokenType.BLOCK_BEARER,
            null,
            behaviorContext.behaviorVerifier,
            "advertising/offerwall/close",
            "1.0.0",
            BehaviorExecutor.Method.POST,
            null,
            hashMapOf(
                "advertiseID" to advertiseId,
            ),
            ResVoid::class.java,
            object : BehaviorExecutor.IResponse<ResVoid> {
                // Unlike PostDirectReward, the value passed on success is the result field of the
                // ResVoid response rather than a literal Unit.
                override fun onSuccess(success: ResVoid) {
                    response(BehaviorResult.postSuccess(success.result))
                }

                override fun onFailure(failure: BehaviorExecutor.Failure) {
                    response(BehaviorResult.postFailure(failure))
                }
            },
        ).execute()
    }

}
