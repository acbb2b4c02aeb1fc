/*
 * Converts a settings JSON payload into a BlockSettingEntity, stores it in a bucket config, and
 * offers entry points to fetch settings and to check whether a session type has been synced.
 * synchronization asks AppInteractor.Settings for the settings and hands the result to
 * SettingsResultHandler, which calls requestFetch when the stored config needs an update.
 * requestFetch builds the entity through the private make* builders, then calls update and then
 * updateVersion on the config. Each builder takes a nullable JSONObject and reads nested sections
 * with further builders. Most of them fall back field by field to the values of a
 * default-constructed setting, so a missing section yields that setting's defaults. isSynced only
 * reads the version of the stored config for a session type.
 */
package com.zenrovel.cashblock.business.usecase.remoteconfig

import android.content.Context
import com.zenrovel.cashblock.business.data.interact.service.app.AppInteractor
import com.zenrovel.cashblock.domain.basement.block.BlockSessionType
import com.zenrovel.cashblock.domain.basement.block.IBlockConfig
import com.zenrovel.cashblock.domain.model.remote.entity.BlockSettingEntity
import com.zenrovel.cashblock.domain.model.remote.entity.item.AdsProviderKey
import com.zenrovel.cashblock.domain.model.remote.entity.item.AppInfoSetting
import com.zenrovel.cashblock.domain.model.remote.entity.item.AppPropertySetting
import com.zenrovel.cashblock.domain.model.remote.entity.item.BannerViewSetting
import com.zenrovel.cashblock.domain.model.remote.entity.item.CashBoxSetting
import com.zenrovel.cashblock.domain.model.remote.entity.item.ConfigViewSetting
import com.zenrovel.cashblock.domain.model.remote.entity.item.FeedContentSetting
import com.zenrovel.cashblock.domain.model.remote.entity.item.HeaderViewSetting
import com.zenrovel.cashblock.domain.model.remote.entity.item.MissionSetting
import com.zenrovel.cashblock.domain.model.remote.entity.item.NotificationSetting
import com.zenrovel.cashblock.domain.model.remote.entity.item.OfferwallSetting
import com.zenrovel.cashblock.domain.model.remote.entity.item.RewardBannerSetting
import com.zenrovel.cashblock.domain.model.remote.entity.item.RewardContentSetting
import com.zenrovel.cashblock.domain.model.remote.entity.item.RouletteSetting
import com.zenrovel.cashblock.domain.support.extension.toBooleanValue
import com.zenrovel.cashblock.domain.support.extension.toIntValue
import com.zenrovel.cashblock.domain.support.extension.toJSONObjectValue
import com.zenrovel.cashblock.domain.support.extension.toStringValue
import org.json.JSONObject

/**
 * 콘솔에서 설정한 서비스 설정값을 어플리케이션 내에 저장하는 단계
 */
object BucketSynchronizer {

    private val sourceName: String = "BucketSyncUseCase"

    /**
     * Builds a BlockSettingEntity from the six top-level sections appProperty, appInfo, roulette,
     * offerwall, feedContent and rewardContent. It stores the entity in blockBucketConfig, records
     * updateDateTime through syncVersion, and returns whether that whole sequence finished without
     * throwing. SettingsResultHandler calls it only after the config's needUpdate has accepted the
     * new update time.
     */
    internal fun requestFetch(
        blockBucketConfig: BucketConfigFactory.BaseBucketConfig,
        response: JSONObject?,
        updateDateTime: Long
    ): Boolean {
        // Any exception from the JSON extensions, from update or from updateVersion is caught here
        // and becomes false, and nothing is rethrown to the caller. Nothing here undoes an update
        // that already ran before a later step threw.
        return runCatching {
            // With a null response the let block is skipped and nothing is stored. The version
            // stays as it was, and runCatching still succeeds, so the method returns true.
            response?.let {
                // Each section is passed to its builder even when it is absent, because the
                // builders accept a null receiver. Roulette's own nested offerwall, feedContent
                // and rewardContent are parsed from roulette's sub-objects, independently of the
                // top-level sections of the same name, by the same builders.
                val contract = BlockSettingEntity(
                    appPropertySetting = it.toJSONObjectValue("appProperty").makeAppProperty(),
                    appInfoSetting = it.toJSONObjectValue("appInfo").makeAppInfoSetting(),
                    rouletteSetting = it.toJSONObjectValue("roulette").makeRouletteSettings(),
                    offerwallSetting = it.toJSONObjectValue("offerwall").makeOfferwallSetting(),
                    feedContentSetting = it.toJSONObjectValue("feedContent").makeFeedContentItem(),
                    rewardContentSetting = it.toJSONObjectValue("rewardContent").makeRewardContentItem(),
                )
                // The entity is stored before the version is touched. If update throws,
                // updateVersion is never reached, and the version that isSynced checks keeps its
                // previous value.
                blockBucketConfig.update(contract)
                syncVersion(blockBucketConfig, updateDateTime)
            }
        }.isSuccess

    }

