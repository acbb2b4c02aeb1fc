/*
 * Gives UI code one typed view of the remote settings that apply to a single block session type.
 * The config is fetched through BucketConfigFactory the first time any property needs it, then
 * kept for the life of this Bucket. Each getter chooses by blockSessionType. It returns the
 * matching top-level setting, or the copy nested inside rouletteSetting when the session is
 * ROULETTE, or a newly built default object for every other type. Checking and running
 * synchronization are delegated to BucketSynchronizer.
 */
package com.zenrovel.cashblock.business.usecase.remoteconfig

import android.content.Context
import com.zenrovel.cashblock.domain.basement.block.BlockSessionType
import com.zenrovel.cashblock.domain.basement.block.BlockUnitType
import com.zenrovel.cashblock.domain.basement.block.IBlockConfig
import com.zenrovel.cashblock.domain.model.remote.entity.item.AppPropertySetting
import com.zenrovel.cashblock.domain.model.remote.entity.item.BannerViewSetting
import com.zenrovel.cashblock.domain.model.remote.entity.item.ConfigViewSetting
import com.zenrovel.cashblock.domain.model.remote.entity.item.FeedContentSetting
import com.zenrovel.cashblock.domain.model.remote.entity.item.HeaderViewSetting
import com.zenrovel.cashblock.domain.model.remote.entity.item.OfferwallSetting
import com.zenrovel.cashblock.domain.model.remote.entity.item.RewardContentSetting
import com.zenrovel.cashblock.domain.model.remote.entity.item.RouletteSetting

/**
 * Getters are recomputed on every access, so session types without a matching setting get a new
 * default instance each time rather than a shared one.
 */
@Suppress("MemberVisibilityCanBePrivate", "unused")
class Bucket(val blockContext: Context, val blockSessionType: BlockSessionType) {

    //region [Properties]
    private val bucketConfig by lazy { BucketConfigFactory.retrieve(blockContext, blockSessionType) }
    //endregion

    //region [Common Properties]
    val appAllowAdidChangePopup: Boolean
        get() = this.bucketConfig.blockRemoteSetting.appInfoSetting.allowAdidChangePopup

    val appAllowAgeVerification: Boolean
        get() = this.bucketConfig.blockRemoteSetting.appInfoSetting.allowAgeVerification

    val appName: String
        get() = this.bucketConfig.blockRemoteSetting.appInfoSetting.appName

    val appStoreUrl: String
        get() = this.bucketConfig.blockRemoteSetting.appInfoSetting.appStoreUrl

    val appProperty: AppPropertySetting
        get() = this.bucketConfig.blockRemoteSetting.appPropertySetting
    //endregion

    //region [Common - Goto Block]
    fun getBlockBannerProperty(blockUnitType: BlockUnitType): BannerViewSetting = when (this.blockSessionType) {
        // Inside a roulette session the unit type picks the section. For example, ROULETTE with
        // OFFERWALL returns the banner of the offerwall nested in the roulette settings, while any
        // other unit returns the roulette's own banner.
        BlockSessionType.ROULETTE -> when (blockUnitType) {
            BlockUnitType.OFFERWALL -> this.roulette.offerwall.bannerView
            else -> this.roulette.bannerView
        }

        BlockSessionType.OFFERWALL -> this.offerwall.bannerView
        // These session types read no banner setting here, so callers get a default
        // BannerViewSetting and never null.
        BlockSessionType.FEED_CONTENT, BlockSessionType.REWARD_CONTENT,
        BlockSessionType.CASH_BOX,
        BlockSessionType.ADCASH,
        BlockSessionType.LINE_NEWS -> BannerViewSetting()
    }

    /**
     * Uses the same session and unit branching as the banner lookup, returning configView from the
     * chosen section.
     */
    fun getBlockConfigProperty(blockUnitType: BlockUnitType): ConfigViewSetting = when (this.blockSessionType) {
        BlockSessionType.ROULETTE -> when (blockUnitType) {
            BlockUnitType.OFFERWALL -> this.roulette.offerwall.configView
            else -> this.roulette.configView
        }

        BlockSessionType.OFFERWALL -> this.offerwall.configView
        BlockSessionType.FEED_CONTENT, BlockSessionType.REWARD_CONTENT,
        BlockSessionType.CASH_BOX,
        BlockSessionType.ADCASH,
        BlockSessionType.LINE_NEWS -> ConfigViewSetting()
    }

