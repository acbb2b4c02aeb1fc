/*
 * Negative values are module markers, -1 for UNKNOWN and -2 for HOUSE; fromValue(5) gives UNKNOWN
 * because no constant has 5.
 */
package com.zenrovel.cashblock.library.component.adsvise.adsviser

/**
 * The network that answered; [value] is the ad SDK's network code, HOUSE the module's own banner.
 */
enum class AdsviserNetworkUnit(val value: Int) {
    UNKNOWN(-1),
    HOUSE(-2),
    ADPOPCORN(0);

    companion object {
        fun fromValue(value: Int): AdsviserNetworkUnit = values().firstOrNull { it.value == value } ?: UNKNOWN
    }
}
