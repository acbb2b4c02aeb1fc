/*
 * Checks whether a product's connector class can be loaded and, if so, creates it through its
 * public no-argument constructor, logging each step. Every failure becomes null rather than an
 * exception.
 */
package com.zenrovel.cashblock.domain.connect.product

import com.zenrovel.cashblock.domain.connect.product.ProductConnectorType.Companion.getConnectorName

internal object ProductConnectFactory {
    private const val SourceName = "ProductConnectFactory"

    /**
     * Runs the same reflective check as IProductConnect.hasConnector, so it can be used before any
     * connector instance exists.
     */
    fun hasConnector(connectorType: ProductConnectorType): Boolean {
        val connectorName = connectorType.getConnectorName()
        val success = runCatching {
            Class.forName(connectorName)
        }.isSuccess
        Settings.pixel.info(sourceName = connectorType.name) {
            """
            Connector::hasConnector {
                connectorName: ${connectorType.name},
                success: $success
            }
            """.trimIndent()
        }
        return success
    }

    /**
     * Returns null when the class is absent, or when the constructor lookup, instantiation or cast
     * to IProductConnect throws. The failure is logged as an error before getOrNull turns it into
     * null.
     */
    fun makeProductConnector(connectorType: ProductConnectorType): IProductConnect? {
        return if (hasConnector(connectorType = connectorType)) {
            runCatching {
                (Class.forName(connectorType.getConnectorName()).getConstructor().newInstance() as IProductConnect).also {
                    Settings.pixel.info(sourceName = SourceName) {
                        """
                            makeProductConnector {
                                connectorName:${connectorType.name},
                                success: true
                            } 
                            """.trimIndent()
                    }
                }
            }.onFailure {
                Settings.pixel.error(it, SourceName) { "makeProductConnector -> exception" }
            }.getOrNull()
        } else null
    }
}
