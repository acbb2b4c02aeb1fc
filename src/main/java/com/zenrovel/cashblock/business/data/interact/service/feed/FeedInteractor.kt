/*
 * Wraps feed requests on FeedDataBehavior for callers that hold a Context and an IBlockConfig.
 * Feed creates its behavior lazily from the inherited behaviorContext and forwards each call's
 * arguments in the same order. Every behavior result goes through sendResponse to the caller's
 * callback, so no result reaches the caller directly.
 */
package com.zenrovel.cashblock.business.data.interact.service.feed

import android.content.Context
import com.zenrovel.cashblock.business.data.behavior.service.feed.FeedDataBehavior
import com.zenrovel.cashblock.business.data.interact.basement.InteractDataContract
import com.zenrovel.cashblock.business.data.interact.basement.InteractDataResult
import com.zenrovel.cashblock.domain.basement.block.IBlockConfig
import com.zenrovel.cashblock.domain.model.feed.entity.FeedData
import com.zenrovel.cashblock.domain.model.feed.entity.FeedParticipateData
import com.zenrovel.cashblock.domain.model.feed.entity.FeedUnitType

object FeedInteractor {

    class Feed(private val context: Context, private val blockConfig: IBlockConfig) :
        InteractDataContract(context, blockConfig) {
        /**
         * Because of by lazy, the behavior is not built until the first request, so
         * behaviorContext is read only at that point.
         */
        private val behavior by lazy { FeedDataBehavior.Feed(behaviorContext) }

        fun postParticipate(
            adId: String,
            deviceAdid: String,
            payload: String,
            unitType: FeedUnitType,
            response: (InteractDataResult<FeedParticipateData>) -> Unit
        ) {
            behavior.postParticipate(
                adId,
                deviceAdid,
                payload,
                unitType
            ) { result ->
                this.sendResponse(result = result, response = response)
            }
        }

        /**
         * With the defaults, a call asks for 10 items with includeParticipated false and the
         * default cursor. A caller fetching a later page passes its own cursor. The result arrives
         * as FeedData.
         */
        fun retrieveList(
            deviceAdid: String,
            size: Int = 10,
            includeParticipated: Boolean = false,
            unitType: FeedUnitType,
            cursor: String = "",
            response: (InteractDataResult<FeedData>) -> Unit
        ) {
            behavior.retrieveList(
                deviceAdid,
                size,
                includeParticipated,
                unitType,
                cursor
            ) { result ->
                this.sendResponse(result = result, response = response)
            }
        }
    }
}
