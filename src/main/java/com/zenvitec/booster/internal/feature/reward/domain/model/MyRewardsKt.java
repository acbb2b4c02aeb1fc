/*
 * Formats a count for display: 7 gives "7", and 10 or more gives "9+".
 */
package com.zenvitec.booster.internal.feature.reward.domain.model;

public final class MyRewardsKt {
    public static final String toShortString(int count) {
        return count < 10 ? String.valueOf(count) : "9+";
    }
}
