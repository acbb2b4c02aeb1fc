/*
 * Fetches the ad unit data for one placement by sending a GET request to the advertising/appADUnit
 * path, version 1.0.0, with the basic block token type, and reports the outcome through a
 * callback. The callback receives a BehaviorResult that carries either the returned result or the
 * executor's failure.
 */
package com.zenrovel.cashblock.business.data.behavior.service.advertising.contract.adunit

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorContext
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorExecutor
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorResult
import com.zenrovel.cashblock.business.data.behavior.service.advertising.response.adunit.ResAdsUnit
import com.zenrovel.cashblock.domain.model.adunit.entity.AdsUnitData
import com.zenrovel.cashblock.domain.model.basement.entity.BlockNetworkTokenType

internal class RetrieveAdsUnit(private val behaviorContext: BehaviorContext) {

    operator fun invoke(
        placementId: String,
        response: (BehaviorResult<AdsUnitData>) -> Unit
    ) {
        // A new executor is built on each invoke, so repeated calls send independent requests; the
        // app id goes both to the executor and into the body under appID.
        BehaviorExecutor(
            context = behaviorContext.context,
            appId = behaviorContext.appId,
            tokenType = BlockNetworkTokenType.BLOCK_BASIC,
            behaviorVerifier = behaviorContext.behaviorVerifier,
            path = "advertising/appADUnit",
            version = "1.0.0",
            method = BehaviorExecutor.Method.GET,
            body = mapOf(
                "appID" to behaviorContext.appId,
                "placementID" to placementId
            ),
            clazz = ResAdsUnit::class.java,
            response = object : BehaviorExecutor.IResponse<ResAdsUnit> {
                // Only the result field of the ResAdsUnit is passed on, wrapped as a success.
                override fun onSuccess(success: ResAdsUnit) {
                    response(BehaviorResult.postSuccess(success.result))
                }

                override fun onFailure(failure: BehaviorExecutor.Failure) {
                    response(BehaviorResult.postFailure(failure))
                }
            },
        ).execute()
    }
}