    private fun syncVersion(config: BucketConfigFactory.BaseBucketConfig, updateDateTime: Long) {
        // Forwards the server's update time together with the constant 26 unchanged. This is the
        // only call to updateVersion in this object.
        config.updateVersion(updateDateTime, 26)
    }

    /**
     * JSONObject 구조의 data 값을 [RouletteSetting]로 변환하는 메서드
     */
    private fun JSONObject?.makeRouletteSettings() = RouletteSetting(
        name = this?.toStringValue("name", RouletteSetting().name) ?: RouletteSetting().name,
        campaign = this?.toStringValue("campaign", RouletteSetting().campaign) ?: RouletteSetting().campaign,
        pointName = this?.toStringValue("pointName", RouletteSetting().pointName) ?: RouletteSetting().pointName,
        tooltipMessage = this?.toStringValue("tooltipMessage", RouletteSetting().tooltipMessage)
            ?: RouletteSetting().tooltipMessage,
        allowTicketBox = this?.toBooleanValue("allowTicketBox", RouletteSetting().allowTicketBox)
            ?: RouletteSetting().allowTicketBox,
        allowOfferwall = this?.toBooleanValue("allowOfferwall", RouletteSetting().allowOfferwall)
            ?: RouletteSetting().allowOfferwall,
        allowChannelTalk = this?.toBooleanValue("allowChannelTalk", RouletteSetting().allowChannelTalk)
            ?: RouletteSetting().allowChannelTalk,
        allowFeedContent = this?.toBooleanValue("allowFeedContent", RouletteSetting().allowFeedContent)
            ?: RouletteSetting().allowFeedContent,
        allowRewardContent = this?.toBooleanValue("allowRewardContent", RouletteSetting().allowRewardContent)
            ?: RouletteSetting().allowRewardContent,
        allowWinnerBoard = this?.toBooleanValue("allowWinnerBoard", RouletteSetting().allowWinnerBoard)
            ?: RouletteSetting().allowWinnerBoard,
        cashBox = this?.toJSONObjectValue("cashBox").makeCashBoxItem(),
        mission = this?.toJSONObjectValue("mission").makeMissionItem(),
        adsProviderKey = this?.toJSONObjectValue("adsProviderKey").makeAdsProviderKey(),
        headerView = this?.toJSONObjectValue("headerView").makeHeaderViewSetting(),
        configView = this?.toJSONObjectValue("configView").makeConfigViewSetting(),
        bannerView = this?.toJSONObjectValue("bannerView").makeBannerViewItem(),
        notification = this?.toJSONObjectValue("notification").makeNotificationItem(),
        rewardBanner = this?.toJSONObjectValue("rewardBanner").makeRewardBannerItem(),
        offerwall = this?.toJSONObjectValue("offerwall").makeOfferwallSetting(),
        feedContent = this?.toJSONObjectValue("feedContent").makeFeedContentItem(),
        rewardContent = this?.toJSONObjectValue("rewardContent").makeRewardContentItem(),
    )

    /**
     * JSONObject 구조의 data 값을 [BannerViewSetting]로 변환하는 메서드
     */
    private fun JSONObject?.makeBannerViewItem(): BannerViewSetting {
        // A null banner section returns the default BannerViewSetting. A present section with a
        // missing banner key builds that banner with an empty apid and allowAd false instead of
        // the default object's values.
        return if (this != null) {
            // The three slots are looked up first so each BannerProperty below falls back on its
            // own. For example, {"mainViewFeedBanner":{"apid":"x","allowAd":true}} gives the feed
            // banner apid x with ads allowed, and both bottom banners get an empty apid with
            // allowAd false.
            val mainViewBottomBanner = this.toJSONObjectValue("mainViewBottomBanner")
            val mainViewFeedBanner = this.toJSONObjectValue("mainViewFeedBanner")
            val subViewBottomBanner = this.toJSONObjectValue("subViewBottomBanner")
            BannerViewSetting(
                mainViewBottomBanner = BannerViewSetting.BannerProperty(
                    apid = mainViewBottomBanner?.toStringValue("apid", "") ?: "",
                    allowAd = mainViewBottomBanner?.toBooleanValue("allowAd", false)
                        ?: false,
                ),
                mainViewFeedBanner = BannerViewSetting.BannerProperty(
                    apid = mainViewFeedBanner?.toStringValue("apid", "") ?: "",
                    allowAd = mainViewFeedBanner?.toBooleanValue("allowAd", false)
                        ?: false,
                ),
                subViewBottomBanner = BannerViewSetting.BannerProperty(
                    apid = subViewBottomBanner?.toStringValue("apid", "") ?: "",
                    allowAd = subViewBottomBanner?.toBooleanValue("allowAd", false)
                        ?: false,
                )
            )
        } else BannerViewSetting()
    }

