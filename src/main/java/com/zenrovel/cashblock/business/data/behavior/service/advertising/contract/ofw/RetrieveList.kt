/*
 * Fetches the offerwall list for a block service, optionally narrowed to one tab, through a GET
 * call to "advertising/offerwalls", version 1.2.0, with the bearer block token. invoke first
 * assembles the parameter map and builds a BehaviorExecutor from the shared BehaviorContext. It
 * then starts the executor and passes the caller a BehaviorResult holding either the response's
 * result or the executor's failure.
 */
package com.zenrovel.cashblock.business.data.behavior.service.advertising.contract.ofw

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorContext
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorExecutor
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorResult
import com.zenrovel.cashblock.business.data.behavior.service.advertising.response.ofw.ResOfwList
import com.zenrovel.cashblock.domain.model.basement.entity.BlockNetworkTokenType
import com.zenrovel.cashblock.domain.model.ofw.entity.OfwListData

class RetrieveList(
    private val behaviorContext: BehaviorContext
) {
    operator fun invoke(blockServiceId: String, tabId: String? = null, response: (BehaviorResult<OfwListData>) -> Unit) {
        val params = hashMapOf("blockServiceID" to blockServiceId)
        // A null tabId leaves the "tabID" key out of the map instead of sending an empty value.
        // For example, tabId = null sends only blockServiceID, while tabId = "3" also adds tabID =
        // "3".
        tabId?.let { params["tabID"] = it }

        val executor = BehaviorExecutor(
            context = behaviorContext.context,
            appId = behaviorContext.appId,
            tokenType = BlockNetworkTokenType.BLOCK_BEARER,
            behaviorVerifier = behaviorContext.behaviorVerifier,
            path = "advertising/offerwalls",
            version = "1.2.0",
            method = BehaviorExecutor.Method.GET,
            body = params,
            clazz = ResOfwList::class.java,
            response = object : BehaviorExecutor.IResponse<ResOfwList> {
                override fun onSuccess(success: ResOfwList) {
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
