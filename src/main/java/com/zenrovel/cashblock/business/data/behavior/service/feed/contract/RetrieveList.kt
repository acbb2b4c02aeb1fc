/*
 * Requests a page of feed items and hands either the parsed FeedData or the failure to a callback.
 * The defaults ask for 10 items, with main set to false and an empty cursor, so a first call needs
 * only the device id, the unit type and the callback. ResFeedList parses the reply, reading a
 * cursor back from the response alongside the items.
 */
package com.zenrovel.cashblock.business.data.behavior.service.feed.contract

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorContext
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorExecutor
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorResult
import com.zenrovel.cashblock.business.data.behavior.service.feed.response.ResFeedList
import com.zenrovel.cashblock.domain.model.basement.entity.BlockNetworkTokenType
import com.zenrovel.cashblock.domain.model.feed.entity.FeedData
import com.zenrovel.cashblock.domain.model.feed.entity.FeedUnitType

internal class RetrieveList(private val behaviorContext: BehaviorContext) {

    /**
     * The defaulted parameters come before the required unitType. A caller that skips targetFill
     * or main must therefore pass unitType and the later arguments by name.
     */
    operator fun invoke(
        deviceAdid: String,
        targetFill: Int = 10,
        main: Boolean = false,
        unitType: FeedUnitType,
        cursor: String = "",
        response: (BehaviorResult<FeedData>) -> Unit
    ) {
        // Sends a GET to the same path and version that PostParticipate uses. All five values,
        // defaults included, go into the body map.
        BehaviorExecutor(
            context = behaviorContext.context,
            appId = behaviorContext.appId,
            tokenType = BlockNetworkTokenType.BLOCK_BEARER,
            behaviorVerifier = behaviorContext.behaviorVerifier,
            path = "advertising/feed/zenvitec",
            version = "1.0.0",
            method = BehaviorExecutor.Method.GET,
            body = mapOf(
                "deviceADID" to deviceAdid,
                "targetFill" to targetFill,
                "main" to main,
                "unitType" to unitType.value,
                "cursor" to cursor
            ),
            clazz = ResFeedList::class.java,
            response = object : BehaviorExecutor.IResponse<ResFeedList> {
                override fun onSuccess(success: ResFeedList) {
                    response.invoke(BehaviorResult.postSuccess(success.result))
                }

                // Failures are passed on as they arrive, and no FeedData is produced for them.
                override fun onFailure(failure: BehaviorExecutor.Failure) {
                    response.invoke(BehaviorResult.postFailure(failure))
                }
            },
        ).execute()
    }
}
