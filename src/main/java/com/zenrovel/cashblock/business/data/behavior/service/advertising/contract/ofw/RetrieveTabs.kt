/*
 * Fetches the offerwall tab definitions for the app through a GET call to
 * "advertising/offerwall/tabs", version 1.0.0. Note that this path uses the singular "offerwall".
 * Unlike the other offerwall calls here, it takes no block service ID and authenticates with the
 * basic block token rather than the bearer one.
 */
package com.zenrovel.cashblock.business.data.behavior.service.advertising.contract.ofw

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorContext
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorExecutor
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorResult
import com.zenrovel.cashblock.business.data.behavior.service.advertising.response.ofw.ResOfwTabs
import com.zenrovel.cashblock.domain.model.basement.entity.BlockNetworkTokenType
import com.zenrovel.cashblock.domain.model.ofw.entity.OfwTabData

class RetrieveTabs(
    private val behaviorContext: BehaviorContext
) {
    /**
     * The only input is the app ID taken from BehaviorContext, so the result depends on the app
     * rather than on a block service. The callback receives either the response's result list or
     * the failure.
     */
    operator fun invoke(response: (BehaviorResult<List<OfwTabData>>) -> Unit) {
        val executor = BehaviorExecutor(
            context = behaviorContext.context,
            appId = behaviorContext.appId,
            tokenType = BlockNetworkTokenType.BLOCK_BASIC,
            behaviorVerifier = behaviorContext.behaviorVerifier,
            path = "advertising/offerwall/tabs",
            version = "1.0.0",
            method = BehaviorExecutor.Method.GET,
            body = hashMapOf("appID" to behaviorContext.appId),
            clazz = ResOfwTabs::class.java,
            response = object : BehaviorExecutor.IResponse<ResOfwTabs> {
                override fun onSuccess(success: ResOfwTabs) {
                    response.invoke(BehaviorResult.postSuccess(success.result))
                }

                override fun onFailure(failure: BehaviorExecutor.Failure) {
                    response.invoke(BehaviorResult.postFailure(failure))
                }
            }
        )
        executor.execute()
    }
}
