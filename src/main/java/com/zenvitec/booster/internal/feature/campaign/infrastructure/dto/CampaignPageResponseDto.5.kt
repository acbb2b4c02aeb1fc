package com.zenvitec.booster.internal.feature.campaign.infrastructure.dto

import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignInfo
import com.zenvitec.booster.internal.feature.campaign.domain.model.DialogComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.ToastComponent
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * Holds both page detail shapes as raw JsonObject, so neither is parsed until a caller reads it.
 * The layout depends on pageType.
 */
internal class CampaignPageResponseDto(
        @SerializedName("page_type") private val pageType: String,
        @SerializedName("page_id") private val pageId: String,
        @SerializedName("page_detail") private val pageDetail: JsonObject,
        @SerializedName("page_details_v2") private val pageDetailsV2: JsonObject,
) {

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
        }
}
