/*
 * Gson-mapped ad-network creative fields that are turned into an AdnAdLoadData through its
 * builder, using the network, placement, referral URL and publisher id.
 */
package com.zenvitec.buzzad.benefit.core.models;

import com.zenvitec.adnadloader.AdnAdLoadData;

import com.google.gson.annotations.SerializedName;

@Deprecated
public class CreativeSdk extends Creative {
    @SerializedName("network")
    private String networkName;
    @SerializedName("bg_url")
    private String bgUrl;
    @SerializedName("placement_id")
    private String placementId;
    @SerializedName("referrer_url")
    private String referrerUrl;
    @SerializedName("publisher_id")
    private String publisherId;

    public AdnAdLoadData getAdnAdLoadData() {
        return new AdnAdLoadData.Builder(getAdnNetwork(), placementId)
            .setReferralUrl(referrerUrl)
            .setPublisherId(publisherId)
            .build();
    }

    public AdnAdLoadData.AdnNetwork getAdnNetwork() {
        // Enum.valueOf needs the exact constant name. An unknown or differently cased name throws
        // IllegalArgumentException, and a null one throws NullPointerException; getAdnAdLoadData
        // passes either on.
        return AdnAdLoadData.AdnNetwork.valueOf(networkName);
    }
}
