/*
 * Changes only the finished flag of a stored video status: the current status for the ad key is
 * loaded, the flag is set on that object, and the whole object is saved back, so its other fields
 * keep their stored values.
 */
package com.zenvitec.lib.covi.internal.domain.use_case

import com.zenvitec.lib.covi.internal.domain.model.PersistentVideoStatus
import com.zenvitec.lib.covi.internal.domain.repository.PersistentVideoStatusRepository

class UpdatePersistentVideoStatusUseCase(private val persistentVideoStatusRepository: PersistentVideoStatusRepository) {
    fun updateVideoPlayEnded(videoAdKey: String, videoPlayEnded: Boolean) {
        val status = persistentVideoStatusRepository.load(videoAdKey)
        status.isFinished = videoPlayEnded
        persistentVideoStatusRepository.save(videoAdKey, status)
    }
}
