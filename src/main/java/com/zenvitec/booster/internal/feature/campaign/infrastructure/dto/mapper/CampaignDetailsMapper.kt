/*
 * Turns campaign page payloads into CampaignDetails domain objects, with one public method for
 * each kind of page. Most of these methods first decode a JSON string held on
 * CampaignPageResponseDto into a kind-specific DTO with a fresh Gson instance. They then copy its
 * fields into the matching CampaignType variant and a ToolbarComponent. Private helpers turn
 * string lists into components, calendar dates and a two-part calendar description, and the
 * top-level removeFirstCharacter extension trims each action URL it is applied to. Nothing in this
 * class picks which method applies to a page, and no state is shared between calls.
 */
package com.zenvitec.booster.internal.feature.campaign.infrastructure.dto.mapper

import com.zenvitec.booster.internal.feature.campaign.domain.model.AttendanceCampaignComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.AttendanceCampaignComponentV2
import com.zenvitec.booster.internal.feature.campaign.domain.model.BlankComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.Calendar
import com.zenvitec.booster.internal.feature.campaign.domain.model.CalendarDate
import com.zenvitec.booster.internal.feature.campaign.domain.model.CalendarDescription
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignAction
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignDetails
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignInfo
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignReferral
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignResultComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignRewardMessage
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignType
import com.zenvitec.booster.internal.feature.campaign.domain.model.Component
import com.zenvitec.booster.internal.feature.campaign.domain.model.ModularPageComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.Notice
import com.zenvitec.booster.internal.feature.campaign.domain.model.OptInMarketingCampaignComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.Referral
import com.zenvitec.booster.internal.feature.campaign.domain.model.ReferralCampaignComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.RouletteComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.SpecialRewardDate
import com.zenvitec.booster.internal.feature.campaign.domain.model.StampCampaignComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.ToolbarComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.UnknownCampaignComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.WebComponent
import com.zenvitec.booster.internal.feature.campaign.infrastructure.dto.CampaignPageResponseDto
import com.zenvitec.booster.internal.feature.component.BottomSheetComponent
import com.zenvitec.booster.internal.feature.component.ImageBannerComponent
import com.zenvitec.booster.internal.feature.component.PopUpComponent
import com.zenvitec.booster.internal.feature.component.RibbonBannerComponent
import com.zenvitec.booster.internal.feature.component.ScratchLotteryComponent
import com.zenvitec.booster.internal.feature.component.SecretRewardComponent
import com.zenvitec.booster.internal.feature.component.SharingButtonComponent
import com.google.gson.Gson

/**
 * Holds no fields, so each result depends only on the argument, except where the attendance
 * methods fall back to CalendarDate.today.
 */
internal class CampaignDetailsMapper {

    /**
     * Matching is exact and case-sensitive, so "Stamp" or any name not listed becomes
     * Component.UNKNOWN instead of failing.
     */
    private fun parseComponent(component: String): Component {
        return when (component) {
            "stamp" -> Component.STAMP
            "information" -> Component.INFORMATION
            "notice" -> Component.NOTICE
            "main_image" -> Component.MAIN_IMAGE
            "sub_image" -> Component.SUB_IMAGE
            else -> Component.UNKNOWN
        }
    }

    /**
     * Entries that CalendarDate.of cannot parse come back as null and are dropped, so three
     * strings with one malformed yield two dates; an empty list yields an empty list.
     */
    private fun parseCalendarDates(calendarDateString: List<String>): List<CalendarDate> {
        return calendarDateString.mapNotNull { CalendarDate.of(it) }
    }

    /**
     * Keeps the order and length of the layout list; unrecognised names stay in their slots as
     * UNKNOWN.
     */
    private fun parseComponents(componentOrder: List<String>): List<Component> {
        return componentOrder.map {parseComponent(it)}
    }

