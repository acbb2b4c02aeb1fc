/*
 * Sends a participation request for one roulette as a POST with the BLOCK_BEARER token type, and
 * hands the outcome to the caller's callback. The body always carries the roulette id, and carries
 * the verifier metadata only when that metadata is non-empty. The executor's success or failure is
 * wrapped in a BehaviorResult that holds either the parsed RouletteParticipateData or the failure.
 */
package com.zenrovel.cashblock.business.data.behavior.service.roulette.contract

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorContext
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorExecutor
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorResult
import com.zenrovel.cashblock.business.data.behavior.service.roulette.response.ResRouletteParticipate
import com.zenrovel.cashblock.domain.model.basement.entity.BlockNetworkTokenType
import com.zenrovel.cashblock.domain.model.roulette.entity.RouletteParticipateData

internal class PostParticipate(private val behaviorContext: BehaviorContext) {

    operator fun invoke(rouletteId: String, response: (result: BehaviorResult<RouletteParticipateData>) -> Unit) {
        // The map is mutable and typed to Any so that the metadata value can be added after the
        // id.
        val queries = hashMapOf<String, Any>("rouletteID" to rouletteId)
        // An empty metaData leaves the key out rather than sending an empty value, so for id "r1"
        // the body is just rouletteID=r1.
        if (behaviorContext.behaviorVerifier.metaData.isNotEmpty()) {
            queries["metaData"] = behaviorContext.behaviorVerifier.metaData
        }
        BehaviorExecutor(
            context = behaviorContext.context,
            appId = behaviorContext.appId,
            tokenType = BlockNetworkTokenType.BLOCK_BEARER,
            behaviorVerifier = behaviorContext.behaviorVerifier,
            path = "roulette/participate",
            version = "1.0.0",
            method = BehaviorExecutor.Method.POST,
            body = queries,
            clazz = ResRouletteParticipate::class.java,
            response = object : BehaviorExecutor.IResponse<ResRouletteParticipate> {
                // Only the result field of the parsed response reaches the caller.
                override fun onSuccess(success: ResRouletteParticipate) {
                    response.invoke(BehaviorResult.postSuccess(success.result))
                }

                override fun onFailure(failure: BehaviorExecutor.Failure) {
                    response.invoke(BehaviorResult.postFailure(failure))
                }

            }
        ).execute()
    }
}
