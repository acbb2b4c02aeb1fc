/*
 * Maps block session types to connector types and derives each connector's class name from its
 * productName.
 */
package com.zenrovel.cashblock.domain.connect.product

import com.zenrovel.cashblock.domain.basement.block.BlockSessionType

internal enum class ProductConnectorType(private val productName: String) {
    ROULETTE("roulette"),
    OFFERWALL("offerwall");

    companion object {
        /**
         * Returns null for any BlockSessionType other than ROULETTE and OFFERWALL, so callers must
         * handle a missing connector type themselves.
         */
        fun from(blockSessionType: BlockSessionType): ProductConnectorType? {
            return when (blockSessionType) {
                BlockSessionType.ROULETTE -> ROULETTE
                BlockSessionType.OFFERWALL -> OFFERWALL
                else -> null
            }
        }

        /**
         * Builds the connector class name from productName, e.g. ROULETTE gives
         * com.zenrovel.cashblock.roulette.Connector.
         */
        fun ProductConnectorType.getConnectorName(): String {
            // Substitutes productName into the package segment, e.g. OFFERWALL gives
            // com.zenrovel.cashblock.offerwall.Connector.
            return "com.zenrovel.cashblock.%s.Connector".format(productName)
        }
    }
}
