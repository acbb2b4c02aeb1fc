/*
 * Each constant carries a fixed string, such as OptInMarketing with "opt_in_marketing"; code reads
 * that string through value.
 */
package com.zenvitec.booster.external.campaign

/**
 * Campaign kinds an app can open without knowing the campaign id; value is the server's name.
 */
enum class CampaignType(val value: String) {
    Attendance("attendance"),
    Referral("referral"),
    Stamp("stamp"),
    OptInMarketing("opt_in_marketing"),
}
