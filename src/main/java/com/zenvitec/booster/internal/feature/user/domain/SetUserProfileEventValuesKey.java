/*
 * Lists the marketing opt-in profile field together with the string key that getKey returns for
 * it.
 */
package com.zenvitec.booster.internal.feature.user.domain;

public enum SetUserProfileEventValuesKey {
    OPT_IN_MARKETING("opt_in_marketing");

    private final String key;

    SetUserProfileEventValuesKey(String key) {
        this.key = key;
    }

    public final String getKey() {
        return key;
    }
}
