package com.zenvitec.booster.internal.feature.list.infrastructure

import com.zenvitec.booster.internal.feature.list.domain.ListEntryPoint

import yb.c_2

/**
 * Field names in the annotations are the JSON keys; label, name and icon are non-null, while
 * campaign_id, deeplink and destination may be absent.
 */
data class ListEntryPointDto(
        @c_2("label") val label: String,
        @c_2("name") val name: String,
        @c_2("icon") val icon: String,
        @c_2("campaign_id") val campaignId: String?,
        @c_2("deeplink") val deeplink: String?,
        @c_2("destination") val destination: String?
) {
    /**
     * Passes nullable link fields through unchanged and renames icon to iconUrl.
     */
    fun toModel(): ListEntryPoint {
        return ListEntryPoint(
                label = label,
                name = name,
                iconUrl = icon,
                campaignId = campaignId,
                deeplink = deeplink,
                destination = destination
        )
    }
}
