/*
 * Serves as the entry point callers use for product operations. Each call logs its name, asks
 * ProductConnectFactory for a fresh connector and forwards the work to it. When no connector can
 * be made, the callbacks still run, so callers hear back even without a connector:
 * connected(false) for launch and landing, and the plain callback for clearing and logout.
 */
package com.zenrovel.cashblock.domain.connect.product

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.zenrovel.cashblock.domain.basement.block.BlockSessionType

internal object ProductConnector {
    private const val SourceName = "ProductConnector"

    /**
     * Builds a new instance by reflection on every call, so nothing is cached between operations.
     */
    private fun makeProductConnector(connectorType: ProductConnectorType): IProductConnect? = ProductConnectFactory.makeProductConnector(connectorType = connectorType)

    fun hasConnector(connectorType: ProductConnectorType): Boolean {
        Settings.pixel.info(sourceName = "ProductConnector") { "hasConnector(${connectorType.name})" }
        return ProductConnectFactory.hasConnector(connectorType = connectorType)
    }

    fun launchProduct(activity: Activity, connectorType: ProductConnectorType, blockSessionType: BlockSessionType, connected: (Boolean) -> Unit = {}) {
        Settings.pixel.info(sourceName = "ProductConnector") { "launchProduct(${connectorType.name})" }
        // The elvis fallback fires only when makeProductConnector returns null, because
        // launchProduct returns Unit, which is never null.
        makeProductConnector(connectorType)?.launchProduct(activity, blockSessionType, connected) ?: connected(false)
    }

    fun landingProduct(activity: Activity, connectorType: ProductConnectorType, blockSessionType: BlockSessionType, extra: Bundle, connected: (Boolean) -> Unit = {}) {
        Settings.pixel.info(sourceName = "ProductConnector") { "landingProduct(${connectorType.name})" }
        // The connector takes extra before blockSessionType, which is the reverse of this method's
        // parameter order.
        makeProductConnector(connectorType)?.landingProduct(activity, extra, blockSessionType, connected) ?: connected(false)
    }

    fun clearSession(context: Context, connectorType: ProductConnectorType, callback: () -> Unit) {
        Settings.pixel.info(sourceName = "ProductConnector") { "clearSession(${connectorType.name})" }
        makeProductConnector(connectorType = connectorType)?.clearSession(context, callback) ?: callback()
    }

    fun logout(context: Context, connectorType: ProductConnectorType, callback: () -> Unit) {
        Settings.pixel.info(sourceName = "ProductConnector") { "logout(${connectorType.name})" }
        makeProductConnector(connectorType = connectorType)?.logout(context, callback) ?: callback()
    }

}