    /**
     * Only a list of exactly two strings is used, passing element 0 and then element 1; an empty
     * list, one item or three items all give two empty strings.
     */
    private fun parseCalendarDescription(calendarDescription: List<String>): CalendarDescription {
        return if (calendarDescription.size == 2) {
            CalendarDescription(calendarDescription[0], calendarDescription[1])
        } else {
            CalendarDescription("", "")
        }
    }

    /**
     * Builds a modular page whose output order follows the layout's componentOrder. For each name,
     * the first component registered under it is converted, with a spacer placed before it when a
     * height exists at the same position. The page type is then chosen from the kinds of component
     * that ended up in the list, and the layout's dialogs are passed through unchanged.
     */
    fun fromModularPageResponseDto(campaignPageResponseDto: CampaignPageResponseDto): CampaignDetails {
        // Decoded from modularPageDetails; the other page kinds below read pageDetails instead.
        val pageDetails =
            Gson().fromJson(campaignPageResponseDto.modularPageDetails, CampaignPageResponseDto.ModularPageResponseDto::class.java)
        // Lookup from component name to its list of components; only the first entry of each list
        // is used below.
        val componentNameToComponentsMap = pageDetails.mapOfComponentNameToComponents()

        // Mutable because spacers and real components are interleaved into it in layout order.
        val components = mutableListOf<CampaignComponent>()
        for (componentName in pageDetails.pageConfig.layout.componentOrder) {
            // A name missing from the map, or mapped to an empty list, becomes
            // UnknownCampaignComponent, so every layout name still gets one entry in the output.
            val component =
                componentNameToComponentsMap[componentName]?.firstOrNull()?.toModel() ?: UnknownCampaignComponent

            // Position of this name in the layout, used to pick the spacer height at the same
            // index.
            val componentIndex = pageDetails.pageConfig.layout.componentOrder.indexOf(componentName)
            val componentsHeight = pageDetails.blankComponentsHeight
            // A spacer is added only when a height exists at this index. With order [a, b, c] and
            // heights [12, 0] the result is Blank(12), a, Blank(0), b, c, so a zero height still
            // adds a spacer and c gets none.
            if (componentsHeight != null && componentsHeight.isNotEmpty() && componentsHeight.size > componentIndex) {
                components.add(BlankComponent(componentsHeight[componentIndex].toInt()))
            }
            // The real component always follows its optional spacer.
            components.add(component)
        }

        // Unlike most other page kinds, the toolbar is optional here and is null when the layout
        // defines none.
        val toolbarComponent =
            pageDetails.pageConfig.layout.toolbar?.let { ToolbarComponent(text = it.text) }

        // The first match wins in this order. A page with both a roulette and a web component is
        // typed Roulette, scratch lottery plus web gives ScratchLottery, and a page with none of
        // the three is Unspecified.
        val modularCampaignType = when {
            components.any { it is RouletteComponent } -> CampaignType.ModularCampaignType.Roulette
            components.any { it is ScratchLotteryComponent } -> CampaignType.ModularCampaignType.ScratchLottery
            components.any { it is WebComponent } -> CampaignType.ModularCampaignType.Web


            else -> CampaignType.ModularCampaignType.Unspecified
        }

        // Passes pageId as the id; the modular type bundles the assembled list with the layout's
        // dialogs.
        return CampaignDetails(
            campaignPageResponseDto.pageId,
            CampaignType.Modular(
                modularCampaignType,
                component = ModularPageComponent(components, pageDetails.pageConfig.layout.dialogs)
            ),
            toolbar = toolbarComponent
        )
    }

