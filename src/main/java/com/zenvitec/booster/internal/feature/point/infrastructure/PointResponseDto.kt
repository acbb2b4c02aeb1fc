/*
 * Gson-parsed point balance that toModel turns into the domain Point. The JSON key "point_unit"
 * feeds unit, which PointRepositoryImpl caches.
 */
package com.zenvitec.booster.internal.feature.point.infrastructure

import com.zenvitec.booster.internal.feature.point.domain.Point

import com.google.gson.annotations.SerializedName

data class PointResponseDto(
    @SerializedName("amount") val amount: Int,
    @SerializedName("point_unit") val unit: String,
    @SerializedName("description") val description: String,
    @SerializedName("icon_url") val iconUrl: String
) {

    fun toModel(): Point =
        Point(amount, unit, description, iconUrl)

}
