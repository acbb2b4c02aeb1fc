/*
 * Turns a Gson-parsed redemption history entry into the domain PointRedemptionHistory.
 * RemotePointDataSource calls toModel on each entry of a page.
 */
package com.zenvitec.booster.internal.feature.point.infrastructure

import com.zenvitec.booster.internal.feature.point.domain.PointRedemptionHistory
import com.zenvitec.booster.internal.library.date.toDateWithoutTimezone

import com.google.gson.annotations.SerializedName

data class PointRedemptionHistoryResponseDto(
    @SerializedName("id") val id: Int,
    @SerializedName("point_amount") val pointAmount: Int,
    @SerializedName("date") val date: String,
    @SerializedName("title") val title: String,
    @SerializedName("description") val body: String,
) {
    /**
     * The argument order differs from the field order. The JSON "description" value becomes body,
     * and the date string is converted with toDateWithoutTimezone.
     */
    fun toModel(): PointRedemptionHistory =
        PointRedemptionHistory(id, title, body, date.toDateWithoutTimezone(), pointAmount)
}
