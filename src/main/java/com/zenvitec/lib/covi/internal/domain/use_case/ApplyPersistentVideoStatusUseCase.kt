/*
 * Copies a stored finished flag onto a video controller, so a video already played to the end
 * shows as ended.
 */
package com.zenvitec.lib.covi.internal.domain.use_case

import com.zenvitec.lib.covi.internal.domain.model.VideoController
import com.zenvitec.lib.covi.internal.domain.repository.PersistentVideoStatusRepository

class ApplyPersistentVideoStatusUseCase(private val persistentVideoStatusRepository: PersistentVideoStatusRepository) {
    fun execute(videoAdKey: String, videoController: VideoController){
        // A status that is not finished leaves the controller unchanged.
        if(persistentVideoStatusRepository.load(videoAdKey).isFinished){
            videoController.setPlayEnded()
        }

    }
}
