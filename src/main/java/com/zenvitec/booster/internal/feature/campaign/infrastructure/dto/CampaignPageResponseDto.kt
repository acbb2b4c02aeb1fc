package com.zenvitec.booster.internal.feature.campaign.infrastructure.dto

import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignDetails
import com.zenvitec.booster.internal.feature.campaign.infrastructure.dto.mapper.CampaignDetailsMapper
import com.zenvitec.booster.internal.library.logger.BuzzLog
import com.google.gson.annotations.SerializedName
import com.google.gson.JsonObject
import io.reactivex.Single
import io.reactivex.SingleEmitter
import com.zenvitec.booster.R
import com.zenvitec.booster.internal.feature.campaign.domain.model.BoxedInformationComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.BoxedInformationListComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.CalendarDate
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignAction
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignInfo
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignRewardMessage
import com.zenvitec.booster.internal.feature.campaign.domain.model.DialogComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.InformationComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.Notice
import com.zenvitec.booster.internal.feature.campaign.domain.model.PageEntryViewComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.RouletteComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.SpecialRewardDate
import com.zenvitec.booster.internal.feature.campaign.domain.model.ToastComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.WebComponent
import com.zenvitec.booster.internal.feature.campaign.infrastructure.dto.mapper.removeFirstCharacter
import com.zenvitec.booster.internal.feature.component.BottomSheetComponent
import com.zenvitec.booster.internal.feature.component.ImageBannerComponent
import com.zenvitec.booster.internal.feature.component.ImageComponent
import com.zenvitec.booster.internal.feature.component.PopUpComponent
import com.zenvitec.booster.internal.feature.component.RibbonBannerComponent
import com.zenvitec.booster.internal.feature.component.ScratchLotteryComponent
import com.zenvitec.booster.internal.feature.component.SharingComponent
import com.zenvitec.booster.internal.feature.component.toScratchLotteryState
import com.zenvitec.booster.internal.feature.component.toSizeStyle
import java.text.ParseException

/**
 * Server page response; page_type selects the mapping unless page_details_v2 is non-empty.
 */
