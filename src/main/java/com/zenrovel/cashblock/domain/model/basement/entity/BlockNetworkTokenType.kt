/*
 * Names the credential schemes, each tagged with a string that from maps back to its constant.
 */
package com.zenrovel.cashblock.domain.model.basement.entity

enum class BlockNetworkTokenType(val value: String) {
    BLOCK_BASIC("basic"),
    BLOCK_BEARER("bearer"),
    LINE_NEWS_BASIC("lineNewsBasic"),
    UNDEFINE("none");

    companion object {
        /**
         * Matching ignores case, and any unmatched string, "none" included, yields UNDEFINE.
         */
        fun from(value: String): BlockNetworkTokenType {
            return if (value.equals("bearer", ignoreCase = true)) BLOCK_BEARER
            else if (value.equals("basic", ignoreCase = true)) BLOCK_BASIC
            else if (value.equals("lineNewsBasic", ignoreCase = true)) LINE_NEWS_BASIC
            else UNDEFINE
        }
    }
}