    /**
     * Stamp page: missing first title, second title and guide message become empty strings.
     * Missions get 0-based indices in payload order, so the first mission is index 0. The
     * component list comes from the layout names through parseComponents. participateUrl loses its
     * first character only when present, a notice is built only when the payload has one, and
     * mainTitle supplies the toolbar text.
     */
    fun fromStampCampaignPageResponseDto(campaignPageResponseDto: CampaignPageResponseDto): CampaignDetails {
        val stampCampaignResponseDto = Gson().fromJson(
            campaignPageResponseDto.pageDetails,
            CampaignPageResponseDto.StampCampaignResponseDto::class.java
        )

        return CampaignDetails(
            campaignPageResponseDto.pageId,
            CampaignType.Stamp(
                component = StampCampaignComponent(
                    campaignInfo = CampaignInfo(
                        firstTitle = stampCampaignResponseDto.firstTitle ?: "",
                        secondTitle = stampCampaignResponseDto.secondTitle ?: "",
                        guideMessage = stampCampaignResponseDto.guideMessage ?: ""
                    ),
                    mainImageUrl = stampCampaignResponseDto.mainImageUrl,
                    subImageUrl = stampCampaignResponseDto.subImageUrl,
                    missions = stampCampaignResponseDto.stamp.missions.mapIndexed { index, mission ->
                        StampCampaignComponent.Mission(
                            index,
                            mission.name,
                            mission.iconUrl
                        )
                    },
                    columnCount = stampCampaignResponseDto.stamp.columnCount,
                    notice = stampCampaignResponseDto.notice?.let { Notice(it) },
                    components = parseComponents(stampCampaignResponseDto.layout.componentOrder),
                    participated = stampCampaignResponseDto.participated,
                    participateUrl = stampCampaignResponseDto.participateUrl?.removeFirstCharacter(),
                    participateButtonText = stampCampaignResponseDto.participateButtonText
                )
            ),
            toolbar = ToolbarComponent(text = stampCampaignResponseDto.mainTitle)
        )
    }

    /**
     * Referral page: the titles and guide message are copied without empty-string fallbacks, the
     * notice is always wrapped, and the reward message is converted only when present.
     */
    fun fromReferralCampaignPageResponseDto(campaignPageResponseDto: CampaignPageResponseDto): CampaignDetails {
        val referralCampaignResponseDto = Gson().fromJson(
            campaignPageResponseDto.pageDetails,
            CampaignPageResponseDto.ReferralCampaignResponseDto::class.java
        )
        // The verification and authorization URLs each lose their first character. The inviter
        // limit drives two values. With a limit of 5, effectiveRegistrations is 5 for 7 registered
        // and 3 for 3 registered, and maxRegistered is 5. With a limit of 0 or no limit,
        // effectiveRegistrations is the raw currentRegistered and maxRegistered is null.
        return CampaignDetails(
            id = campaignPageResponseDto.pageId,
            type = CampaignType.Referral(
                component = ReferralCampaignComponent(
                    campaignInfo = CampaignInfo(
                        firstTitle = referralCampaignResponseDto.firstTitle,
                        secondTitle = referralCampaignResponseDto.secondTitle,
                        guideMessage = referralCampaignResponseDto.guideMessage
                    ),
                    campaignReferral = CampaignReferral(
                        code = referralCampaignResponseDto.code,
                        codeDescription = referralCampaignResponseDto.codeDescription,
                        copyButtonText = referralCampaignResponseDto.copyButtonText,
                        copyButtonGuideText = referralCampaignResponseDto.copyButtonGuideMessage,
                        navigateEnable = referralCampaignResponseDto.navigateEnable,
                        referralMessage = referralCampaignResponseDto.referralMessage,
                        blockNavigationMessage = referralCampaignResponseDto.blockNavigationMessage,
                        referral = Referral(
                            verificationUrl = referralCampaignResponseDto.verificationUrl.removeFirstCharacter(),
                            authorizationUrl = referralCampaignResponseDto.authorizationUrl.removeFirstCharacter()
                        ),
                        // Capped at a non-zero inviter limit
                        effectiveRegistrations = referralCampaignResponseDto.referralInviterLimit?.toInt()
                            ?.takeIf { it != 0 && referralCampaignResponseDto.currentRegistered >= it }
                            ?: referralCampaignResponseDto.currentRegistered,
                        // A limit of 0 means no limit
                        maxRegistered = referralCampaignResponseDto.referralInviterLimit?.toInt()?.takeIf { it != 0 },
                    ),
                    notice = Notice(referralCampaignResponseDto.notice),
                    rewardMessage = referralCampaignResponseDto.rewardMessage?.toModel()
                )
            ),
            toolbar = ToolbarComponent(text = referralCampaignResponseDto.toolbarText)
        )
    }