data class CampaignPageResponseDto(
    @SerializedName("page_type") val pageType: String,
    @SerializedName("page_id") val pageId: String,
    @SerializedName("page_detail") val pageDetails: JsonObject,
    @SerializedName("page_details_v2") val modularPageDetails: JsonObject?,
) {
    companion object {
        private fun mapPageResponse(
            pageResponseDto: CampaignPageResponseDto,
            mapper: CampaignDetailsMapper,
            emitter: SingleEmitter<CampaignDetails>,
        ) {
            // Any mapping exception still yields a value rather than an error, so subscribers
            // never see onError from this method.
            try {
                // Non-empty modular page details take precedence over the page type
                if (pageResponseDto.modularPageDetails != null &&
                    pageResponseDto.modularPageDetails.size() != 0
                ) {
                    emitter.onSuccess(mapper.fromModularPageResponseDto(pageResponseDto))
                } else {
                    emitter.onSuccess(
                        when {
                            // Exact matches; these two types go to the deprecated-campaign
                            // mapping.
                            pageResponseDto.pageType == "custom_a_01" ||
                                pageResponseDto.pageType == "custom_a_02" -> mapper.fromDeprecatedCampaign(
                                pageResponseDto
                            )
                            // Substring match, so any page type containing "referral" lands here;
                            // it is tested before the stamp, attendance, opt-in and result checks,
                            // so a type containing both "referral" and "result" maps as a referral
                            // page.
                            pageResponseDto.pageType.contains("referral") -> mapper.fromReferralCampaignPageResponseDto(
                                pageResponseDto
                            )
                            pageResponseDto.pageType == "stamp_a_01" ||
                                pageResponseDto.pageType == "stamp_b_01" -> mapper.fromStampCampaignPageResponseDto(
                                pageResponseDto
                            )
                            pageResponseDto.pageType == "attendance_a_01" -> mapper.fromAttendanceCampaignPageResponseDto(
                                pageResponseDto
                            )
                            pageResponseDto.pageType == "attendance_c_01" -> mapper.fromAttendanceCampaignV2PageResponseDto(
                                pageResponseDto
                            )
                            pageResponseDto.pageType.contains("opt_in_marketing") -> mapper.fromOptInMarketingCampaignPageResponseDto(
                                pageResponseDto
                            )
                            // Tested last among the substring checks, so a type containing both
                            // "opt_in_marketing" and "result" maps as an opt-in marketing page.
                            pageResponseDto.pageType.contains("result") -> mapper.fromCampaignResultPageResponseDto(
                                pageResponseDto
                            )
                            else -> mapper.fromUnknownCampaignPageResponseDto(pageResponseDto)
                        }
                    )
                }
            } catch (exception: Exception) {
                // Falls back to the unknown-campaign model so the single still succeeds; the
                // warning is logged only after the fallback is emitted.
                emitter.onSuccess(mapper.fromUnknownCampaignPageResponseDto(pageResponseDto))
                BuzzLog.w("Booster", "Need to check server response")
            }
        }
    }

    /**
     * Mapping is deferred: nothing runs until subscription, and each subscription maps again with
     * the same mapper instance.
     */
    fun toSingleModel(): Single<CampaignDetails> {
        val mapper = CampaignDetailsMapper()
        return Single.create { emitter ->
            mapPageResponse(this, mapper, emitter)
        }
    }

    /**
     * Attendance page payload; the nullable fields may be absent from the response, the rest are
     * expected.
     */
    internal data class AttendanceCampaignResponseDto(
        @SerializedName("toolbar_text") val toolbarText: String,
        @SerializedName("first_title") val firstTitle: String,
        @SerializedName("second_title") val secondTitle: String,
        @SerializedName("guide_message") val guideMessage: String,
        @SerializedName("button_text") val buttonText: String,
        @SerializedName("button_url") val buttonUrl: String,
        @SerializedName("button_enable") val buttonEnable: Boolean,
        @SerializedName("status_message") val statusMessage: String,
        @SerializedName("today") val today: String,
        @SerializedName("start_date") val startDate: String?,
        @SerializedName("end_date") val endDate: String?,
        @SerializedName("highlight_icon") val highlightIconUrl: String?,
        @SerializedName("calendar_description") val calendarDescription: List<String>,
        @SerializedName("attended_date") val attendedDate: List<String>,
        @SerializedName("highlighted_date") val highlightedDate: List<String>,
        @SerializedName("special_reward_dates") val specialRewardDates: List<SpecialRewardDateResponseDto>?,
        @SerializedName("notice") val notice: List<String>,
        @SerializedName("reward_message") val rewardMessage: CampaignRewardMessageResponseDto?,
        @SerializedName("image_url") val imageUrl: String?,
    )

    /**
     * Dates stay raw strings here. Start and end dates, the icon, and the optional sections may be
     * absent, but the list fields are required.
     */
    internal data class AttendanceCampaignV2ResponseDto(
        @SerializedName("toolbar_text") val toolbarText: String,
        @SerializedName("button_text") val buttonText: String,
        @SerializedName("button_url") val buttonUrl: String,
        @SerializedName("button_enabled") val buttonEnable: Boolean,
        @SerializedName("today") val today: String,
        @SerializedName("start_date") val startDate: String?,
        @SerializedName("end_date") val endDate: String?,
        @SerializedName("highlight_icon") val highlightIconUrl: String?,
        @SerializedName("calendar_description") val calendarDescription: List<String>,
        @SerializedName("attended_dates") val attendedDate: List<String>,
        @SerializedName("highlighted_dates") val highlightedDate: List<String>,
        @SerializedName("special_reward_dates") val specialRewardDates: List<SpecialRewardDateResponseDto>?,
        @SerializedName("notice") val notice: List<String>,
        @SerializedName("first_image") val imageUrl: String?,
        @SerializedName("bottom_sheet") val bottomSheet: BottomSheetComponentResponseDto?,
        @SerializedName("banners") val imageBanner: List<ImageBannerItemResponseDto>?,
        @SerializedName("secret_rewards") val secretReward: List<SecretRewardResponseDto>?,
        @SerializedName("sharing") val sharing: SharingResponseDto?,
        @SerializedName("sharing_button") val sharingButton: SharingButtonResponseDto?,
        @SerializedName("ribbon_banners") val ribbonBanners: List<RibbonBannerResponseDto>?,
    )

    /**
     * The declaration lets toModel throw ParseException as well as return null. Callers have to
     * handle both outcomes.
     */
    data class SpecialRewardDateResponseDto(
        @SerializedName("date") val date: String,
        @SerializedName("image_url") val iconUrl: String,
        @SerializedName("label") val label: String,
    ) {
        // Returns null when the date string cannot be turned into a calendar date.
        @Throws(ParseException::class)
        fun toModel(): SpecialRewardDate? = CalendarDate.of(date)?.let { calendarDate ->
            SpecialRewardDate(date = calendarDate, iconUrl = iconUrl, label = label)
        }
    }

    /**
     * This JSON key is "button_enable", while the attendance DTO uses "button_enabled". The keys
     * must match the response exactly, or the value is not bound.
     */
    data class CustomCampaignResponseDto(
        @SerializedName("toolbar_text") val toolbarText: String,
        @SerializedName("image_url") val imageUrl: String,
        @SerializedName("button_text") val buttonText: String,
        @SerializedName("button_url") val buttonUrl: String,
        @SerializedName("button_enable") val buttonEnable: Boolean,
        @SerializedName("button_visibility") val buttonVisibility: Boolean,
        @SerializedName("reward_message") val rewardMessage: CampaignRewardMessageResponseDto?,
    )
    data class ReferralCampaignResponseDto(
        @SerializedName("toolbar_text")
        val toolbarText: String,
        @SerializedName("first_title")
        val firstTitle: String,
        @SerializedName("second_title")
        val secondTitle: String,
        @SerializedName("guide_message")
        val guideMessage: String,
        @SerializedName("code")
        val code: String,
        @SerializedName("code_description")
        val codeDescription: String,
        @SerializedName("button_text")
        val copyButtonText: String,
        @SerializedName("status_message")
        val copyButtonGuideMessage: String,
        @SerializedName("navigate_enable")
        val navigateEnable: Boolean,
        @SerializedName("referral_message")
        val referralMessage: String,
        @SerializedName("notice")
        val notice: List<String>,
        @SerializedName("error_message")
        val blockNavigationMessage: String,
        @SerializedName("reward_message")
        val rewardMessage: CampaignRewardMessageResponseDto?,
        @SerializedName("input_url")
        val verificationUrl: String,
        @SerializedName("validate_url")
        val authorizationUrl: String,
        @SerializedName("current_registered")
        val currentRegistered: Int,
        @SerializedName("referral_inviter_limit")
        val referralInviterLimit: Int?,
    )

    /**
     * Kotlin non-null types do not stop reflective deserialization from storing null, so
     * mainTitle, stamp and layout can still be null when those keys are absent from the JSON.
     */
    data class StampCampaignResponseDto(
        @SerializedName("toolbar_text")
        val mainTitle: String,
        @SerializedName("first_title")
        val firstTitle: String?,
        @SerializedName("second_title")
        val secondTitle: String?,
        @SerializedName("guide_message")
        val guideMessage: String?,
        @SerializedName("main_image_url")
        val mainImageUrl: String?,
        @SerializedName("sub_image_url")
        val subImageUrl: String?,
        @SerializedName("stamp")
        val stamp: StampResponseDto,
        @SerializedName("notice")
        val notice: List<String>?,
        @SerializedName("layout")
        val layout: Layout,
        @SerializedName("participated")
        val participated: Boolean?,
        @SerializedName("participate_url")
        val participateUrl: String?,
        @SerializedName("participate_button_text")
        val participateButtonText: String?,
    ) {
        data class StampResponseDto(
            @SerializedName("column_count")
            val columnCount: Int,
            @SerializedName("missions")
            val missions: List<MissionResponseDto>,
        )

        /**
         * The entries are plain strings taken from the response, so an unknown or duplicate name
         * still deserializes.
         */
        data class Layout(
            @SerializedName("component_order")
            val componentOrder: List<String>,
        )

        data class MissionResponseDto(
            @SerializedName("icon_url")
            val iconUrl: String,
            @SerializedName("name")
            val name: String,
        )
    }

    data class OptInMarketingCampaignResponseDto(
        @SerializedName("image_url")
        val imageUrl: String,
        @SerializedName("button_text")
        val buttonText: String,
        @SerializedName("button_enable")
        val buttonEnable: Boolean,
        @SerializedName("button_visibility")
        val buttonVisibility: Boolean,
        @SerializedName("toolbar_text")
        val toolbarText: String,
        @SerializedName("notice")
        val notice: List<String>?,
    )

    data class CampaignResultResponseDto(
        @SerializedName("toolbar_text")
        val toolbarText: String,
        @SerializedName("image_url")
        val imageUrl: String?,
        @SerializedName("body")
        val body: String,
        @SerializedName("notice")
        val notice: List<String>?,
        @SerializedName("pop_up")
        val popUp: PopUpComponentDto?,
        @SerializedName("label")
        val label: String,
        @SerializedName("name")
        val name: String,
    )

    /**
     * A reflective deserializer may bypass the constructor, so the null default for toolbarText is
     * not guaranteed to apply.
     */
    data class WebCampaignResponseDto(
        @SerializedName("toolbar_text")
        val toolbarText: String? = null,
        @SerializedName("web_url")
        val webUrl: String,
    )

        /**
         * Gson target for the modular page layout. Each component list is nullable because Gson
         * leaves a field null when its key is absent from the JSON.
         */
        data class ModularPageResponseDto(
                @SerializedName("blank") val blankComponentsHeight: List<Int>?,
                @SerializedName("page_config") val pageConfig: PageConfigDto,
                @SerializedName("information") val informationComponents: List<InformationComponentDto>?,
                @SerializedName("action") val actionComponents: List<ActionComponentDto>?,
                @SerializedName("roulette") val rouletteComponents: List<RouletteComponentDto>?,
                @SerializedName("notice") val noticeComponents: List<NoticeComponentDto>?,
                @SerializedName("image") val imageComponents: List<ImageComponentDto>?,
                @SerializedName("page_entry_view") val pageEntryViewComponents: List<PageEntryViewComponentDto>?,
                @SerializedName("scratch_lottery") val scratchLotteryComponents: List<ScratchLotteryComponentDto>?,
                @SerializedName("boxed_information_list") val boxedInformationListComponents: List<BoxedInformationListComponentDto>?,
                @SerializedName("web") val webComponents: List<WebComponentDto>?,
        ) {

                // Keys are the JSON names of the component lists.
                fun mapOfComponentNameToComponents() = mapOf(
                        "information" to informationComponents,
                        "action" to actionComponents,
                        "roulette" to rouletteComponents,
                        "notice" to noticeComponents,
                        "boxed_information_list" to boxedInformationListComponents,
                        "page_entry_view" to pageEntryViewComponents,
                        "image" to imageComponents,
                        "scratch_lottery" to scratchLotteryComponents,
                        "web" to webComponents,
                )

                /**
                 * Shared by component DTOs so a list of any component type can be turned into
                 * domain models the same way.
                 */
                interface ComponentDto {

                        fun toModel(): CampaignComponent
                }

                data class PageConfigDto(
                        @SerializedName("layout") val layout: LayoutDto,
                ) {

                        /**
                         * componentOrder is non-null in Kotlin, but Gson can still leave it null
                         * if "component_order" is missing, so a null check may be needed when it
                         * is read.
                         */
                        data class LayoutDto(
                                @SerializedName("component_order") val componentOrder: List<String>,
                                @SerializedName("dialog") val dialogDto: DialogDto?,
                                @SerializedName("toolbar") val toolbar: ToolbarDto?,
                        ) {

                                /**
                                 * Rebuilt on every read. Order is fixed: all reward messages, then
                                 * toasts, then pop-ups, each in JSON order. Either a missing
                                 * dialog object or a missing list adds nothing, so the result is
                                 * empty rather than null.
                                 */
                                val dialogs: List<DialogComponent>
                                        get() {
                                                val dialogs = mutableListOf<DialogComponent>()
                                                dialogDto?.let {
                                                        it.rewardMessages?.forEach {
                                                                dialogs.add(it.toModel())
                                                        }
                                                        it.toasts?.forEach {
                                                                dialogs.add(it.toModel())
                                                        }
                                                        it.popUps?.forEach {
                                                                dialogs.add(it.toModel())
                                                        }
                                                }
                                                return dialogs
                                        }

                                data class DialogDto(
                                        @SerializedName("reward_message") val rewardMessages: List<CampaignRewardMessageResponseDto>?,
                                        @SerializedName("toast") val toasts: List<ToastDto>?,
                                        @SerializedName("pop_up") val popUps: List<PopUpComponentDto>?,
                                ) {

                                        /**
                                         * Doubles as a component DTO so toasts can share the
                                         * toModel path with other dialog entries.
                                         */
                                        data class ToastDto(
                                                @SerializedName("text") val text: String,
                                                @SerializedName("color") val color: String,
                                        ) : ComponentDto {
                                                /**
                                                 * Narrows the return type to ToastComponent. The
                                                 * dialogs getter depends on this, since it adds the
                                                 * result to a List<DialogComponent>.
                                                 */
                                                override fun toModel(): ToastComponent {
                                                        return ToastComponent(
                                                                text = text,
                                                                color = color
                                                        )
                                                }
                                        }
                                }

                                data class ToolbarDto(
                                        @SerializedName("text") val text: String
                                )
                        }
                }

                /**
                 * All three titles are non-null in Kotlin, but Gson skips those checks, so a
                 * missing key reaches CampaignInfo as null.
                 */
                data class InformationComponentDto(
                        @SerializedName("first_title") val firstTitle: String,
                        @SerializedName("second_title") val secondTitle: String,
                        @SerializedName("guide_message") val guideMessage: String,
                ) : ComponentDto {

                        override fun toModel(): CampaignComponent {
                                return CampaignInfo(
                                        firstTitle = firstTitle,
                                        secondTitle = secondTitle,
                                        guideMessage = guideMessage
                                )
                        }
                }

        data class ActionComponentDto(
            @SerializedName("button_text") val buttonText: String,
            @SerializedName("button_url") val buttonUrl: String,
            @SerializedName("button_enable") val buttonEnable: Boolean,
            @SerializedName("status_message") val statusMessage: String,
        ) : ComponentDto {
            override fun toModel(): CampaignComponent {
                // buttonUrl is stored with its first character stripped by removeFirstCharacter,
                // and isV2 is always true for actions built from this DTO.
                return CampaignAction(
                    buttonText = buttonText,
                    buttonEnable = buttonEnable,
                    buttonUrl = buttonUrl.removeFirstCharacter(),
                    statusMessage = statusMessage,
                    isV2 = true,
                )
            }
        }

        data class PageEntryViewComponentDto(
            @SerializedName("icon_url") val iconUrl: String,
            @SerializedName("title") val title: String,
            @SerializedName("label") val label: String,
            @SerializedName("campaign_id") val campaignId: String,
            @SerializedName("deeplink") val deepLink: String,
            @SerializedName("destination") val destination: String,
        ) : ComponentDto {
            override fun toModel(): CampaignComponent {
                // Fields are copied one to one; no URL trimming is applied here, unlike the action
                // and roulette DTOs.
                return PageEntryViewComponent(
                    iconUrl = iconUrl,
                    title = title,
                    label = label,
                    campaignId = campaignId,
                    deepLink = deepLink,
                    destination = destination,
                )
            }
        }

        data class ImageComponentDto(
            @SerializedName("url") val url: String,
            @SerializedName("style") val style: String,
        ) : ComponentDto {
            override fun toModel(): CampaignComponent {
                // The style string is converted by toSizeStyle, so its accepted values are those
                // that conversion understands.
                return ImageComponent(
                    imageUrl = url,
                    sizeStyle = style.toSizeStyle(),
                )
            }
        }

        data class NoticeComponentDto(
            @SerializedName("items") val items: List<String>,
        ) : ComponentDto {
            override fun toModel(): CampaignComponent {
                return Notice(
                    items = items,
                )
            }
        }

        /**
         * Roulette component whose reward slots come from items or items_v2 and whose spin status
         * comes from progress.
         */
        data class RouletteComponentDto(
            @SerializedName("progress") val progress: ProgressDto,
            @SerializedName("items") val items: List<String>,
            @SerializedName("items_v2") val itemsV2: List<RouletteItemDto>?,
        ) : ComponentDto {
            /**
             * index and doneUrl are nullable, and both are passed through as null when the server
             * omits them.
             */
            data class ProgressDto(
                @SerializedName("state") val state: String,
                @SerializedName("result_index") val index: Int?,
                @SerializedName("done_url") val doneUrl: String?,
            )

            data class RouletteItemDto(
                @SerializedName("reward_type") val rewardType: String,
                @SerializedName("reward_text") val rewardText: String,
            )

            override fun toModel(): CampaignComponent {
                /**
                 * itemsV2 takes precedence whenever it is present, even if empty; only a null
                 * itemsV2 falls back to the plain string items.
                 */
                val list = itemsV2?.map { core ->
                    RouletteComponent.RouletteItem(
                        rewardType = core.rewardType,
                        rewardText = core.rewardText,
                    )
                } ?: items.map {
                    // Plain string items carry no reward type, so each becomes an item with an
                    // empty rewardType and the string as its rewardText.
                    RouletteComponent.RouletteItem(
                        rewardType = "",
                        rewardText = it,
                    )
                }
                /**
                 * resultIndex is not checked against the size of the item list.
                 */
                return RouletteComponent(
                    rouletteItem = list,
                    state = when (progress.state) {
                        "idle" -> {
                            RouletteComponent.State.IDLE
                        }

                        "running" -> {
                            RouletteComponent.State.RUNNING
                        }

                        "done" -> {
                            RouletteComponent.State.DONE
                        }

                        else -> {
                            // An unrecognized state is logged and treated as IDLE rather than
                            // failing the whole page mapping, so a new server state shows an idle
                            // roulette.
                            BuzzLog.w("BuzzBooster", "Unknown state: ${progress.state}")
                            RouletteComponent.State.IDLE
                        }
                    },
                    resultIndex = progress.index,
                    doneUrl = progress.doneUrl?.removeFirstCharacter(),
                )
            }
        }


        data class ScratchLotteryComponentDto(
            @SerializedName("state") val state: String,
            @SerializedName("result") val resultText: String,
            @SerializedName("scratchable") val scratchable: Boolean,
            @SerializedName("done_url") val doneUrl: String,
            @SerializedName("mot_url") val unScratchableUrl: String,
        ) : ComponentDto {
            /**
             * doneUrl and unScratchableUrl both drop their first character before reaching the
             * model, so the server value must carry one leading character that the model does not
             * use.
             */
            override fun toModel(): CampaignComponent {
                return ScratchLotteryComponent(
                    resultText = resultText,
                    state = state.toScratchLotteryState(),
                    scratchable = scratchable,
                    doneUrl = doneUrl.removeFirstCharacter(),
                    unScratchableUrl = unScratchableUrl.removeFirstCharacter(),
                )
            }
        }

        /**
         * Converts each item in order, so the model list has the same length and ordering as the
         * response. An empty items list gives an empty model list.
         */
        data class BoxedInformationListComponentDto(
            @SerializedName("title") val title: String,
            @SerializedName("items") val items: List<BoxedInformationComponentDto>,
        ) : ComponentDto {
            data class BoxedInformationComponentDto(
                @SerializedName("left_text") val leftText: String,
                @SerializedName("image_url") val imageUrl: String?,
                @SerializedName("right_text") val rightText: String,
            ) : ComponentDto {
                /**
                 * The return type is narrowed to BoxedInformationComponent so the parent list can
                 * hold item models directly.
                 */
                override fun toModel(): BoxedInformationComponent {
                    return BoxedInformationComponent(
                        leftText = leftText,
                        imageUrl = imageUrl,
                        rightText = rightText,
                    )
                }
            }

            override fun toModel(): CampaignComponent = BoxedInformationListComponent(
                title = title,
                items = items.map { it.toModel() },
            )
        }

        /**
         * Width and height are passed on as strings, not parsed, so unit or format handling is
         * left to the model's consumer.
         */
        data class WebComponentDto(
            @SerializedName("width") val width: String,
            @SerializedName("height") val height: String,
            @SerializedName("url") val url: String,
        ) : ComponentDto {
            override fun toModel(): CampaignComponent {
                return WebComponent(
                    url = url,
                    height = height,
                    width = width,
                )
            }
        }
        }


    data class CampaignRewardMessageResponseDto(
        @SerializedName("title") val title: String,
        @SerializedName("body") val body: String,
        @SerializedName("button_text") val buttonText: String,
    ) {
        fun toModel() = CampaignRewardMessage(
            title = title,
            body = body,
            buttonText = buttonText,
        )
    }

    data class SharingResponseDto(
        @SerializedName("type") val type: String,
        @SerializedName("content") val content: String,
    ) {
        fun toModel() = SharingComponent(
            type = type,
            content = content,
        )
    }

    data class RibbonBannerResponseDto(
        @SerializedName("type") val type: String,
        @SerializedName("location") val location: String,
        @SerializedName("title") val title: String,
        @SerializedName("button_text") val buttonText: String,
        @SerializedName("campaign_id") val campaignId: String?,
        @SerializedName("destination") val destination: String?,
        @SerializedName("deeplink") val deeplink: String?,
    ) {
        /**
         * Location and type strings map to enum values by exact, case-sensitive match. Any other
         * value, including a new server value, falls back to UNKNOWN instead of failing the parse.
         * The server value "bottom" maps to the position below the key visual image.
         */
        fun toModel() = RibbonBannerComponent(
            position = when (location) {
                "top" -> RibbonBannerComponent.Position.TOP
                "bottom" -> RibbonBannerComponent.Position.BOTTOM_OF_KEY_VISUAL_IMAGE
                else -> RibbonBannerComponent.Position.UNKNOWN
            },
            title = title,
            buttonText = buttonText,
            campaignId = campaignId,
            destination = destination,
            deeplink = deeplink,
            type = when (type) {
                "button_emphasize" -> RibbonBannerComponent.Type.BUTTON_EMPHASIS
                "banner_emphasize" -> RibbonBannerComponent.Type.BANNER_EMPHASIS
                else -> RibbonBannerComponent.Type.UNKNOWN
            },
        )
    }

    data class PageConfigDto(
        @SerializedName("activity_template") val activityTemplate: String?,
        @SerializedName("activity_template_name") val activityTemplateName: String?,
    )

    /**
     * Only the body may be null; the title is required and is passed through as HTML without
     * changes.
     */
    data class InformationComponentDto(
        @SerializedName("title_html") val titleHtml: String,
        @SerializedName("body_html") val bodyHtml: String?,
    ) : ModularPageResponseDto.ComponentDto {
        override fun toModel(): CampaignComponent = InformationComponent(titleHtml, bodyHtml)
    }

    data class SharingButtonResponseDto(
        @SerializedName("button_text")
        val buttonText: String,
        @SerializedName("share_message")
        val shareMessage: String,
    )

    data class SecretRewardResponseDto(
        @SerializedName("background_color")
        val backgroundColor: String,
        @SerializedName("title")
        val title: String,
        @SerializedName("button_text")
        val buttonText: String,
        @SerializedName("status")
        val status: String,
        @SerializedName("button_url")
        val actionUrl: String,
        @SerializedName("image_url")
        val imageUrl: String?,
    )

    data class ImageBannerItemResponseDto(
        @SerializedName("image_url")
        val imageUrl: String,
        @SerializedName("deeplink")
        val deeplink: String,
        @SerializedName("campaign_id")
        val campaignId: String,
        @SerializedName("destination")
        val destination: String,
    ) {
        /**
         * Keys are fixed strings that click handlers read back from the model, so renaming one
         * here silently drops that value at the receiving end.
         */
        fun toModel(): ImageBannerComponent.ImageBanner {
            return ImageBannerComponent.ImageBanner(
                imageUrl = imageUrl,
                metaData = hashMapOf(
                    "deeplink" to deeplink,
                    "campaignId" to campaignId,
                    "destination" to destination,
                ),
            )
        }
    }

    data class BottomSheetComponentResponseDto(
        @SerializedName("title")
        val title: String,
        @SerializedName("body")
        val body: String,
        @SerializedName("items")
        val items: List<BottomSheetItemResponseDto>?,
        @SerializedName("is_error")
        val isError: Boolean?,
    ) {
        data class BottomSheetItemResponseDto(
            @SerializedName("title")
            val title: String,
            @SerializedName("body")
            val body: String,
            @SerializedName("image_url")
            val imageUrl: String,
            @SerializedName("deeplink")
            val deeplink: String,
            @SerializedName("campaign_id")
            val campaignId: String,
            @SerializedName("destination")
            val destination: String,
        ) {
            /**
             * Every item gets the same fixed action text. Only the metadata map carries the
             * routing fields, so a change to the key names has to be matched by whatever reads
             * them.
             */
            fun toModel(): BottomSheetComponent.Item {
                return BottomSheetComponent.Item(
                    title = title,
                    body = body,
                    imageUrl = imageUrl,
                    actionText = "바로가기",
                    metaData = hashMapOf(
                        "campaignId" to campaignId,
                        "destination" to destination,
                        "deeplink" to deeplink,
                    ),
                )
            }
        }

        /**
         * A null "items" becomes an empty list, so the model never holds null items. A null
         * "is_error" is treated like an error and gets the blast icon, not the confetti.
         */
        fun toModel(): BottomSheetComponent {
            return BottomSheetComponent(
                title = title,
                body = body,
                // Only an explicit non-error result shows the confetti animation.
                imageResourceId = if (isError == false) R.drawable.bst_ic_confetti_animated else R.drawable.bst_ic_blast,
                actionText = "확인",
                items = items?.map { it.toModel() } ?: listOf(),
            )
        }
    }

    /**
     * Unlike the other nested types, this one implements the modular-page component interface, so
     * it can appear in a component list that is converted through toModel().
     */
    data class PopUpComponentDto(
        @SerializedName("title")
        val title: String,
        @SerializedName("label")
        val label: String,
        @SerializedName("image_url")
        val imageUrl: String,
        @SerializedName("button_text")
        val buttonText: String,
    ) : ModularPageResponseDto.ComponentDto {
        /**
         * The server's "button_text" becomes the model's action text. No field is defaulted, so
         * missing JSON values pass through as whatever the parser left.
         */
        override fun toModel() = PopUpComponent(
            title = title,
            label = label,
            imageUrl = imageUrl,
            actionText = buttonText,
        )
    }
}
