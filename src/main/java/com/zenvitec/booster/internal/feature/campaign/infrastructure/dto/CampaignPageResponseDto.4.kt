package com.zenvitec.booster.internal.feature.campaign.infrastructure.dto

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * Wire shape of one campaign page. Both detail fields are left as raw JSON trees, so their inner
 * structure is not checked here; the nested DTOs are the shapes they can be read into later.
 */
data class CampaignPageResponseDto(
    @SerializedName("page_type")
    val pageType: String?,
    @SerializedName("page_id")
    val pageId: String?,
    @SerializedName("page_detail")
    val pageDetail: JsonObject?,
    @SerializedName("page_details_v2")
    val pageDetailsV2: JsonObject?,
) {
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
     * Every field is private and nothing reads it here, so its values are reachable only through
     * reflection.
     */
    class ModularPageResponseDto(
        @SerializedName("blank")
        private val blank: List<Int>?,
        @SerializedName("page_config")
        private val pageConfig: PageConfigDto?,
        @SerializedName("information")
        private val information: List<InformationComponentDto>?,
        @SerializedName("action")
        private val action: List<ActionComponentDto>?,
    )
}
