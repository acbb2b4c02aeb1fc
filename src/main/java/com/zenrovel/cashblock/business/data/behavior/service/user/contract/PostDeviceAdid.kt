/*
 * Sends the device's advertising ID to the server and reports only whether the call worked. Each
 * call builds one BehaviorExecutor from the shared context's app ID and verifier, with a bearer
 * token and a body holding that single field, then starts it. The executor's callback is turned
 * into a BehaviorResult<Unit> for the caller.
 */
package com.zenrovel.cashblock.business.data.behavior.service.user.contract

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorContext
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorExecutor
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorResult
import com.zenrovel.cashblock.business.data.behavior.basement.response.ResVoid
import com.zenrovel.cashblock.domain.model.basement.entity.BlockNetworkTokenType

/**
 * Holds only the shared BehaviorContext, so one instance can serve any number of requests.
 */
internal class PostDeviceAdid(
    private val behaviorContext: BehaviorContext
) {
    operator fun invoke(
        deviceAdid: String,
        response: (BehaviorResult<Unit>) -> Unit
    ) {
        // A new executor is built for every call, and this class keeps no state between calls.
        BehaviorExecutor(
            context = behaviorContext.context,
            appId = behaviorContext.appId,
            tokenType = BlockNetworkTokenType.BLOCK_BEARER,
            behaviorVerifier = behaviorContext.behaviorVerifier,
            path = "user/deviceADID",
            version = "1.0.0",
            method = BehaviorExecutor.Method.POST,
            body = hashMapOf(
                "deviceADID" to deviceAdid
            ),
            clazz = ResVoid::class.java,
            response = object : BehaviorExecutor.IResponse<ResVoid> {
                override fun onSuccess(success: ResVoid) {
                    success.result
                    // The response carries nothing the caller needs, so success is reported as
                    // Unit.
                    response(BehaviorResult.postSuccess(Unit))
                }

                override fun onFailure(failure: BehaviorExecutor.Failure) {
                    // The executor's failure is passed on unchanged for the caller to inspect.
                    response(BehaviorResult.postFailure(failure))
                }
            },
        ).execute()
    }
}
