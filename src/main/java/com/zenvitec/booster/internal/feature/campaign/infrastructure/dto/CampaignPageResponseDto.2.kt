package com.zenvitec.booster.internal.feature.campaign.infrastructure.dto

import com.zenvitec.booster.internal.feature.campaign.domain.model.CalendarDate
import com.zenvitec.booster.internal.feature.campaign.domain.model.SpecialRewardDate
import com.google.gson.l_2
import serialization.JsonKey
import java.text.ParseException

/**
 * The page_details_v2 value is held as l_2 rather than as one of the nested DTOs below, so this
 * class does not tie the details to any single shape.
 */
internal data class CampaignPageResponseDto(
    @JsonKey("page_id") val pageId: String,
    @JsonKey("page_details_v2") val pageDetailsV2: l_2,
) {
    /**
     * Dates stay raw strings here. Start and end dates, the icon, and the optional sections may be
     * absent, but the list fields are required.
     */
    internal data class AttendanceCampaignV2ResponseDto(
        @JsonKey("toolbar_text") val toolbarText: String,
        @JsonKey("button_text") val buttonText: String,
        @JsonKey("button_url") val buttonUrl: String,
        @JsonKey("button_enabled") val buttonEnable: Boolean,
        @JsonKey("today") val today: String,
        @JsonKey("start_date") val startDate: String?,
        @JsonKey("end_date") val endDate: String?,
        @JsonKey("highlight_icon") val highlightIconUrl: String?,
        @JsonKey("calendar_description") val calendarDescription: List<String>,
        @JsonKey("attended_dates") val attendedDate: List<String>,
        @JsonKey("highlighted_dates") val highlightedDate: List<String>,
        @JsonKey("special_reward_dates") val specialRewardDates: List<SpecialRewardDateResponseDto>?,
        @JsonKey("notice") val notice: List<String>,
        @JsonKey("first_image") val imageUrl: String?,
        @JsonKey("bottom_sheet") val bottomSheet: BottomSheetComponentResponseDto?,
        @JsonKey("banners") val imageBanner: List<ImageBannerItemResponseDto>?,
        @JsonKey("secret_rewards") val secretReward: List<SecretRewardResponseDto>?,
        @JsonKey("sharing") val sharing: SharingResponseDto?,
        @JsonKey("sharing_button") val sharingButton: SharingButtonResponseDto?,
        @JsonKey("ribbon_banners") val ribbonBanners: List<RibbonBannerResponseDto>?,
    )

    /**
     * The declaration lets toModel throw ParseException as well as return null. Callers have to
     * handle both outcomes.
     */
    data class SpecialRewardDateResponseDto(
        @JsonKey("date") val date: String,
        @JsonKey("image_url") val iconUrl: String,
        @JsonKey("label") val label: String,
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
        @JsonKey("toolbar_text") val toolbarText: String,
        @JsonKey("image_url") val imageUrl: String,
        @JsonKey("button_text") val buttonText: String,
        @JsonKey("button_url") val buttonUrl: String,
        @JsonKey("button_enable") val buttonEnable: Boolean,
        @JsonKey("button_visibility") val buttonVisibility: Boolean,
        @JsonKey("reward_message") val rewardMessage: CampaignRewardMessageResponseDto?,
    )
}
