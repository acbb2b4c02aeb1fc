/*
 * Groups advertising request objects into four holder classes, one per ad area, each built from a
 * single BehaviorContext. Every property in a holder is a lazy delegate, so a request object is
 * created only on first access and the same instance is returned afterwards for that holder. All
 * request objects in one holder receive the same context, so they share the app id, verifier and
 * Android context it carries. The enclosing object keeps no state of its own; callers create a
 * holder with a context and then use its properties.
 */
package com.zenrovel.cashblock.business.data.behavior.service.advertising

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorContext
import com.zenrovel.cashblock.business.data.behavior.service.advertising.contract.adunit.RetrieveAdsUnit
import com.zenrovel.cashblock.business.data.behavior.service.advertising.contract.banner.PostDirectReward
import com.zenrovel.cashblock.business.data.behavior.service.advertising.contract.banner.RetrieveDirectReward
import com.zenrovel.cashblock.business.data.behavior.service.advertising.contract.ofw.PostClick
import com.zenrovel.cashblock.business.data.behavior.service.advertising.contract.ofw.PostClose
import com.zenrovel.cashblock.business.data.behavior.service.advertising.contract.ofw.PostConversion
import com.zenrovel.cashblock.business.data.behavior.service.advertising.contract.ofw.PostImpression
import com.zenrovel.cashblock.business.data.behavior.service.advertising.contract.ofw.RetrieveAvailableReward
import com.zenrovel.cashblock.business.data.behavior.service.advertising.contract.ofw.RetrieveList
import com.zenrovel.cashblock.business.data.behavior.service.advertising.contract.ofw.RetrieveMain
import com.zenrovel.cashblock.business.data.behavior.service.advertising.contract.ofw.RetrieveTabs
import com.zenrovel.cashblock.business.data.behavior.service.advertising.contract.rewardcpc.PostParticipate
import com.zenrovel.cashblock.business.data.behavior.service.advertising.contract.rewardcpc.PutComplete
import com.zenrovel.cashblock.business.data.behavior.service.advertising.contract.rewardcpc.RetrieveCampaign

internal object AdvertisingBehavior {

    internal class AdUnit(private val behaviorContext: BehaviorContext) {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first reads from several threads
         * still yield a single RetrieveAdsUnit per AdUnit instance.
         */
        val retrieveAdsUnit by lazy { RetrieveAdsUnit(behaviorContext) }
    }

    internal class Banner(private val behaviorContext: BehaviorContext) {
        val retrieveDirectReward by lazy { RetrieveDirectReward(behaviorContext) }
        val postDirectReward by lazy { PostDirectReward(behaviorContext) }
    }

    internal class RewardCPC(private val behaviorContext: BehaviorContext) {
        val postParticipate by lazy { PostParticipate(behaviorContext) }
        val putComplete by lazy { PutComplete(behaviorContext) }
        val retrieveCampaign by lazy { RetrieveCampaign(behaviorContext) }
    }

    /**
     * Caching is per holder instance: two Ofw objects built from the same context each create
     * their own request objects on first access.
     */
    internal class Ofw(private val behaviorContext: BehaviorContext) {
        val retrieveAvailableReward by lazy { RetrieveAvailableReward(behaviorContext) }
        val retrieveMain by lazy { RetrieveMain(behaviorContext) }
        val retrieveTabs by lazy { RetrieveTabs(behaviorContext) }
        val retrieveList by lazy { RetrieveList(behaviorContext) }
        val postClose by lazy { PostClose(behaviorContext) }
        val postClick by lazy { PostClick(behaviorContext) }
        val postConversion by lazy { PostConversion(behaviorContext) }
        val postImpression by lazy { PostImpression(behaviorContext) }
    }
}
