/*
 * Groups the five roulette request classes behind one holder, all built from the same
 * BehaviorContext.
 */
package com.zenrovel.cashblock.business.data.behavior.service.roulette

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorContext
import com.zenrovel.cashblock.business.data.behavior.service.roulette.contract.PostParticipate
import com.zenrovel.cashblock.business.data.behavior.service.roulette.contract.PostRankingMessage
import com.zenrovel.cashblock.business.data.behavior.service.roulette.contract.Retrieve
import com.zenrovel.cashblock.business.data.behavior.service.roulette.contract.RetrieveList
import com.zenrovel.cashblock.business.data.behavior.service.roulette.contract.RetrieveRankingList

internal object RouletteDataBehavior {

    /**
     * Each request object is created on its first read through lazy and then reused, so building a
     * Roulette creates none of them and sends nothing.
     */
    internal class Roulette(behaviorContext: BehaviorContext) {
        val postParticipate by lazy { PostParticipate(behaviorContext) }
        val retrieveList by lazy { RetrieveList(behaviorContext) }
        val retrieve by lazy { Retrieve(behaviorContext) }
        val postRankingMessage by lazy { PostRankingMessage(behaviorContext) }
        val retrieveRankingList by lazy { RetrieveRankingList(behaviorContext) }
    }
}
