/*
 * Posts a message for one participation to the ranking endpoint and reports back through a
 * callback that carries no data. The body holds the participation id and the message text. The
 * reply is parsed as ResVoid and then ignored, so success means only that the executor reported
 * success.
 */
package com.zenrovel.cashblock.business.data.behavior.service.roulette.contract

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorContext
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorExecutor
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorResult
import com.zenrovel.cashblock.business.data.behavior.basement.response.ResVoid
import com.zenrovel.cashblock.domain.model.basement.entity.BlockNetworkTokenType

internal class PostRankingMessage(private val behaviorContext: BehaviorContext) {

    operator fun invoke(participateId: String, message: String, response: (result: BehaviorResult<Unit>) -> Unit) {
        BehaviorExecutor(
            context = behaviorContext.context,
            appId = behaviorContext.appId,
            tokenType = BlockNetworkTokenType.BLOCK_BEARER,
            behaviorVerifier = behaviorContext.behaviorVerifier,
            path = "roulette/ranking",
            version = "1.0.0",
            method = BehaviorExecutor.Method.POST,
            body = hashMapOf("participateID" to participateId, "message" to message),
            clazz = ResVoid::class.java,
            response = object : BehaviorExecutor.IResponse<ResVoid> {
                // The parsed ResVoid is not read, and callers get Unit, so any content in the
                // reply is dropped.
                override fun onSuccess(success: ResVoid) {
                    response.invoke(BehaviorResult.postSuccess(Unit))
                }

                // The failure is passed on unchanged inside the BehaviorResult.
                override fun onFailure(failure: BehaviorExecutor.Failure) {
                    response.invoke(BehaviorResult.postFailure(failure))
                }

            }
        ).execute()
    }
}
