/*
 * Reports an offerwall ad click with a POST to advertising/offerwall/click and hands the parsed
 * click data back through a callback. The invoke method first assembles a string-keyed body from
 * four required identifiers, the optional device details and the verifier's metadata. It then
 * passes that map as the body argument of a BehaviorExecutor that uses the BLOCK_BEARER token type
 * and version 1.0.0.
 */
package com.zenrovel.cashblock.business.data.behavior.service.advertising.contract.ofw

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorContext
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorExecutor
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorResult
import com.zenrovel.cashblock.business.data.behavior.service.advertising.response.ofw.ResOfwClick
import com.zenrovel.cashblock.domain.model.basement.entity.BlockNetworkTokenType
import com.zenrovel.cashblock.domain.model.ofw.entity.OfwClickData

internal class PostClick(private val behaviorContext: BehaviorContext) {

    operator fun invoke(
        blockServiceId: String,
        deviceAdid: String,
        advertiseId: String,
        impressionId: String,
        deviceId: String? = null,
        deviceModel: String? = null,
        deviceNetwork: String? = null,
        deviceOS: String? = null,
        deviceCarrier: String? = null,
        response: (result: BehaviorResult<OfwClickData>) -> Unit,
    ) {
        // The map's value type is non-null Any, so each optional field is added only when it is
        // present. For example, deviceId = null, deviceModel = "X" and empty metaData give five
        // entries: the four required ones plus deviceModel.
        val dispatchData = hashMapOf<String, Any>(
            "deviceADID" to deviceAdid,
            "advertiseID" to advertiseId,
            "impressionID" to impressionId,
            "blockServiceID" to blockServiceId,
        ).apply {
            deviceId?.also {
                this["deviceID"] = it
            }
            deviceModel?.also {
                this["deviceModel"] = it
            }
            deviceNetwork?.also {
                this["deviceNetwork"] = it
            }
            deviceOS?.also {
                this["deviceOS"] = it
            }
            deviceCarrier?.also {
                this["deviceCarrier"] = it
            }
            // When metaData is empty it is left out of the body entirely rather than being sent as
            // an empty value.
            if (behaviorContext.behaviorVerifier.metaData.isNotEmpty()) {
                this["metaData"] = behaviorContext.behaviorVerifier.metaData
            }
        }

        BehaviorExecutor(
            behaviorContext.context,
            behaviorContext.appId,
            BlockNetworkTokenType.BLOCK_BEARER,
            null,
            behaviorContext.behaviorVerifier,
            "advertising/offerwall/click",
            "1.0.0",
            BehaviorExecutor.Method.POST,
            null,
            dispatchData,
            ResOfwClick::class.java,
            object : BehaviorExecutor.IResponse<ResOfwClick> {
                // Only the result field of ResOfwClick is forwarded to the caller.
                override fun onSuccess(success: ResOfwClick) {
                    response(BehaviorResult.postSuccess(success.result))
                }

                override fun onFailure(failure: BehaviorExecutor.Failure) {
                    response(BehaviorResult.postFailure(failure))
                }
            },
        ).execute()
    }

}
