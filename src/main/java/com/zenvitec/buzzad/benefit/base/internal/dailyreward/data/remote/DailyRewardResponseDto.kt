package com.zenvitec.buzzad.benefit.base.internal.dailyreward.data.remote

import com.zenvitec.buzzad.benefit.base.internal.dailyreward.domain.model.DailyReward
import yb.c_2

/**
 * Response body for the daily reward endpoints; every field sits under the "page_detail" object
 * and only toastMessage may be absent.
 */
data class DailyRewardResponseDto(
    @field:c_2("page_detail")
    val pageDetail: PageDetail,
) {
    data class PageDetail(
        @field:c_2("is_attended_today")
        val isAttendedToday: Boolean,
        @field:c_2("entry_description")
        val entryDescription: String,
        @field:c_2("tooltip_message")
        val tooltipMessage: String,
        @field:c_2("reward_callback")
        val rewardCallback: String,
        @field:c_2("notice")
        val notice: List<String>,
        @field:c_2("attended_days")
        val attendedDays: Int,
        @field:c_2("max_attendable_days")
        val maxAttendableDays: Int,
        @field:c_2("reward_point_amount")
        val rewardPointAmount: Int,
        @field:c_2("toast_message")
        val toastMessage: String?,
    )

    /**
     * Maps the flat page detail into the domain model, splitting it between Details and
     * EntryPoint; slots this response does not carry are passed as null, so argument order must
     * match the constructors exactly.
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
