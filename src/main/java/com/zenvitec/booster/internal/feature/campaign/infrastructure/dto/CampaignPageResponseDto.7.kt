package com.zenvitec.booster.internal.feature.campaign.infrastructure.dto

import com.zenvitec.booster.internal.feature.campaign.domain.model.BoxedInformationComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.BoxedInformationListComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignRewardMessage
import com.zenvitec.booster.internal.feature.campaign.domain.model.InformationComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.WebComponent
import com.zenvitec.booster.internal.feature.campaign.infrastructure.dto.mapper.removeFirstCharacter
import com.zenvitec.booster.internal.feature.component.RibbonBannerComponent
import com.zenvitec.booster.internal.feature.component.ScratchLotteryComponent
import com.zenvitec.booster.internal.feature.component.SharingComponent
import com.zenvitec.booster.internal.feature.component.toScratchLotteryState
import com.google.gson.annotations.SerializedName
import com.google.gson.JsonObject

/**
 * Holds one campaign page as returned by the server. pageDetail stays as a raw Gson tree here, so
 * its shape is decided by whoever reads it, presumably based on pageType.
 */
data class CampaignPageResponseDto(
    @SerializedName("page_type") private val pageType: String,
    @SerializedName("page_id") private val pageId: String,
    @SerializedName("page_detail") private val pageDetail: JsonObject,
) {
    /**
     * A page built from component lists keyed by type. Gson fills these lists by field name, so a
     * missing key leaves the field null at runtime despite the non-null Kotlin type.
     */
    data class ModularPageResponseDto(
        @SerializedName("blank") private val blank: List<Int>,
        @SerializedName("page_config") val pageConfig: PageConfigDto,
        @SerializedName("information") private val information: List<InformationComponentDto>,
        @SerializedName("scratch_lottery") private val scratchLotteryComponents: List<ScratchLotteryComponentDto>,
    ) {
        /**
         * Common contract for DTOs that convert into a campaign component model. Each
         * implementation maps fields one to one, apart from the conversions noted on each.
         */
        interface ComponentDto {
            fun toModel(): CampaignComponent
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
}
