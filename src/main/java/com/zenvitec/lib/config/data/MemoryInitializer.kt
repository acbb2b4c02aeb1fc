/*
 * Supplies a new empty ConcurrentHashMap as the lazy initializer for the shared metadata map.
 */
package com.zenvitec.lib.config.data

import com.zenvitec.lib.config.ConfigParams
import java.util.concurrent.ConcurrentHashMap

internal object MemoryInitializer : () -> ConcurrentHashMap<ConfigParams, ConfigMetadata> {
    override fun invoke(): ConcurrentHashMap<ConfigParams, ConfigMetadata> {
        return ConcurrentHashMap()
    }
}
