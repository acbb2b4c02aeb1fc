package com.zenvitec.booster.internal.feature.campaign.infrastructure.dto

import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignAction
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.Notice
import com.zenvitec.booster.internal.feature.campaign.domain.model.PageEntryViewComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.RouletteComponent
import com.zenvitec.booster.internal.feature.campaign.infrastructure.dto.mapper.removeFirstCharacter
import com.zenvitec.booster.internal.feature.component.ImageComponent
import com.zenvitec.booster.internal.feature.component.toSizeStyle
import com.zenvitec.booster.internal.library.logger.BuzzLog
import com.google.gson.annotations.SerializedName
import com.google.gson.JsonObject

/**
 * Holds the raw page response; pageDetail stays as JsonObject so its shape can vary with pageType.
 */
internal class CampaignPageResponseDto(
    @SerializedName(value = "page_type") private val pageType: String,
    @SerializedName(value = "page_id") private val pageId: String,
    @SerializedName(value = "page_detail") private val pageDetail: JsonObject,
) {
    // Modular page DTOs that map page components (actions, roulettes, notices, images, page entries) to domain models.
    data class ModularPageResponseDto(
        @SerializedName(value = "blank") val blank: List<Int>,
        @SerializedName(value = "page_config") val pageConfig: PageConfigDto,
        @SerializedName(value = "information") val information: List<InformationComponentDto>,
        @SerializedName(value = "scratch_lottery") val scratchLotteryComponents: List<ScratchLotteryComponentDto>,
    ) {
        /**
         * Common contract for every page component DTO, letting a list of mixed components be
         * mapped to CampaignComponent models uniformly.
         */
        interface ComponentDto {
            fun toModel(): CampaignComponent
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
    }
}
