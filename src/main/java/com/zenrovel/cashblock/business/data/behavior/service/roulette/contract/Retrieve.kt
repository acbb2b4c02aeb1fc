/*
 * Fetches one roulette by id with a GET and delivers it to the caller's callback as a
 * BehaviorResult of RouletteData. The parameter map carries the app id along with the roulette id,
 * and BehaviorExecutor decides how that map is encoded for a GET. On success the result field of
 * ResRouletteView is passed on; on failure the executor's failure is forwarded unchanged.
 */
package com.zenrovel.cashblock.business.data.behavior.service.roulette.contract

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorContext
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorExecutor
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorResult
import com.zenrovel.cashblock.business.data.behavior.service.roulette.response.ResRouletteView
import com.zenrovel.cashblock.domain.model.basement.entity.BlockNetworkTokenType
import com.zenrovel.cashblock.domain.model.roulette.entity.RouletteData

internal class Retrieve(private val behaviorContext: BehaviorContext) {

    operator fun invoke(rouletteId: String, response: (result: BehaviorResult<RouletteData>) -> Unit) {
        BehaviorExecutor(
            context = behaviorContext.context,
            appId = behaviorContext.appId,
            tokenType = BlockNetworkTokenType.BLOCK_BEARER,
            behaviorVerifier = behaviorContext.behaviorVerifier,
            path = "roulette/game",
            version = "1.0.0",
            method = BehaviorExecutor.Method.GET,
            body = hashMapOf("appID" to behaviorContext.appId, "rouletteID" to rouletteId),
            clazz = ResRouletteView::class.java,
            response = object : BehaviorExecutor.IResponse<ResRouletteView> {
                override fun onSuccess(success: ResRouletteView) {
                    response.invoke(BehaviorResult.postSuccess(success.result))
                }

                override fun onFailure(failure: BehaviorExecutor.Failure) {
                    response.invoke(BehaviorResult.postFailure(failure))
                }

            }
        ).execute()
    }
}
