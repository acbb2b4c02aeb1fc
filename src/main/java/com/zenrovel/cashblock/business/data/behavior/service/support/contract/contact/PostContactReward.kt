/*
 * Submits a contact reward request as a POST to "support/contact/reward" (API version 1.1.0,
 * bearer token) and reports the outcome through a callback. invoke builds a body map, passes it
 * with the shared BehaviorContext values to a new BehaviorExecutor, and starts the call. The
 * executor's callbacks are then turned into a BehaviorResult<Unit>.
 */
package com.zenrovel.cashblock.business.data.behavior.service.support.contract.contact

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorContext
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorExecutor
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorResult
import com.zenrovel.cashblock.business.data.behavior.basement.response.ResVoid
import com.zenrovel.cashblock.domain.model.basement.entity.BlockNetworkTokenType

/**
 * Keeps only the BehaviorContext, so one instance can be invoked many times; each call builds its
 * own executor.
 */
internal class PostContactReward(
    private val behaviorContext: BehaviorContext,
) {
    operator fun invoke(
        contactId: String? = null,
        advertiseId: String,
        title: String? = null,
        contents: String? = null,
        state: Int? = null,
        resultMsgType: Int? = null,
        deviceId: String? = null,
        deviceAdid: String,
        phone: String? = null,
        userName: String? = null,
        response: (BehaviorResult<Unit>) -> Unit,
    ) {
        // "advertiseID" and "deviceADID" are always sent. Each optional argument is added only
        // when it is non-null, so a null leaves its key out instead of sending a null value. For
        // example, state = 0 adds "state" with 0, while state = null omits "state".
        hashMapOf<String, Any>(
            "advertiseID" to advertiseId,
            "deviceADID" to deviceAdid
        ).apply {
            contactId?.let { this["contactID"] = it }
            title?.let { this["title"] = it }
            contents?.let { this["contents"] = it }
            state?.let { this["state"] = it }
            resultMsgType?.let { this["resultMsgType"] = it }
            deviceId?.let { this["deviceID"] = it }
            phone?.let { this["phone"] = it }
            userName?.let { this["userName"] = it }
        }.run {
            BehaviorExecutor(
                context = behaviorContext.context,
                appId = behaviorContext.appId,
                tokenType = BlockNetworkTokenType.BLOCK_BEARER,
                behaviorVerifier = behaviorContext.behaviorVerifier,
                path = "support/contact/reward",
                version = "1.1.0",
                method = BehaviorExecutor.Method.POST,
                body = this,
                clazz = ResVoid::class.java,
                response = object : BehaviorExecutor.IResponse<ResVoid> {
                    override fun onSuccess(success: ResVoid) {
                        success.result
                        // No response content reaches the caller; a success is reported only as
                        // Unit.
                        response(BehaviorResult.postSuccess(Unit))
                    }

                    override fun onFailure(failure: BehaviorExecutor.Failure) {
                        response(BehaviorResult.postFailure(failure))
                    }
                }
            ).execute()
        }
    }
}