    /**
     * JSONObject 구조의 data 값을 [CashBoxSetting]로 변환하는 메서드
     */
    private fun JSONObject?.makeCashBoxItem(): CashBoxSetting {
        // No null check is needed because each ID falls back to an empty string when the section
        // is null or the lookup returns null. A missing cashBox therefore gives three empty IDs.
        return CashBoxSetting(
            ticketBoxID = this?.toStringValue("ticketBoxID") ?: "",
            touchTicketID = this?.toStringValue("touchTicketID") ?: "",
            videoTicketID = this?.toStringValue("videoTicketID") ?: ""
        )
    }

    /**
     * JSONObject 구조의 data 값을 [MissionSetting]로 변환하는 메서드
     */
    private fun JSONObject?.makeMissionItem(): MissionSetting {
        // Only attendance is read. It becomes an empty string when the mission section is null or
        // the lookup returns null.
        return MissionSetting(
            attendance = this?.toStringValue("attendance") ?: ""
        )
    }

    /**
     * JSONObject 구조의 data 값을 [AdsProviderKey]로 변환하는 메서드
     */
    private fun JSONObject?.makeAdsProviderKey(): AdsProviderKey {
        // A null section returns the default AdsProviderKey. A present section without mezzoMedia
        // still builds MezzoMedia, with all three codes set to 0.
        return if (this != null) {
            AdsProviderKey(
                mezzoMedia = this.toJSONObjectValue("mezzoMedia").let {
                    // let runs on the nullable lookup, so it may be null here and each code then
                    // falls back to 0. For example, {"mezzoMedia":{"mediaCode":7}} gives mediaCode
                    // 7 with publisherCode and rewardPID at 0.
                    AdsProviderKey.MezzoMedia(
                        mediaCode = it?.toIntValue(
                            "mediaCode",
                            0
                        ) ?: 0,
                        publisherCode = it?.toIntValue(
                            "publisherCode",
                            0
                        ) ?: 0,
                        rewardPID = it?.toIntValue(
                            "rewardPID",
                            0
                        ) ?: 0,
                    )
                }
            )
        } else AdsProviderKey()
    }

    /**
     * JSONObject 구조의 data 값을 [HeaderViewSetting]로 변환하는 메서드
     */
    private fun JSONObject?.makeHeaderViewSetting(): HeaderViewSetting {
        // The close type is read as a raw integer and turned into a CloseType by CloseType.from.
        // That integer is 0 when the section is null, and 0 is also passed as the lookup's
        // fallback. The three menu flags fall back to the values of a default HeaderViewSetting.
        return HeaderViewSetting(
            mainViewCloseType = HeaderViewSetting.CloseType.from(
                this?.toIntValue(
                    "mainViewCloseType", 0
                ) ?: 0
            ),
            allowMenuHelp = this?.toBooleanValue("allowMenuHelp", HeaderViewSetting().allowMenuHelp)
                ?: HeaderViewSetting().allowMenuHelp,
            allowMenuSupport = this?.toBooleanValue("allowMenuSupport", HeaderViewSetting().allowMenuSupport)
                ?: HeaderViewSetting().allowMenuSupport,
            allowMenuMore = this?.toBooleanValue("allowMenuMore", HeaderViewSetting().allowMenuMore)
                ?: HeaderViewSetting().allowMenuMore,
        )
    }

