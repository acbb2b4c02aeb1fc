/*
 * Fetches the reward available to one device on the offerwall through a GET call to
 * "advertising/offerwalls/available", version 1.0.0, authorised with the bearer block token.
 * invoke builds a BehaviorExecutor from the shared BehaviorContext and passes the device ADID and
 * block service ID as the body map. It then starts the executor, and the caller's callback
 * receives a BehaviorResult wrapping either the response's result or the executor's failure.
 */
package com.zenrovel.cashblock.business.data.behavior.service.advertising.contract.ofw

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorContext
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorExecutor
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorResult
import com.zenrovel.cashblock.business.data.behavior.service.advertising.response.ofw.ResOfwAvailableReward
import com.zenrovel.cashblock.domain.model.basement.entity.BlockNetworkTokenType
import com.zenrovel.cashblock.domain.model.ofw.entity.OfwAvailableRewardData

class RetrieveAvailableReward(
    private val behaviorContext: BehaviorContext
) {
    /**
     * Nothing is returned here, so the outcome reaches the caller only through response, from
     * onSuccess or onFailure.
     */
    operator fun invoke(blockServiceId: String, deviceAdid: String, response: (BehaviorResult<OfwAvailableRewardData>) -> Unit) {
        val executor = BehaviorExecutor(
            context = behaviorContext.context,
            appId = behaviorContext.appId,
            tokenType = BlockNetworkTokenType.BLOCK_BEARER,
            behaviorVerifier = behaviorContext.behaviorVerifier,
            path = "advertising/offerwalls/available",
            version = "1.0.0",
            method = BehaviorExecutor.Method.GET,
            body = hashMapOf("deviceADID" to deviceAdid, "blockServiceID" to blockServiceId),
            clazz = ResOfwAvailableReward::class.java,
            response = object : BehaviorExecutor.IResponse<ResOfwAvailableReward> {
                override fun onSuccess(success: ResOfwAvailableReward) {
                    // Only the result field of the parsed response is forwarded, and the outer
                    // wrapper is dropped.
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
