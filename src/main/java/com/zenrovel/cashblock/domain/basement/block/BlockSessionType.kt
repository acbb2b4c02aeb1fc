/*
 * Enumerates session kinds, each with a numeric code and a string value.
 */
package com.zenrovel.cashblock.domain.basement.block

public enum class BlockSessionType(public val code: Int, public val value: String) {
    ROULETTE(code = 1001, value = "roulette"),

    OFFERWALL(code = 1002, value = "offerwall"),

    CASH_BOX(code = 1003, value ="cashbox"),

    FEED_CONTENT(code = 1004, value ="feedContent"),
    REWARD_CONTENT(code = 1005, value ="rewardContent"),

    ADCASH(code = 2001, value ="adcash"),
    LINE_NEWS(code = 2002, value ="lineNews");

    public companion object {
        /**
         * Only ROULETTE (1001) and OFFERWALL (1002) are resolved here; any other code returns
         * null, including 1003 for CASH_BOX or 2001 for ADCASH.
         */
        public fun of(code: Int): BlockSessionType? {
            return when (code) {
                ROULETTE.code -> ROULETTE
                OFFERWALL.code -> OFFERWALL
                else -> null
            }
        }
    }
}