    /**
     * Attendance page: copies the titles, image, button and notice, and builds a Calendar from the
     * payload's date strings.
     */
    fun fromAttendanceCampaignPageResponseDto(campaignPageResponseDto: CampaignPageResponseDto): CampaignDetails {
        val attendanceCampaignResponseDto = Gson().fromJson(
            campaignPageResponseDto.pageDetails,
            CampaignPageResponseDto.AttendanceCampaignResponseDto::class.java
        )

        // The server's today is preferred; if it cannot be parsed the device's CalendarDate.today
        // is used, and the month and year handed to Calendar below are taken from this value.
        val today = CalendarDate.of(attendanceCampaignResponseDto.today) ?: CalendarDate.today
        // startDate falls back to the fixed CalendarDate(1996, 4, 13) when it is null, empty or
        // unparseable, while endDate simply stays null in those cases. attendedDate fills
        // firstHighlightedDate and highlightedDate fills secondHighlightedDate, each dropping bad
        // entries. specialRewardDates stays null when absent and drops entries whose toModel gives
        // null. buttonUrl loses its first character.
        return CampaignDetails(
            campaignPageResponseDto.pageId,
            CampaignType.Attendance(
                component = AttendanceCampaignComponent(
                    campaignInfo = CampaignInfo(
                        firstTitle = attendanceCampaignResponseDto.firstTitle,
                        secondTitle = attendanceCampaignResponseDto.secondTitle,
                        guideMessage = attendanceCampaignResponseDto.guideMessage
                    ),
                    imageUrl = attendanceCampaignResponseDto.imageUrl,
                    action = CampaignAction(
                        text = attendanceCampaignResponseDto.buttonText,
                        enable = attendanceCampaignResponseDto.buttonEnable,
                        actionUrl = attendanceCampaignResponseDto.buttonUrl.removeFirstCharacter(),
                        statusMessage = attendanceCampaignResponseDto.statusMessage
                    ),
                    calendar = Calendar(
                        today = today,
                        startDate = attendanceCampaignResponseDto.startDate?.takeIf { it.isNotEmpty() }
                            ?.let { CalendarDate.of(it) } ?: CalendarDate(
                            1996,
                            4,
                            13
                        ),
                        endDate = attendanceCampaignResponseDto.endDate?.takeIf { it.isNotEmpty() }
                            ?.let { CalendarDate.of(it) },
                        calendarDescription = parseCalendarDescription(attendanceCampaignResponseDto.calendarDescription),
                        firstHighlightedDate = parseCalendarDates(
                            attendanceCampaignResponseDto.attendedDate
                        ),
                        secondHighlightedDate = parseCalendarDates(
                            attendanceCampaignResponseDto.highlightedDate
                        ),
                        highlightIconUrl = attendanceCampaignResponseDto.highlightIconUrl,
                        specialRewardDates = attendanceCampaignResponseDto.specialRewardDates?.mapNotNull { it.toModel() },
                        month = today.month,
                        year = today.year
                    ),
                    notice = Notice(attendanceCampaignResponseDto.notice),
                    rewardMessage = attendanceCampaignResponseDto.rewardMessage?.toModel()
                )
            ),
            toolbar = ToolbarComponent(text = attendanceCampaignResponseDto.toolbarText)
        )
    }

