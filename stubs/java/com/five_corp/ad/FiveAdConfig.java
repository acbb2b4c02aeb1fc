package com.five_corp.ad;

import java.util.EnumSet;

/** Stand-in for the Five ad SDK's FiveAdConfig: the publisher's app id and the ad formats it asks for. */
public final class FiveAdConfig {
    public final String appId;
    public EnumSet<FiveAdFormat> formats = EnumSet.noneOf(FiveAdFormat.class);
    public boolean isTest;

    public FiveAdConfig(String appId) {
        this.appId = appId;
    }
}
