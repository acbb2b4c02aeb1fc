package com.zenvitec.booster.internal.feature.campaign.infrastructure.dto

import com.zenvitec.booster.internal.feature.campaign.domain.model.CalendarDate
import com.zenvitec.booster.internal.feature.campaign.domain.model.SpecialRewardDate
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import java.text.ParseException

/**
 * The page_details_v2 value is held as JsonObject rather than as one of the nested DTOs below, so this
 * class does not tie the details to any single shape.
 */
internal data class CampaignPageResponseDto(
    @SerializedName("page_id") val pageId: String,
    @SerializedName("page_details_v2") val pageDetailsV2: JsonObject,
) {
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
}
