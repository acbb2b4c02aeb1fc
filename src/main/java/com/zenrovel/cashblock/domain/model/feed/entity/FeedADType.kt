/*
 * Maps raw ad-type strings to enum entries, matching case-insensitively and falling back to NONE
 * when no entry matches.
 */
package com.zenrovel.cashblock.domain.model.feed.entity

enum class FeedADType(val value: String) {
    NONE(""),
    CPC("cpc"),
    CPM("cpm"),
    CPA("cpa"),
    CPK("cpk"),
    CPQ("cpq"),
    CPQLITE("cpqlite"),
    CPL("cpl"),
    CPYOUTUBE("cpyoutube"),
    CPS("cps"),
    CPTIKTOK("cptiktok"),
    CPNSTORE("cpnstore"),
    CPI("cpi"),
    CPE("cpe"),
    CPYLIKE("cpylike"),
    CPINSTA("cpinsta");

    /**
     * This overload takes a String and compares only the stored value, ignoring case, so
     * from("CPC") and from("cpc") both give CPC.
     */
    infix fun equals(other: String) = this.value.equals(other, ignoreCase = true)

    companion object {
        fun from(value: String): FeedADType {
            return entries.find { it equals value }
                ?: NONE
        }
    }
}
