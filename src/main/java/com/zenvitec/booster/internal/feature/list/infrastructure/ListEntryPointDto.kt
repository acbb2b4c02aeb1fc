/*
 * Holds one list entry point as Gson reads it from the JSON keys named in the annotations, and
 * turns it into the domain ListEntryPoint.
 */
package com.zenvitec.booster.internal.feature.list.infrastructure

import com.zenvitec.booster.internal.feature.list.domain.ListEntryPoint

import com.google.gson.annotations.SerializedName

data class ListEntryPointDto(
        @SerializedName("label") val label: String,
        @SerializedName("name") val name: String,
        @SerializedName("icon") val icon: String,
        @SerializedName("campaign_id") val campaignId: String?,
        @SerializedName("deeplink") val deeplink: String?,
        @SerializedName("destination") val destination: String?
) {
    /**
     * Copies every field unchanged, except that icon becomes iconUrl; null link fields stay null.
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
