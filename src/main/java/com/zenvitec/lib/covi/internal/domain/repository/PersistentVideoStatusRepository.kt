/*
 * Reads and writes a video's persistent status by ad key; load's return type is non-null.
 */
package com.zenvitec.lib.covi.internal.domain.repository

import com.zenvitec.lib.covi.internal.domain.model.PersistentVideoStatus

interface PersistentVideoStatusRepository {
    fun load(videoAdKey: String): PersistentVideoStatus
    fun save(videoAdKey: String, videoStatus: PersistentVideoStatus)
}
