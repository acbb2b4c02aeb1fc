package com.zenvitec.booster.internal.feature.campaign.infrastructure.dto

import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignDetails
import com.zenvitec.booster.internal.feature.campaign.infrastructure.dto.mapper.CampaignDetailsMapper
import com.zenvitec.booster.internal.library.logger.BuzzLog
import com.google.gson.annotations.SerializedName
import com.google.gson.JsonObject
import io.reactivex.Single
import io.reactivex.SingleEmitter

/**
 * Server page response; page_type selects the mapping unless page_details_v2 is non-empty.
 */
internal data class CampaignPageResponseDto(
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

}