    /**
     * JSONObject 구조의 data 값을 [AppInfoSetting]로 변환하는 메서드
     */
    private fun JSONObject?.makeAppInfoSetting(): AppInfoSetting {
        // Each field falls back to the matching field of a newly built AppInfoSetting. That value
        // is used both as the extension's fallback argument and, through the elvis, when the
        // section itself is null.
        return AppInfoSetting(
            appName = this?.toStringValue("appName", AppInfoSetting().appName) ?: AppInfoSetting().appName,
            appStoreUrl = this?.toStringValue("appStoreUrl", AppInfoSetting().appStoreUrl)
                ?: AppInfoSetting().appStoreUrl,
            allowAgeVerification = this?.toBooleanValue(
                "allowAgeVerification", AppInfoSetting().allowAgeVerification
            ) ?: AppInfoSetting().allowAgeVerification,
            allowAdidChangePopup = this?.toBooleanValue(
                "allowAdidChangePopup", AppInfoSetting().allowAdidChangePopup
            ) ?: AppInfoSetting().allowAdidChangePopup,
        )
    }

    /**
     * JSONObject 구조의 data 값을 [AppPropertySetting]로 변환하는 메서드
     */
    private fun JSONObject?.makeAppProperty(): AppPropertySetting {
        // The buzzAd sub-object is extracted here and passed to a plain function rather than an
        // extension. A null appProperty section passes null on, which yields the default
        // feedUnitId.
        return AppPropertySetting(
            buzzAd = makeAppPropertyBuzzAd(
                this?.toJSONObjectValue(
                    "buzzAd"
                )
            )
        )
    }

    /**
     * JSONObject 구조의 data 값을 [AppPropertySetting.BuzzAd]로 변환하는 메서드
     */
    private fun makeAppPropertyBuzzAd(json: JSONObject?): AppPropertySetting.BuzzAd {
        // A null json, or a lookup that returns null, gives the feedUnitId of a default BuzzAd.
        return AppPropertySetting.BuzzAd(
            feedUnitId = json?.toStringValue("feedUnitId", AppPropertySetting.BuzzAd().feedUnitId)
                ?: AppPropertySetting.BuzzAd().feedUnitId
        )
    }

    /**
     * JSONObject 구조의 data 값을 [NotificationSetting]로 변환하는 메서드
     */
    private fun JSONObject?.makeNotificationItem(): NotificationSetting {
        // Both counts are integers that fall back to a default NotificationSetting's values. For
        // example, {"inducePeriodSec":60} sets the period to 60 and keeps induceTicketCount at its
        // default.
        return NotificationSetting(
            inducePeriodSec = this?.toIntValue(
                "inducePeriodSec", NotificationSetting().inducePeriodSec
            ) ?: NotificationSetting().inducePeriodSec,
            induceTicketCount = this?.toIntValue(
                "induceTicketCount", NotificationSetting().induceTicketCount
            ) ?: NotificationSetting().induceTicketCount,
        )
    }

    /**
     * JSONObject 구조의 data 값을 [RewardBannerSetting]로 변환하는 메서드
     */
    private fun JSONObject?.makeRewardBannerItem(): RewardBannerSetting {
        // Both provider sub-objects are looked up once, up front. When the rewardBanner section is
        // null, both stay null and every field below takes its default.
        val manPlusJsonObject = this?.toJSONObjectValue("manPlus")
        val quantumbitJsonObject = this?.toJSONObjectValue("quantumbit")
        // Each ManPlus field falls back to the matching field of the default RewardBannerSetting's
        // manPlus. So {"manPlus":{"reward":5}} yields reward 5 with the default allowAd,
        // rewardDelayMillis and rewardFrequencyMillis.
        val manPlus = RewardBannerSetting.ManPlus(
            reward = manPlusJsonObject?.toIntValue(
                "reward", RewardBannerSetting().manPlus.reward
            ) ?: RewardBannerSetting().manPlus.reward,
            allowAd = manPlusJsonObject?.toBooleanValue(
                "allowAd", RewardBannerSetting().manPlus.allowAd
            ) ?: RewardBannerSetting().manPlus.allowAd,
            rewardDelayMillis = manPlusJsonObject?.toIntValue(
                "rewardDelayMillis",
                RewardBannerSetting().manPlus.rewardDelayMillis
            ) ?: RewardBannerSetting().manPlus.rewardDelayMillis,
            rewardFrequencyMillis = manPlusJsonObject?.toIntValue(
                "rewardFrequencyMillis",
                RewardBannerSetting().manPlus.rewardFrequencyMillis
            ) ?: RewardBannerSetting().manPlus.rewardFrequencyMillis,
        )
        // Quantumbit is parsed the same way from its own object and also reads allowOutBrowser. It
        // is independent of manPlus, so one provider can be configured while the other keeps all
        // its defaults.
        val quantumbit = RewardBannerSetting.Quantumbit(
            reward = quantumbitJsonObject?.toIntValue(
                "reward",
                RewardBannerSetting().quantumbit.reward
            ) ?: RewardBannerSetting().quantumbit.reward,
            allowAd = quantumbitJsonObject?.toBooleanValue(
                "allowAd",
                RewardBannerSetting().quantumbit.allowAd
            ) ?: RewardBannerSetting().quantumbit.allowAd,
            allowOutBrowser = quantumbitJsonObject?.toBooleanValue(
                "allowOutBrowser",
                RewardBannerSetting().quantumbit.allowOutBrowser
            ) ?: RewardBannerSetting().quantumbit.allowOutBrowser,
            rewardDelayMillis = quantumbitJsonObject?.toIntValue(
                "rewardDelayMillis",
                RewardBannerSetting().quantumbit.rewardDelayMillis
            ) ?: RewardBannerSetting().quantumbit.rewardDelayMillis,
            rewardFrequencyMillis = quantumbitJsonObject?.toIntValue(
                "rewardFrequencyMillis",
                RewardBannerSetting().quantumbit.rewardFrequencyMillis
            ) ?: RewardBannerSetting().quantumbit.rewardFrequencyMillis,
        )
        // The result always holds both providers, even when neither sub-object was present.
        return RewardBannerSetting(
            manPlus = manPlus,
            quantumbit = quantumbit,
        )
    }

