package com.zenvitec.buzzad.benefit.core.models

enum class AdnetworkCampaignType(val value: Int) {
    ZENVITEC_AD(0),
    ADNETWORK_AD(1),
    ADNETWORK_REWARDED_CONTENT_1(2),
    ADNETWORK_REWARDED_CONTENT_2(3),;

    companion object {
        /**
         * Any unknown value, including a negative one, falls back to ZENVITEC_AD, so this never
         * throws.
         */
        fun from(findValue: Int): AdnetworkCampaignType {
            return when (findValue) {
                ZENVITEC_AD.value -> ZENVITEC_AD
                ADNETWORK_AD.value -> ADNETWORK_AD
                ADNETWORK_REWARDED_CONTENT_1.value -> ADNETWORK_REWARDED_CONTENT_1
                ADNETWORK_REWARDED_CONTENT_2.value -> ADNETWORK_REWARDED_CONTENT_2
                else -> ZENVITEC_AD
            }
        }
    }
}
