/*
 * Wraps advertising requests behind four interactors, ADUnit, Banner, RewardCPC and Ofw, each
 * built from a Context and an IBlockConfig handed to the shared InteractDataContract base. Every
 * public method forwards its arguments to the matching call on an AdvertisingBehavior counterpart.
 * It then passes that call's callback value, together with the caller's response lambda, to
 * sendResponse. The interactors never invoke the response lambda themselves, so when and how
 * callers are answered is decided by sendResponse. No method here checks or changes its arguments.
 */
package com.zenrovel.cashblock.business.data.interact.service.advertising

import android.content.Context
import com.zenrovel.cashblock.business.data.behavior.service.advertising.AdvertisingBehavior
import com.zenrovel.cashblock.business.data.interact.basement.InteractDataContract
import com.zenrovel.cashblock.business.data.interact.basement.InteractDataResult
import com.zenrovel.cashblock.domain.basement.block.IBlockConfig
import com.zenrovel.cashblock.domain.model.adunit.entity.AdsUnitData
import com.zenrovel.cashblock.domain.model.banner.entity.BannerDirectRewardData
import com.zenrovel.cashblock.domain.model.banner.entity.RewardCPCCampaignData
import com.zenrovel.cashblock.domain.model.banner.entity.RewardCPCParticipateData
import com.zenrovel.cashblock.domain.model.ofw.entity.OfwAvailableRewardData
import com.zenrovel.cashblock.domain.model.ofw.entity.OfwClickData
import com.zenrovel.cashblock.domain.model.ofw.entity.OfwImpressionItemData
import com.zenrovel.cashblock.domain.model.ofw.entity.OfwListData
import com.zenrovel.cashblock.domain.model.ofw.entity.OfwMainData
import com.zenrovel.cashblock.domain.model.ofw.entity.OfwTabData

/**
 * The object holds no state of its own and only groups the nested classes. Their internal
 * constructors keep code outside this module from creating them.
 */
internal object AdvertisingInteractor {

    class ADUnit internal constructor(blockContext: Context, blockConfig: IBlockConfig) :
        InteractDataContract(blockContext, blockConfig) {
        /**
         * Kotlin's default lazy is synchronized, so the behavior is built once per interactor, on
         * the first call, from behaviorContext. It is then reused for every later request on that
         * instance.
         */
        private val behavior by lazy { AdvertisingBehavior.AdUnit(this@ADUnit.behaviorContext) }

        /**
         * placementId is passed through unchanged. The result is nullable, so callers must handle
         * a response that carries no ad unit.
         */
        fun retrieveADUnit(placementId: String, response: (response: InteractDataResult<AdsUnitData?>) -> Unit) {
            this@ADUnit.behavior.retrieveAdsUnit(placementId) {
                this@ADUnit.sendResponse(it, response)
            }
        }
    }

    class Banner internal constructor(blockContext: Context, blockConfig: IBlockConfig) :
        InteractDataContract(blockContext, blockConfig) {
        private val behavior by lazy { AdvertisingBehavior.Banner(this@Banner.behaviorContext) }

        /**
         * Only a Unit result comes back, so the response tells the caller whether the post got
         * through and carries no data.
         */
        fun postDirectReward(response: (response: InteractDataResult<Unit>) -> Unit) {
            this@Banner.behavior.postDirectReward {
                this@Banner.sendResponse(it, response)
            }
        }

        fun retrieveDirectReward(response: (response: InteractDataResult<BannerDirectRewardData?>) -> Unit) {
            this@Banner.behavior.retrieveDirectReward {
                this@Banner.sendResponse(it, response)
            }
        }
    }

    class RewardCPC internal constructor(blockContext: Context, blockConfig: IBlockConfig) :
        InteractDataContract(blockContext, blockConfig) {
        private val behavior by lazy { AdvertisingBehavior.RewardCPC(this@RewardCPC.behaviorContext) }

        /**
         * deviceAdid and cpcId are both Strings and are forwarded in that order. Swapping them
         * would still compile but would send the wrong values.
         */
        fun postRewardParticipate(
            deviceAdid: String,
            cpcId: String,
            response: (response: InteractDataResult<RewardCPCParticipateData?>) -> Unit
        ) {
            this@RewardCPC.behavior.postParticipate(deviceAdid, cpcId) {
                this@RewardCPC.sendResponse(it, response)
            }
        }

        /**
         * Only clickId is sent. Unlike participate and campaign retrieval, no device id goes with
         * the completion.
         */
        fun putRewardComplete(clickId: String, response: (response: InteractDataResult<Unit>) -> Unit) {
            this@RewardCPC.behavior.putComplete(clickId) {
                this@RewardCPC.sendResponse(it, response)
            }
        }

        fun retrieveRewardCampaign(deviceAdid: String, response: (response: InteractDataResult<RewardCPCCampaignData?>) -> Unit) {
            this@RewardCPC.behavior.retrieveCampaign(deviceAdid) {
                this@RewardCPC.sendResponse(it, response)
            }
        }
    }

