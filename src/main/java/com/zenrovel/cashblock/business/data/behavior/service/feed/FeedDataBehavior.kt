/*
 * Groups the feed request callers under one holder that shares a single BehaviorContext; each
 * caller is built on first access and then reused for later calls through the same Feed instance.
 */
package com.zenrovel.cashblock.business.data.behavior.service.feed

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorContext
import com.zenrovel.cashblock.business.data.behavior.service.feed.contract.PostParticipate
import com.zenrovel.cashblock.business.data.behavior.service.feed.contract.RetrieveList

internal object FeedDataBehavior {

    class Feed(private val behaviorContext: BehaviorContext) {

        val postParticipate: PostParticipate by lazy {
            PostParticipate(behaviorContext)
        }

        val retrieveList: RetrieveList by lazy {
            RetrieveList(behaviorContext)
        }
    }
}
