/*
 * Holds a point balance together with its unit, description and icon URL.
 */
package com.zenvitec.booster.internal.feature.point.domain

data class Point(
    val amount: Int,
    val unit: String,
    val description: String,
    val iconUrl: String,
) {
    companion object {
        const val DEFAULT_POINT_UNIT = ""
    }
}