    /**
     * Most Ofw methods put behaviorBlockServiceId in front of their own arguments. postClose and
     * retrieveTabs do not, so those two calls carry no service id.
     */
    class Ofw internal constructor(blockContext: Context, blockConfig: IBlockConfig) :
        InteractDataContract(blockContext, blockConfig) {
        private val behavior by lazy { AdvertisingBehavior.Ofw(this@Ofw.behaviorContext) }

        /**
         * The five optional extras default to null, so callers can pass a prefix such as extra1
         * only and leave the rest unset.
         */
        fun postClick(
            deviceAdid: String,
            advertiseId: String,
            impressionId: String,
            extra1: String? = null,
            extra2: String? = null,
            extra3: String? = null,
            extra4: String? = null,
            extra5: String? = null,
            response: (response: InteractDataResult<OfwClickData?>) -> Unit
        ) {
            // Every argument after the service id is a String or String?, so the order must match
            // the behavior's parameter list exactly. The compiler cannot catch a swap.
            this@Ofw.behavior.postClick(
                this@Ofw.behaviorBlockServiceId,
                deviceAdid,
                advertiseId,
                impressionId,
                extra1,
                extra2,
                extra3,
                extra4,
                extra5
            ) {
                this@Ofw.sendResponse(it, response)
            }
        }

        /**
         * Only two extras exist here, unlike the five on postClick, and both are forwarded
         * positionally after clickId.
         */
        fun postConversion(
            deviceAdid: String,
            advertiseId: String,
            clickId: String,
            extra1: String? = null,
            extra2: String? = null,
            response: (response: InteractDataResult<Unit>) -> Unit
        ) {
            this@Ofw.behavior.postConversion(
                this@Ofw.behaviorBlockServiceId,
                deviceAdid,
                advertiseId,
                clickId,
                extra1,
                extra2
            ) {
                this@Ofw.sendResponse(it, response)
            }
        }

        fun postClose(advertiseId: String, response: (response: InteractDataResult<Unit>) -> Unit) {
            this@Ofw.behavior.postClose(advertiseId) {
                this@Ofw.sendResponse(it, response)
            }
        }

        /**
         * The service id and advertiseId are sent, and the response may carry a null item.
         */
        fun postImpression(advertiseId: String, response: (response: InteractDataResult<OfwImpressionItemData?>) -> Unit) {
            this@Ofw.behavior.postImpression(behaviorBlockServiceId, advertiseId) {
                this@Ofw.sendResponse(it, response)
            }
        }

        fun retrieveAvailableReward(deviceAdid: String, response: (response: InteractDataResult<OfwAvailableRewardData?>) -> Unit) {
            this@Ofw.behavior.retrieveAvailableReward(behaviorBlockServiceId, deviceAdid) {
                this@Ofw.sendResponse(it, response)
            }
        }

        /**
         * extra defaults to null and is forwarded unchanged with the service id.
         */
        fun retrieveList(extra: String? = null, response: (response: InteractDataResult<OfwListData?>) -> Unit) {
            this@Ofw.behavior.retrieveList(behaviorBlockServiceId, extra) {
                this@Ofw.sendResponse(it, response)
            }
        }

        /**
         * The result type is a non-null List, unlike the nullable single-item results elsewhere in
         * this class.
         */
        fun retrieveMain(response: (response: InteractDataResult<List<OfwMainData>>) -> Unit) {
            this@Ofw.behavior.retrieveMain(behaviorBlockServiceId) {
                this@Ofw.sendResponse(it, response)
            }
        }

        fun retrieveTabs(response: (response: InteractDataResult<List<OfwTabData>>) -> Unit) {
            this@Ofw.behavior.retrieveTabs {
                this@Ofw.sendResponse(it, response)
            }
        }
    }
}
