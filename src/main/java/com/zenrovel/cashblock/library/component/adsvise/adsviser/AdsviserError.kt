/*
 * A load failure: its code, message, the network that reported it, and a blocked flag that
 * defaults to false.
 */
package com.zenrovel.cashblock.library.component.adsvise.adsviser

data class AdsviserError(
    val errorCode: Int,
    val errorMessage: String,
    val adsviserNetworkUnit: AdsviserNetworkUnit,
    val isBlocked: Boolean = false,
)
