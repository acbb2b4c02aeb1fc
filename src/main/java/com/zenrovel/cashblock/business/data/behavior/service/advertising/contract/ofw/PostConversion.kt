/*
 * Reports an offerwall conversion with a POST to advertising/offerwall/conversion and signals only
 * success or failure back to the caller. The invoke method builds the body from four required
 * identifiers, including a clickID, and adds two optional device fields. It then hands the map to
 * a BehaviorExecutor that uses the BLOCK_BEARER token type and version 1.0.0.
 */
package com.zenrovel.cashblock.business.data.behavior.service.advertising.contract.ofw

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorContext
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorExecutor
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorResult
import com.zenrovel.cashblock.business.data.behavior.basement.response.ResVoid
import com.zenrovel.cashblock.domain.model.basement.entity.BlockNetworkTokenType

internal class PostConversion(private val behaviorContext: BehaviorContext) {

    operator fun invoke(
        blockServiceId: String,
        deviceAdid: String,
        advertiseId: String,
        clickId: String,
        deviceId: String? = null,
        deviceNetwork: String? = null,
        response: (result: BehaviorResult<Unit>) -> Unit,
    ) {
        // Values are non-null Any, so deviceId and deviceNetwork are put in only when they are
        // given. With both left null, the body has exactly the four required keys. Unlike
        // PostClick, no device model, OS, carrier or verifier metadata is sent.
        val dispatchData = hashMapOf<String, Any>(
            "deviceADID" to deviceAdid,
            "advertiseID" to advertiseId,
            "clickID" to clickId,
            "blockServiceID" to blockServiceId,
        ).apply {
            deviceId?.also {
                this["deviceID"] = it
            }
            deviceNetwork?.also {
                this["deviceNetwork"] = it
            }
        }

        BehaviorExecutor(
            behaviorContext.context,
            behaviorContext.appId,
            BlockNetworkTokenType.BLOCK_BEARER,
            null,
            behaviorContext.behaviorVerifier,
            "advertising/offerwall/conversion",
            "1.0.0",
            BehaviorExecutor.Method.POST,
            null,
            dispatchData,
            ResVoid::class.java,
            object : BehaviorExecutor.IResponse<ResVoid> {
                // The result field of the ResVoid response is what gets passed on as the Unit
                // success value.
                override fun onSuccess(success: ResVoid) {
                    response(BehaviorResult.postSuccess(success.result))
                }

                override fun onFailure(failure: BehaviorExecutor.Failure) {
                    response(BehaviorResult.postFailure(failure))
                }
            },
        ).execute()
    }

}
