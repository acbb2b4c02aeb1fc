/*
 * Names the keys of values attached to user events, such as a campaign id or a list index, each
 * with the lowercase string that getValue returns for it.
 */
package com.zenvitec.booster.internal.feature.userevent;

public enum UserEventValueKey {
    CAMPAIGN_ID("campaign_id"),
    CAMPAIGN_ENTRY_POINT_NAME("campaign_entry_point_name"),
    REWARD_TAB_ITEM_NAME("reward_tab_item_name"),
    PAGE_NAME("page_name"),
    INDEX("index"),
    TARGET("target"),
    LOCATION("location");

    private final String value;

    UserEventValueKey(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
