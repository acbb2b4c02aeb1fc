/*
 * Keeps a running ad click count as a Long in the DataStore. A missing entry counts as zero, so a
 * fresh install and a reset both start the count from nothing.
 */
package com.zenvitec.buzzad.benefit.extauth.data.source.local

import com.zenvitec.buzzad.benefit.core.io.DataStore
import com.zenvitec.buzzad.benefit.extauth.data.ExternalAuthAdClickCountDatasource

internal class ExternalAuthAdClickCountLocalDatasource (
    private val dataStore: DataStore,
) : ExternalAuthAdClickCountDatasource {
    private val adClickCountKey = "com.zenvitec.buzzad.benefit.extauth.data.source.local.AD_CLICK_COUNT"

    override fun incrementAdClickCount() {
        // Reads the current value and then writes it back plus one: a stored 4 becomes 5, and an
        // unset count becomes 1.
        dataStore.set(adClickCountKey, loadAdClickCount() + 1L)
    }

    override fun loadAdClickCount(): Long {
        // An absent entry maps to 0L, which is what lets the first increment store 1 rather than
        // fail.
        return dataStore.get(adClickCountKey, Long::class.java) ?: 0L
    }

    override fun resetAdClickCount() {
        dataStore.delete(adClickCountKey)
    }
}
