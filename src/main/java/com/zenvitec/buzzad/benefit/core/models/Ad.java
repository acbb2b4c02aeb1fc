package com.zenvitec.buzzad.benefit.core.models;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

/**
 * One ad as the server sends it: its creative, the reward for acting on it, and the URLs that
 * count its impressions and clicks.
 */
public class Ad {
    @SerializedName("id")
    private long id;

    @SerializedName("revenue_type")
    private String revenueType;

    @SerializedName("reward")
    private int reward;

    @SerializedName("creative")
    private Creative creative;

    @SerializedName("impression_urls")
    private List<String> impressionUrls;

    @SerializedName("click_beacons")
    private List<String> clickBeacons;

    @SerializedName("action_reward")
    private int actionReward;

    public long getId() {
        return id;
    }

    public String getRevenueType() {
        return revenueType;
    }

    public int getReward() {
        return reward;
    }

    public int getActionReward() {
        return actionReward;
    }

    public Creative getCreative() {
        return creative;
    }

    public List<String> getImpressionUrls() {
        return impressionUrls == null ? Collections.<String>emptyList() : impressionUrls;
    }

    public List<String> getClickBeacons() {
        return clickBeacons == null ? Collections.<String>emptyList() : clickBeacons;
    }

    public boolean isCps() {
        return "cps".equalsIgnoreCase(revenueType) || "excps".equalsIgnoreCase(revenueType);
    }
}
