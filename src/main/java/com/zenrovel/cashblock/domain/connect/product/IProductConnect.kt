/*
 * Contract that each product connector implements: it names its connector type, can check by
 * reflection whether the matching class is present, and declares launch, landing, session-clear
 * and logout operations that report back through callbacks.
 */
package com.zenrovel.cashblock.domain.connect.product

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.zenrovel.cashblock.domain.basement.block.BlockSessionType
import com.zenrovel.cashblock.domain.connect.product.ProductConnectorType.Companion.getConnectorName

internal interface IProductConnect {
    val connectorType: ProductConnectorType

    /**
     * Returns true only when Class.forName finds the name built by getConnectorName. Any thrown
     * error is caught and yields false, and the outcome is logged either way.
     */
    fun hasConnector(): Boolean {
        val connectorName = connectorType.getConnectorName()
        val success = runCatching {
            Class.forName(connectorName)
        }.isSuccess
        Settings.pixel.info(sourceName = connectorType.name) {
            """
            Connector::hasConnector {
            |   connectorName: ${connectorType.name},
            |   success: $success"
            }    
            """.trimIndent()
        }
        return success
    }

    fun launchProduct(activity: Activity, blockSessionType: BlockSessionType, connected: (Boolean) -> Unit)
    fun landingProduct(activity: Activity, extra: Bundle, blockSessionType: BlockSessionType, connected: (Boolean) -> Unit)

    fun clearSession(context: Context, callback: () -> Unit)
    fun logout(context: Context, callback: () -> Unit)
}
