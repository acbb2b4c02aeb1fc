/*
 * Carries no data of its own; only the constant chosen tells the servers apart.
 */
package com.zenrovel.cashblock.domain.model.basement.entity

/**
 * The servers a request can go to; each one's base URL is a setting ([com.zenrovel.cashblock.basement.CashBlockSDK.setHostUrl]).
 */
enum class BlockNetworkHostType {
    BLOCK,
    LINE_NEWS,
}
