/*
 * Fetches the block-main offerwall entries through a GET call to
 * "advertising/offerwalls/blockMain", version 1.0.0, with the bearer block token. invoke builds a
 * BehaviorExecutor from the shared BehaviorContext and starts it. The caller's callback then
 * receives a BehaviorResult carrying either the response's list result or the executor's failure.
 */
package com.zenrovel.cashblock.business.data.behavior.service.advertising.contract.ofw

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorContext
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorExecutor
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorResult
import com.zenrovel.cashblock.business.data.behavior.service.advertising.response.ofw.ResOfwMain
import com.zenrovel.cashblock.domain.model.basement.entity.BlockNetworkTokenType
import com.zenrovel.cashblock.domain.model.ofw.entity.OfwMainData

class RetrieveMain(
    private val behaviorContext: BehaviorContext
) {
    operator fun invoke(blockServiceId: String, response: (BehaviorResult<List<OfwMainData>>) -> Unit) {
        // The app ID is sent twice: once as the executor's appId argument and again inside the
        // body map as "appID", next to the block service ID.
        val executor = BehaviorExecutor(
            context = behaviorContext.context,
            appId = behaviorContext.appId,
            tokenType = BlockNetworkTokenType.BLOCK_BEARER,
            behaviorVerifier = behaviorContext.behaviorVerifier,
            path = "advertising/offerwalls/blockMain",
            version = "1.0.0",
            method = BehaviorExecutor.Method.GET,
            body = hashMapOf("appID" to behaviorContext.appId, "blockServiceID" to blockServiceId),
            clazz = ResOfwMain::class.java,
            response = object : BehaviorExecutor.IResponse<ResOfwMain> {
                override fun onSuccess(success: ResOfwMain) {
                    response(BehaviorResult.postSuccess(success.result))
                }

                override fun onFailure(failure: BehaviorExecutor.Failure) {
                    response(BehaviorResult.postFailure(failure))
                }
            }
        )
        executor.execute()
    }
}
