package com.zenvitec.booster.internal.feature.campaign.infrastructure.dto

import com.google.gson.l_2
import yb.c_2

/**
 * Wire shape of one campaign page. Both detail fields are left as raw JSON trees, so their inner
 * structure is not checked here; the nested DTOs are the shapes they can be read into later.
 */
data class CampaignPageResponseDto(
    @c_2("page_type")
    val pageType: String?,
    @c_2("page_id")
    val pageId: String?,
    @c_2("page_detail")
    val pageDetail: l_2?,
    @c_2("page_details_v2")
    val pageDetailsV2: l_2?,
) {
    /**
     * Kotlin non-null types do not stop reflective deserialization from storing null, so
     * mainTitle, stamp and layout can still be null when those keys are absent from the JSON.
     */
    data class StampCampaignResponseDto(
        @c_2("toolbar_text")
        val mainTitle: String,
        @c_2("first_title")
        val firstTitle: String?,
        @c_2("second_title")
        val secondTitle: String?,
        @c_2("guide_message")
        val guideMessage: String?,
        @c_2("main_image_url")
        val mainImageUrl: String?,
        @c_2("sub_image_url")
        val subImageUrl: String?,
        @c_2("stamp")
        val stamp: StampResponseDto,
        @c_2("notice")
        val notice: List<String>?,
        @c_2("layout")
        val layout: Layout,
        @c_2("participated")
        val participated: Boolean?,
        @c_2("participate_url")
        val participateUrl: String?,
        @c_2("participate_button_text")
        val participateButtonText: String?,
    ) {
        data class StampResponseDto(
            @c_2("column_count")
            val columnCount: Int,
            @c_2("missions")
            val missions: List<MissionResponseDto>,
        )

        /**
         * The entries are plain strings taken from the response, so an unknown or duplicate name
         * still deserializes.
         */
        data class Layout(
            @c_2("component_order")
            val componentOrder: List<String>,
        )

        data class MissionResponseDto(
            @c_2("icon_url")
            val iconUrl: String,
            @c_2("name")
            val name: String,
        )
    }

    data class OptInMarketingCampaignResponseDto(
        @c_2("image_url")
        val imageUrl: String,
        @c_2("button_text")
        val buttonText: String,
        @c_2("button_enable")
        val buttonEnable: Boolean,
        @c_2("button_visibility")
        val buttonVisibility: Boolean,
        @c_2("toolbar_text")
        val toolbarText: String,
        @c_2("notice")
        val notice: List<String>?,
    )

    data class CampaignResultResponseDto(
        @c_2("toolbar_text")
        val toolbarText: String,
        @c_2("image_url")
        val imageUrl: String?,
        @c_2("body")
        val body: String,
        @c_2("notice")
        val notice: List<String>?,
        @c_2("pop_up")
        val popUp: PopUpComponentDto?,
        @c_2("label")
        val label: String,
        @c_2("name")
        val name: String,
    )

    /**
     * A reflective deserializer may bypass the constructor, so the null default for toolbarText is
     * not guaranteed to apply.
     */
    data class WebCampaignResponseDto(
        @c_2("toolbar_text")
        val toolbarText: String? = null,
        @c_2("web_url")
        val webUrl: String,
    )

    /**
     * Every field is private and nothing reads it here, so its values are reachable only through
     * reflection.
     */
    class ModularPageResponseDto(
        @c_2("blank")
        private val blank: List<Int>?,
        @c_2("page_config")
        private val pageConfig: PageConfigDto?,
        @c_2("information")
        private val information: List<InformationComponentDto>?,
        @c_2("action")
        private val action: List<ActionComponentDto>?,
    )
}
