package com.five_corp.ad;

/** Stand-in for the Five ad SDK's FiveAdInterface: what every Five ad view tells its listener. */
public interface FiveAdInterface {
    FiveAdState getState();

    String getSlotId();
}
