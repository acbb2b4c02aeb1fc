/*
 * Gson model of an ad. Fields are filled from JSON by name, and the getters add null handling so
 * callers need no checks: creative text reads as null when there is no creative, and URL lists
 * read as empty. A transient impressed flag, which is never read from or written to JSON, marks
 * locally that the ad was shown.
 */
package com.zenvitec.buzzad.benefit.core.models;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;
import java.util.Map;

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

    public enum RewardStatus { RECEIVABLE, RECEIVED }

    /**
     * A missing status, or one Gson cannot match to a constant, is left null.
     */
    @SerializedName("reward_status")
    private RewardStatus rewardStatus;

    public RewardStatus getRewardStatus() {
        return rewardStatus;
    }

    public String getTitle() {
        return creative == null ? null : creative.getTitle();
    }

    public String getDescription() {
        return creative == null ? null : creative.getDescription();
    }

    public String getCallToAction() {
        return creative == null ? null : creative.getCallToAction();
    }

    public String getIconUrl() {
        return creative == null ? null : creative.getIconUrl();
    }

    /** Rewarded for an action the user takes (install, purchase...), not for a view or a click. */
    public boolean isActionTypeForClient() {
        // Every type but cpc and cpm counts, with case ignored, and a null type does not. For
        // example, "CPI" gives true and "CPC" gives false.
        return revenueType != null && !revenueType.equalsIgnoreCase("cpc") && !revenueType.equalsIgnoreCase("cpm");
    }

    @SerializedName("product")
    private Product product;

    /**
     * Kept as the raw int and mapped on each read, so parsing does not depend on the code being
     * one the mapper knows.
     */
    @SerializedName("adnetwork_campaign_type")
    private int adnetworkCampaignType;

    /** The product of a shopping ad; null for other ads. */
    public Product getProduct() {
        return product;
    }

    public AdnetworkCampaignType getAdnetworkCampaignType() {
        return AdnetworkCampaignType.Companion.from(adnetworkCampaignType);
    }

    @SerializedName("extra")
    private Map<String, Object> extra;

    @SerializedName("payload")
    private String payload;

    public long getId() {
        return id;
    }

    public Map<String, Object> getExtra() {
        return extra;
    }

    public String getPayload() {
        return payload;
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
        // Never null: a missing list reads as an empty one.
        return impressionUrls == null ? Collections.<String>emptyList() : impressionUrls;
    }

    public List<String> getClickBeacons() {
        return clickBeacons == null ? Collections.<String>emptyList() : clickBeacons;
    }

    /**
     * transient keeps Gson from reading or writing this flag, so a freshly parsed ad always starts
     * as not impressed.
     */
    private transient boolean impressed;

    public boolean isImpressed() {
        return impressed;
    }

    public void markAsImpressed() {
        impressed = true;
    }

    public boolean isCps() {
        // Case is ignored, and a null type gives false because the literal is the receiver.
        return "cps".equalsIgnoreCase(revenueType) || "excps".equalsIgnoreCase(revenueType);
    }
}
