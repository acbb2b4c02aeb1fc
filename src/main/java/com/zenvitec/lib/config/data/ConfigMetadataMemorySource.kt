/*
 * Holds refresh metadata per ConfigParams in a map inside the companion object, so every instance
 * shares the same entries.
 */
package com.zenvitec.lib.config.data

import com.zenvitec.lib.config.ConfigParams

class ConfigMetadataMemorySource : ConfigMetadataSource {
    companion object {
        /**
         * On first access MemoryInitializer creates this map as a ConcurrentHashMap.
         */
        private val memory: MutableMap<ConfigParams, ConfigMetadata> by lazy(MemoryInitializer)

        /**
         * After this, getConfigMetadata returns null for every key until new metadata is set.
         */
        fun clear() {
            memory.clear()
        }
    }

    override fun getConfigMetadata(configParams: ConfigParams): ConfigMetadata? = memory[configParams]

    override fun setConfigMetadata(configParams: ConfigParams, configMetadata: ConfigMetadata) {
        memory[configParams] = configMetadata
    }
}