    /**
     * Header lookup follows that same branching; sessions other than roulette and offerwall get a
     * default HeaderViewSetting.
     */
    fun getBlockHeaderProperty(blockUnitType: BlockUnitType): HeaderViewSetting = when (this.blockSessionType) {
        BlockSessionType.ROULETTE -> when (blockUnitType) {
            BlockUnitType.OFFERWALL -> this.roulette.offerwall.headerView
            else -> this.roulette.headerView
        }

        BlockSessionType.OFFERWALL -> this.offerwall.headerView
        BlockSessionType.FEED_CONTENT, BlockSessionType.REWARD_CONTENT,
        BlockSessionType.CASH_BOX,
        BlockSessionType.ADCASH,
        BlockSessionType.LINE_NEWS -> HeaderViewSetting()
    }
    //endregion

    //region [Specific Properties]
    val feedContent: FeedContentSetting
        get() = when (this.blockSessionType) {
            BlockSessionType.FEED_CONTENT -> this.bucketConfig.blockRemoteSetting.feedContentSetting
            // A roulette session carries its own feed content settings, which are read instead of
            // the top-level feedContentSetting.
            BlockSessionType.ROULETTE -> this.bucketConfig.blockRemoteSetting.rouletteSetting.feedContent
            // Every other session type gets a default-built FeedContentSetting, so this property
            // can be read in any session.
            BlockSessionType.OFFERWALL, BlockSessionType.REWARD_CONTENT,
            BlockSessionType.CASH_BOX,
            BlockSessionType.LINE_NEWS,
            BlockSessionType.ADCASH -> FeedContentSetting()
        }
    val rewardContent: RewardContentSetting
        get() = when (this.blockSessionType) {
            BlockSessionType.REWARD_CONTENT -> this.bucketConfig.blockRemoteSetting.rewardContentSetting
            BlockSessionType.ROULETTE -> this.bucketConfig.blockRemoteSetting.rouletteSetting.rewardContent
            BlockSessionType.FEED_CONTENT, BlockSessionType.OFFERWALL,
            BlockSessionType.CASH_BOX,
            BlockSessionType.LINE_NEWS,
            BlockSessionType.ADCASH -> RewardContentSetting()
        }
    val offerwall: OfferwallSetting
        get() = when (this.blockSessionType) {
            BlockSessionType.OFFERWALL -> this.bucketConfig.blockRemoteSetting.offerwallSetting
            // The OFFERWALL session branch of each getBlock property method reads through this
            // getter, while their ROULETTE branch reads roulette.offerwall directly.
            BlockSessionType.ROULETTE -> this.bucketConfig.blockRemoteSetting.rouletteSetting.offerwall
            BlockSessionType.FEED_CONTENT, BlockSessionType.REWARD_CONTENT,
            BlockSessionType.CASH_BOX,
            BlockSessionType.LINE_NEWS,
            BlockSessionType.ADCASH -> OfferwallSetting()

        }
    val roulette: RouletteSetting
        get() = when (this.blockSessionType) {
            BlockSessionType.ROULETTE -> this.bucketConfig.blockRemoteSetting.rouletteSetting
            BlockSessionType.FEED_CONTENT, BlockSessionType.OFFERWALL, BlockSessionType.REWARD_CONTENT,
            BlockSessionType.CASH_BOX,
            BlockSessionType.LINE_NEWS,
            BlockSessionType.ADCASH -> RouletteSetting()
        }
    //endregion

    //region [Functions]
    fun isSynchronized(): Boolean = BucketSynchronizer.isSynced(blockContext, blockSessionType)

    /**
     * Unlike isSynchronized, this call passes blockConfig and does not pass blockSessionType; the
     * outcome arrives through the synchronized callback.
     */
    fun synchronization(blockConfig: IBlockConfig, synchronized: (Boolean) -> Unit) {
        BucketSynchronizer.synchronization(blockContext, blockConfig, synchronized)
    }
    //endregion
}