    /**
     * Second attendance version: it has no CampaignInfo, and statusMessage is always empty. It
     * adds a secret reward pair, bottom sheet, image banner, sharing button, ribbon banners and
     * toolbar sharing on top of the same calendar rules.
     */
    fun fromAttendanceCampaignV2PageResponseDto(campaignPageResponseDto: CampaignPageResponseDto): CampaignDetails {
        val attendanceCampaignV2ResponseDto =
            Gson().fromJson(
                campaignPageResponseDto.pageDetails,
                CampaignPageResponseDto.AttendanceCampaignV2ResponseDto::class.java
            )

        // Same fallback from the server date to the device date as the first version; month and
        // year below follow it.
        val today = CalendarDate.of(attendanceCampaignV2ResponseDto.today) ?: CalendarDate.today

        // startDate, endDate, the highlighted dates and specialRewardDates use the same fallbacks
        // and filtering as the first attendance version.
        return CampaignDetails(
            id = campaignPageResponseDto.pageId,
            type = CampaignType.AttendanceV2(
                component = AttendanceCampaignComponentV2(
                    imageUrl = attendanceCampaignV2ResponseDto.imageUrl,
                    action = CampaignAction(
                        text = attendanceCampaignV2ResponseDto.buttonText,
                        enable = attendanceCampaignV2ResponseDto.buttonEnable,
                        actionUrl = attendanceCampaignV2ResponseDto.buttonUrl.removeFirstCharacter(),
                        statusMessage = "",
                    ),
                    calendar = Calendar(
                        today = today,
                        startDate = attendanceCampaignV2ResponseDto.startDate?.takeIf { it.isNotEmpty() }
                            ?.let { CalendarDate.of(it) } ?: CalendarDate(1996, 4, 13),
                        endDate = attendanceCampaignV2ResponseDto.endDate?.takeIf { it.isNotEmpty() }
                            ?.let { CalendarDate.of(it) },
                        calendarDescription = parseCalendarDescription(attendanceCampaignV2ResponseDto.calendarDescription),
                        firstHighlightedDate = parseCalendarDates(attendanceCampaignV2ResponseDto.attendedDate),
                        secondHighlightedDate = parseCalendarDates(attendanceCampaignV2ResponseDto.highlightedDate),
                        highlightIconUrl = attendanceCampaignV2ResponseDto.highlightIconUrl,
                        specialRewardDates = attendanceCampaignV2ResponseDto.specialRewardDates?.mapNotNull { it.toModel() },
                        month = today.month,
                        year = today.year
                    ),
                    notice = Notice(attendanceCampaignV2ResponseDto.notice),
                    secretReward = attendanceCampaignV2ResponseDto.secretReward?.takeIf { it.size == 2 }?.let {
                        // Built only when exactly two secret rewards arrive; one or three entries
                        // leave secretReward null. Index 0 fills the left side and index 1 the
                        // right. Status "enabled" and "rewarded" map to their states, and any
                        // other value becomes Disabled. Both action URLs lose their first
                        // character.
                        SecretRewardComponent(
                            leftBackgroundColor = it[0].backgroundColor,
                            leftText = it[0].title,
                            leftButtonText = it[0].buttonText,
                            leftState = when (it[0].status) {
                                "enabled" -> SecretRewardComponent.State.Enabled
                                "rewarded" -> SecretRewardComponent.State.Rewarded
                                else -> SecretRewardComponent.State.Disabled
                            },
                            leftActionUrl = it[0].actionUrl.removeFirstCharacter(),
                            leftImageUrl = it[0].imageUrl,
                            rightBackgroundColor = it[1].backgroundColor,
                            rightText = it[1].title,
                            rightButtonText = it[1].buttonText,
                            rightState = when (it[1].status) {
                                "enabled" -> SecretRewardComponent.State.Enabled
                                "rewarded" -> SecretRewardComponent.State.Rewarded
                                else -> SecretRewardComponent.State.Disabled
                            },
                            rightActionUrl = it[1].actionUrl.removeFirstCharacter(),
                            rightImageUrl = it[1].imageUrl,
                        )
                    },
                    bottomSheet = attendanceCampaignV2ResponseDto.bottomSheet?.toModel(),
                    imageBanner = ImageBannerComponent(
                        items = attendanceCampaignV2ResponseDto.imageBanner?.map {
                            // The image banner component is always created; when the payload has
                            // no banner list its items are an empty list rather than null.
                            it.toModel()
                        } ?: listOf()
                    ),
                    sharingButton = attendanceCampaignV2ResponseDto.sharingButton?.let {
                        // isColorFilled reuses the page's buttonEnable flag, so the sharing button
                        // is filled exactly when the main button is enabled; an absent
                        // sharingButton or ribbon banner list stays null.
                        SharingButtonComponent(
                            buttonText = it.buttonText,
                            shareMessage = it.shareMessage,
                            isColorFilled = attendanceCampaignV2ResponseDto.buttonEnable
                        )
                    },
                    ribbonBanners = attendanceCampaignV2ResponseDto.ribbonBanners?.map { it.toModel() },
                )
            ),
            toolbar = ToolbarComponent(
                text = attendanceCampaignV2ResponseDto.toolbarText,
                sharing = attendanceCampaignV2ResponseDto.sharing?.toModel()
            )
        )
    }