    /**
     * JSONObject 구조의 data 값을 [OfferwallSetting]로 변환하는 메서드
     */
    private fun JSONObject?.makeOfferwallSetting(): OfferwallSetting {
        // Besides its own name, point and widget fields, the offerwall reuses the header, config
        // and banner view builders on its own nested objects. This one builder serves both the
        // top-level offerwall section and the one nested inside roulette.
        return OfferwallSetting(
            name = this?.toStringValue(
                "name", OfferwallSetting().name
            ) ?: OfferwallSetting().name,
            pointName = this?.toStringValue(
                "pointName", OfferwallSetting().pointName
            ) ?: OfferwallSetting().pointName,
            pointImageUrl = this?.toStringValue(
                "pointImageUrl", OfferwallSetting().pointImageUrl
            ) ?: OfferwallSetting().pointImageUrl,
            allowWidget = this?.toBooleanValue(
                "allowWidget", OfferwallSetting().allowWidget
            ) ?: OfferwallSetting().allowWidget,
            headerView = this?.toJSONObjectValue("headerView").makeHeaderViewSetting(),
            configView = this?.toJSONObjectValue("configView").makeConfigViewSetting(),
            bannerView = this?.toJSONObjectValue("bannerView").makeBannerViewItem(),
        )
    }

    /**
     * JSONObject 구조의 data 값을 [ConfigViewSetting]로 변환하는 메서드
     */
    private fun JSONObject?.makeConfigViewSetting(): ConfigViewSetting {
        // All eight flags are independent booleans, and a missing flag or a null section takes the
        // value of a default ConfigViewSetting. So {"allowTerms":false} changes only allowTerms.
        return ConfigViewSetting(
            allowNotice = this?.toBooleanValue(
                "allowNotice", ConfigViewSetting().allowNotice
            ) ?: ConfigViewSetting().allowNotice,
            allowContact = this?.toBooleanValue(
                "allowContact", ConfigViewSetting().allowContact
            ) ?: ConfigViewSetting().allowContact,
            allowInquiry = this?.toBooleanValue(
                "allowInquiry", ConfigViewSetting().allowInquiry
            ) ?: ConfigViewSetting().allowInquiry,
            allowTerms = this?.toBooleanValue(
                "allowTerms", ConfigViewSetting().allowTerms
            ) ?: ConfigViewSetting().allowTerms,
            allowPersonalTerms = this?.toBooleanValue(
                "allowPersonalTerms", ConfigViewSetting().allowPersonalTerms
            ) ?: ConfigViewSetting().allowPersonalTerms,
            allowVersion = this?.toBooleanValue(
                "allowVersion", ConfigViewSetting().allowVersion
            ) ?: ConfigViewSetting().allowVersion,
            allowAlliance = this?.toBooleanValue(
                "allowAlliance", ConfigViewSetting().allowAlliance
            ) ?: ConfigViewSetting().allowAlliance,
            allowItemRecovery = this?.toBooleanValue(
                "allowItemRecovery", ConfigViewSetting().allowItemRecovery
            ) ?: ConfigViewSetting().allowItemRecovery,
        )
    }

