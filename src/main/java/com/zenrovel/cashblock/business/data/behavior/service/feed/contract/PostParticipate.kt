/*
 * Sends a feed participation request for one ad and reports the outcome through a callback.
 * Callers invoke the instance as a function. It builds a BehaviorExecutor from the shared context,
 * posts the ad and device identifiers together with the payload, and lets ResFeedParticipate parse
 * the reply. On success the callback gets the parsed FeedParticipateData; on failure it gets the
 * executor's Failure unchanged.
 */
package com.zenrovel.cashblock.business.data.behavior.service.feed.contract

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorContext
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorExecutor
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorResult
import com.zenrovel.cashblock.business.data.behavior.service.feed.response.ResFeedParticipate
import com.zenrovel.cashblock.domain.model.basement.entity.BlockNetworkTokenType
import com.zenrovel.cashblock.domain.model.feed.entity.FeedParticipateData
import com.zenrovel.cashblock.domain.model.feed.entity.FeedUnitType

internal class PostParticipate(private val behaviorContext: BehaviorContext) {

    operator fun invoke(
        adId: String,
        deviceAdid: String,
        payload: String,
        unitType: FeedUnitType,
        response: (BehaviorResult<FeedParticipateData>) -> Unit
    ) {
        // Uses the same path and version as RetrieveList, but the method here is POST and the body
        // names the ad by its id.
        BehaviorExecutor(
            context = behaviorContext.context,
            appId = behaviorContext.appId,
            tokenType = BlockNetworkTokenType.BLOCK_BEARER,
            behaviorVerifier = behaviorContext.behaviorVerifier,
            path = "advertising/feed/zenvitec",
            version = "1.0.0",
            method = BehaviorExecutor.Method.POST,
            body = mapOf(
                "id" to adId,
                "deviceADID" to deviceAdid,
                "payload" to payload,
                "unitType" to unitType.value
            ),
            clazz = ResFeedParticipate::class.java,
            response = object : BehaviorExecutor.IResponse<ResFeedParticipate> {
                // success.result is whatever ResFeedParticipate.mapper stored, or the empty
                // FeedParticipateData it starts with.
                override fun onSuccess(success: ResFeedParticipate) {
                    response.invoke(BehaviorResult.postSuccess(success.result))
                }

                override fun onFailure(failure: BehaviorExecutor.Failure) {
                    response.invoke(BehaviorResult.postFailure(failure))
                }
            },
        ).execute()
    }
}
