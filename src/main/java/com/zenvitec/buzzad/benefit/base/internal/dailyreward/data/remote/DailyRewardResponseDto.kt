/*
 * Models the daily reward page response as Gson reads it, with each property bound to its JSON key
 * through a field-level SerializedName, and turns it into the domain DailyReward. All response
 * data sits under the single page_detail object, which toDailyReward splits into the Details and
 * EntryPoint parts.
 */
package com.zenvitec.buzzad.benefit.base.internal.dailyreward.data.remote

import com.zenvitec.buzzad.benefit.base.internal.dailyreward.domain.model.DailyReward
import com.google.gson.annotations.SerializedName

data class DailyRewardResponseDto(
    @field:SerializedName("page_detail")
    val pageDetail: PageDetail,
) {
    /**
     * Flat page payload in which toastMessage is the only property typed nullable.
     */
    data class PageDetail(
        @field:SerializedName("is_attended_today")
        val isAttendedToday: Boolean,
        @field:SerializedName("entry_description")
        val entryDescription: String,
        @field:SerializedName("tooltip_message")
        val tooltipMessage: String,
        @field:SerializedName("reward_callback")
        val rewardCallback: String,
        @field:SerializedName("notice")
        val notice: List<String>,
        @field:SerializedName("attended_days")
        val attendedDays: Int,
        @field:SerializedName("max_attendable_days")
        val maxAttendableDays: Int,
        @field:SerializedName("reward_point_amount")
        val rewardPointAmount: Int,
        @field:SerializedName("toast_message")
        val toastMessage: String?,
    )

    /**
     * Fills both domain parts from the one pageDetail by position, so the argument order must
     * track the DailyReward constructors. For example, attended_days 3 and max_attendable_days 7
     * land in the third and fourth Details slots, and the slots this response has no value for get
     * null.
     */
    fun toDailyReward(): DailyReward {
        return DailyReward(
            details = DailyReward.Details(
                null,
                null,
                pageDetail.attendedDays,
                pageDetail.maxAttendableDays,
                pageDetail.rewardPointAmount,
                pageDetail.tooltipMessage,
                pageDetail.notice,
                pageDetail.toastMessage,
            ),
            entryPoint = DailyReward.EntryPoint(
                pageDetail.isAttendedToday,
                pageDetail.rewardCallback,
                null,
                null,
                pageDetail.entryDescription,
                null,
                null,
            )
        )
    }
}
