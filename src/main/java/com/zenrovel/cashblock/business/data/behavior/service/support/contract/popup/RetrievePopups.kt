/*
 * Fetches the support popup notices for the current app and passes the outcome to a callback
 * supplied by the caller. It sends a GET request to support/popups through BehaviorExecutor, with
 * the app id from the shared BehaviorContext both as a constructor argument and in the request
 * body. The reply is parsed into ResPopups, and its result list is wrapped in a BehaviorResult.
 */
package com.zenrovel.cashblock.business.data.behavior.service.support.contract.popup

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorContext
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorExecutor
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorExecutor.Failure
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorExecutor.IResponse
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorExecutor.Method
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorResult
import com.zenrovel.cashblock.business.data.behavior.service.support.response.popup.ResPopups
import com.zenrovel.cashblock.domain.model.basement.entity.BlockNetworkTokenType
import com.zenrovel.cashblock.domain.model.support.entity.PopupNoticeData

internal class RetrievePopups(
    private val behaviorContext: BehaviorContext,
) {

    /**
     * Returns nothing directly. The callback receives either postSuccess with the parsed popup
     * list or postFailure with the executor's Failure.
     */
    operator fun invoke(response: (BehaviorResult<List<PopupNoticeData>>) -> Unit) {
        BehaviorExecutor(
            behaviorContext.context,
            behaviorContext.appId,
            BlockNetworkTokenType.BLOCK_BASIC,
            behaviorVerifier = behaviorContext.behaviorVerifier,
            path = "support/popups",
            version = "1.0.0",
            method = Method.GET,
            body = mapOf(
                "appID" to behaviorContext.appId
            ),
            clazz = ResPopups::class.java,
            response = object : IResponse<ResPopups> {
                override fun onSuccess(success: ResPopups) {
                    // Only the result field of the parsed response is passed on, so callers see a
                    // plain list of PopupNoticeData.
                    response(BehaviorResult.postSuccess(success.result))
                }

                override fun onFailure(failure: Failure) {
                    response(BehaviorResult.postFailure(failure))
                }
            }
        ).execute()
    }
}
