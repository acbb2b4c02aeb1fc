/*
 * Reads the last recorded SDK version code from the data store once, when built, and writes the
 * running code on update; isUpdated compares the two.
 */
package com.zenvitec.buzzad.benefit.core

import com.zenvitec.buzzad.benefit.core.io.DataStore

/**
 * Knows which SDK version last ran with this app's data, so a change of version can be told
 * apart from a first start.
 */
class VersionContext(private val dataStore: DataStore) {
    val previousVersionCode: Int? = dataStore.get(KEY_VERSION_CODE, Int::class.javaObjectType)

    /**
     * False when no code was read or when it equals VERSION_CODE; true only when a different code
     * was read.
     */
    val isUpdated: Boolean
        get() = previousVersionCode != null && previousVersionCode != VERSION_CODE

    /**
     * Records the running version as the last one.
     */
    fun update() {
        dataStore.set(KEY_VERSION_CODE, VERSION_CODE)
    }

    companion object {
        const val VERSION_NAME = "5.13.4"
        const val VERSION_CODE = 51316
        private const val KEY_VERSION_CODE = "com.zenvitec.buzzad.benefit.core.VERSION_CODE"
    }
}