    /**
     * Opt-in marketing page: actionUrl and statusMessage are fixed empty strings, button
     * visibility comes from the payload, and a notice is built only when one is present.
     */
    fun fromOptInMarketingCampaignPageResponseDto(campaignPageResponseDto: CampaignPageResponseDto): CampaignDetails {
        val optInMarketingResponseDto = Gson().fromJson(
            campaignPageResponseDto.pageDetails,
            CampaignPageResponseDto.OptInMarketingCampaignResponseDto::class.java
        )
        return CampaignDetails(
            id = campaignPageResponseDto.pageId,
            type = CampaignType.OptInMarketing(
                component = OptInMarketingCampaignComponent(
                    imageUrl = optInMarketingResponseDto.imageUrl,
                    action = CampaignAction(
                        text = optInMarketingResponseDto.buttonText,
                        enable = optInMarketingResponseDto.buttonEnable,
                        actionUrl = "",
                        statusMessage = "",
                        visibility = optInMarketingResponseDto.buttonVisibility
                    ),
                    notice = optInMarketingResponseDto.notice?.let { Notice(it) }
                )
            ),
            toolbar = ToolbarComponent(text = optInMarketingResponseDto.toolbarText)
        )
    }

    /**
     * Decodes nothing from pageDetails and sets no toolbar, so only the page id survives.
     */
    fun fromUnknownCampaignPageResponseDto(campaignPageResponseDto: CampaignPageResponseDto): CampaignDetails {
        return CampaignDetails(
            id = campaignPageResponseDto.pageId,
            type = CampaignType.Unknown,
            toolbar = null
        )
    }

    /**
     * Keeps the raw pageType inside Deprecated, and the toolbar uses a fixed literal title instead
     * of anything from the payload.
     */
    fun fromDeprecatedCampaign(campaignPageResponseDto: CampaignPageResponseDto): CampaignDetails {
        return CampaignDetails(
            id = campaignPageResponseDto.pageId,
            type = CampaignType.Deprecated(campaignPageResponseDto.pageType),
            toolbar = ToolbarComponent(text = "이벤트"),
        )
    }

    /**
     * Result page: copies image, body, label and name directly; notice and pop-up are built only
     * when present.
     */
    fun fromCampaignResultPageResponseDto(campaignPageResponseDto: CampaignPageResponseDto): CampaignDetails {
        val campaignResultResponseDto = Gson().fromJson(
            campaignPageResponseDto.pageDetails,
            CampaignPageResponseDto.CampaignResultResponseDto::class.java
        )
        return CampaignDetails(
            id = campaignPageResponseDto.pageId,
            type = CampaignType.Result(
                component = CampaignResultComponent(
                    imageUrl = campaignResultResponseDto.imageUrl,
                    body = campaignResultResponseDto.body,
                    notice = campaignResultResponseDto.notice?.let { Notice(it) },
                    popUp = campaignResultResponseDto.popUp?.toModel(),
                    label = campaignResultResponseDto.label,
                    name = campaignResultResponseDto.name
                )
            ),
            toolbar = ToolbarComponent(text = campaignResultResponseDto.toolbarText)
        )
    }
}

/**
 * Drops exactly one leading character, whatever it is: "abc" becomes "bc", "a" becomes "", and ""
 * stays "". It is top-level and not internal, so other files can call it.
 */
fun String.removeFirstCharacter(): String = if (this.isEmpty()) this else this.substring(1, this.length)
