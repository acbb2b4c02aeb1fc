/*
 * Holds a Gson-mapped banner creative for an ad network SDK and builds the AdnAdLoadData that
 * loading it requires.
 */
package com.zenvitec.buzzad.benefit.core.models

import com.zenvitec.adnadloader.AdnAdLoadData

import com.google.gson.annotations.SerializedName

data class CreativeBannerSdk(
        @SerializedName("network") var network: String,
        @SerializedName("bg_url") val background: String? = null,
        @SerializedName("placement_id")
        val placementId: String,
        @SerializedName("publisher_id") val publisherId: String? = null,
        @SerializedName("referrer_url") val referrerUrl: String? = null
) : Creative() {

    /**
     * Can throw, because it resolves the network through getAdnNetwork.
     */
    fun getAdnAdLoadData(): AdnAdLoadData {
        return AdnAdLoadData.Builder(getAdnNetwork(), placementId)
                .setReferralUrl(referrerUrl)
                .setPublisherId(publisherId)
                .build()
    }

    fun getAdnNetwork(): AdnAdLoadData.AdnNetwork {
        // Three short codes are aliased, e.g. "FIVE" maps to FIVE_BANNER; any other string must
        // exactly match an AdnNetwork constant name, or valueOf throws IllegalArgumentException.
        return when (network) {
            "IGAW_NATIVE" -> AdnAdLoadData.AdnNetwork.IGAWORKS_NATIVE
            "IGAW_BANNER" -> AdnAdLoadData.AdnNetwork.IGAWORKS_BANNER
            "FIVE" -> AdnAdLoadData.AdnNetwork.FIVE_BANNER
            else -> AdnAdLoadData.AdnNetwork.valueOf(network)
        }
    }
}
