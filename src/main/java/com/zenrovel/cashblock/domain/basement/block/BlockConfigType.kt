/*
 * Names the manifest meta-data keys the host app can set; each value is the exact key text to pass
 * to lookups such as metaString or metaBoolean.
 */
package com.zenrovel.cashblock.domain.basement.block

/**
 * Manifest meta-data keys the host app sets to configure the module.
 */
public enum class BlockConfigType(public val value: String) {
    CONFIG_LOG("cashblock.pixelog"),
    CONFIG_DEVELOPER("cashblock.developer"),
    CONFIG_MAINTENANCE("cashblock.maintenance"),
    CONFIG_HOST_TYPE("cashblock.hostType"),
    CONFIG_MARKET_TYPE("cashblock.marketType"),
}
