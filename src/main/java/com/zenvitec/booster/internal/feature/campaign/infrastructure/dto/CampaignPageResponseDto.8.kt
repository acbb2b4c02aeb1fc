package com.zenvitec.booster.internal.feature.campaign.infrastructure.dto

import com.zenvitec.booster.R
import com.zenvitec.booster.internal.feature.component.BottomSheetComponent
import com.zenvitec.booster.internal.feature.component.ImageBannerComponent
import com.zenvitec.booster.internal.feature.component.PopUpComponent
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * Response body for one campaign page. Both detail fields are nullable raw JSON trees that callers
 * decode later, so a page may carry either, both or neither.
 */
data class CampaignPageResponseDto(
    @SerializedName("page_type")
    private val pageType: String,
    @SerializedName("page_id")
    private val pageId: String,
    @SerializedName("page_detail")
    private val pageDetails: JsonObject?,
    @SerializedName("page_details_v2")
    private val pageDetailsV2: JsonObject?,
) {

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
