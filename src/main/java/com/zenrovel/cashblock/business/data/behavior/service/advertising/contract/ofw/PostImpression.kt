/*
 * Records an offerwall ad impression with a POST to advertising/offerwall/impression and returns
 * the parsed impression item to the caller. The body carries just advertiseID and blockServiceID.
 * The BehaviorExecutor is configured from the shared BehaviorContext with the BLOCK_BEARER token
 * type and version 1.0.0 before it is executed.
 */
package com.zenrovel.cashblock.business.data.behavior.service.advertising.contract.ofw

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorContext
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorExecutor
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorResult
import com.zenrovel.cashblock.business.data.behavior.service.advertising.response.ofw.ResOfwImpression
import com.zenrovel.cashblock.domain.model.basement.entity.BlockNetworkTokenType
import com.zenrovel.cashblock.domain.model.ofw.entity.OfwImpressionItemData

internal class PostImpression(private val behaviorContext: BehaviorContext) {

    operator fun invoke(
        blockServiceId: String,
        advertiseId: String,
        response: (result: BehaviorResult<OfwImpressionItemData>) -> Unit,
    ) {
        BehaviorExecutor(
            behaviorContext.context,
            behaviorContext.appId,
            BlockNetworkTokenType.BLOCK_BEARER,
            null,
            behaviorContext.behaviorVerifier,
            "advertising/offerwall/impression",
            "1.0.0",
            BehaviorExecutor.Method.POST,
            null,
            hashMapOf(
                "advertiseID" to advertiseId,
                "blockServiceID" to blockServiceId,
            ),
            ResOfwImpression::class.java,
            object : BehaviorExecutor.IResponse<ResOfwImpression> {
                // Only the result field of ResOfwImpression is passed on, typed as
                // OfwImpressionItemData. On failure, the executor's Failure is handed to
                // postFailure as received.
                override fun onSuccess(success: ResOfwImpression) {
                    response(BehaviorResult.postSuccess(success.result))
                }

                override fun onFailure(failure: BehaviorExecutor.Failure) {
                    response(BehaviorResult.postFailure(failure))
                }
            },
        ).execute()
    }

}
