/*
 * Records when configuration was last refreshed and reports whether that moment is more than six
 * hours past.
 */
package com.zenvitec.lib.config.data

data class ConfigMetadata(
    private val lastUpdated: Long = System.currentTimeMillis(),
) {

    companion object {
        // 6 hours in milliseconds
        const val CONFIG_UPDATE_INTERVAL = 6 * 60 * 60 * 1000
    }

    fun isOutdated(): Boolean {
        val currentTime = System.currentTimeMillis()
        // The comparison is strict, so a timestamp exactly 21,600,000 ms old still counts as
        // current.
        return lastUpdated < currentTime - CONFIG_UPDATE_INTERVAL
    }
}