    /**
     * JSONObject 구조의 data 값을 [FeedContentSetting]로 변환하는 메서드
     */
    private fun JSONObject?.makeFeedContentItem(): FeedContentSetting {
        // The listLimitCount here and the one in widget are read from different objects, so the
        // top-level limit never fills in a missing widget limit. Each falls back to its own
        // class's default.
        return FeedContentSetting(
            name = this?.toStringValue("name", FeedContentSetting().name)
                ?: FeedContentSetting().name,
            listLimitCount = this?.toIntValue(
                "listLimitCount", FeedContentSetting().listLimitCount
            ) ?: FeedContentSetting().listLimitCount,
            widget = makeFeedContentWidgetItem(this?.toJSONObjectValue("widget"))
        )
    }

    /**
     * JSONObject 구조의 data 값을 [FeedContentSetting.Widget]로 변환하는 메서드
     */
    private fun makeFeedContentWidgetItem(json: JSONObject?): FeedContentSetting.Widget {
        // A null widget object gives a Widget with the default allow flag and the default limit.
        return FeedContentSetting.Widget(
            allow = json?.toBooleanValue("allow", FeedContentSetting.Widget().allow)
                ?: FeedContentSetting.Widget().allow,
            listLimitCount = json?.toIntValue(
                "listLimitCount",
                FeedContentSetting.Widget().listLimitCount
            )
                ?: FeedContentSetting.Widget().listLimitCount,
        )
    }

    /**
     * JSONObject 구조의 data 값을 [RewardContentSetting]로 변환하는 메서드
     */
    private fun JSONObject?.makeRewardContentItem(): RewardContentSetting {
        // Reads name, contentType, listLimitCount and allowOutBrowser from the section and the
        // widget from its nested object. Each field falls back to the matching field of a default
        // RewardContentSetting.
        return RewardContentSetting(
            name = this?.toStringValue("name", RewardContentSetting().name)
                ?: RewardContentSetting().name,
            contentType = this?.toStringValue(
                "contentType", RewardContentSetting().contentType
            ) ?: RewardContentSetting().contentType,
            listLimitCount = this?.toIntValue(
                "listLimitCount", RewardContentSetting().listLimitCount
            ) ?: RewardContentSetting().listLimitCount,
            allowOutBrowser = this?.toBooleanValue(
                "allowOutBrowser", RewardContentSetting().allowOutBrowser
            ) ?: RewardContentSetting().allowOutBrowser,
            widget = makeRewardContentWidgetItem(this?.toJSONObjectValue("widget"))
        )
    }

    /**
     * JSONObject 구조의 data 값을 [RewardContentSetting.Widget]로 변환하는 메서드
     */
    private fun makeRewardContentWidgetItem(json: JSONObject?): RewardContentSetting.Widget {
        // Works like the feed-content widget builder. allow and listLimitCount fall back to a
        // default RewardContentSetting.Widget when the json or the lookup is null.
        return RewardContentSetting.Widget(
            allow = json?.toBooleanValue("allow", RewardContentSetting.Widget().allow)
                ?: RewardContentSetting.Widget().allow,
            listLimitCount = json?.toIntValue(
                "listLimitCount",
                RewardContentSetting.Widget().listLimitCount
            ) ?: RewardContentSetting.Widget().listLimitCount,
        )
    }

    /**
     * Reports whether settings were stored for this session type by checking that the retrieved
     * config's version is above 0. It fetches nothing itself.
     */
    fun isSynced(blockContext: Context, blockSessionType: BlockSessionType): Boolean {
        return BucketConfigFactory.retrieve(blockContext, blockSessionType).version > 0
    }

    /**
     * Requests settings through AppInteractor.Settings and routes the result to
     * SettingsResultHandler. The handler calls synchronized with false on a failed request, with
     * requestFetch's result when an update is needed, and with true when the stored config is
     * already current.
     */
    fun synchronization(
        blockContext: Context,
        blockConfig: IBlockConfig,
        synchronized: (Boolean) -> Unit,
    ) {
        // A new handler is built for each result and given the same context and config, so it
        // retrieves the bucket config for blockConfig.blockSessionType.
        AppInteractor.Settings(blockContext, blockConfig).retrieveSettings { result ->
            SettingsResultHandler(blockContext, blockConfig, synchronized).invoke(result)
        }
    }
}
