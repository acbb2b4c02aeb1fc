/*
 * Keeps one video status per key in a process-wide map; load returns a fresh default status for an
 * unknown key instead of null, and save replaces any earlier entry for that key.
 */
package com.zenvitec.lib.covi.internal.covi.repository

import com.zenvitec.lib.covi.internal.domain.model.PersistentVideoStatus
import com.zenvitec.lib.covi.internal.domain.repository.PersistentVideoStatusRepository

object PersistentVideoStatusInMemoryRepository : PersistentVideoStatusRepository {
    private val statuses = hashMapOf<String, PersistentVideoStatus>()

    override fun load(videoAdKey: String): PersistentVideoStatus {
        return statuses[videoAdKey] ?: PersistentVideoStatus()
    }

    override fun save(videoAdKey: String, videoStatus: PersistentVideoStatus) {
        statuses[videoAdKey] = videoStatus
    }
}
