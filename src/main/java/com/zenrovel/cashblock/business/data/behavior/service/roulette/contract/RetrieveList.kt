/*
 * Fetches the list of roulettes for the app with a GET and hands it to the caller's callback as a
 * BehaviorResult of a RouletteData list. In this package it is the only roulette call that uses
 * version 1.1.0, while the other four use 1.0.0. Only the app id is sent, and on success the
 * result field of ResRouletteList is passed on.
 */
package com.zenrovel.cashblock.business.data.behavior.service.roulette.contract

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorContext
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorExecutor
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorResult
import com.zenrovel.cashblock.business.data.behavior.service.roulette.response.ResRouletteList
import com.zenrovel.cashblock.domain.model.basement.entity.BlockNetworkTokenType
import com.zenrovel.cashblock.domain.model.roulette.entity.RouletteData

internal class RetrieveList(private val behaviorContext: BehaviorContext) {

    /**
     * The out projection lets the callback accept a result typed with a narrower list, such as a
     * list of a RouletteData subtype.
     */
    operator fun invoke(response: (result: BehaviorResult<out List<RouletteData>>) -> Unit) {
        BehaviorExecutor(
            context = behaviorContext.context,
            appId = behaviorContext.appId,
            tokenType = BlockNetworkTokenType.BLOCK_BEARER,
            behaviorVerifier = behaviorContext.behaviorVerifier,
            path = "roulette/games",
            version = "1.1.0",
            method = BehaviorExecutor.Method.GET,
            body = hashMapOf("appID" to behaviorContext.appId),
            clazz = ResRouletteList::class.java,
            response = object : BehaviorExecutor.IResponse<ResRouletteList> {
                override fun onSuccess(success: ResRouletteList) {
                    response.invoke(BehaviorResult.postSuccess(success.result))
                }

                override fun onFailure(failure: BehaviorExecutor.Failure) {
                    response.invoke(BehaviorResult.postFailure(failure))
                }

            }
        ).execute()
    }
}
