/*
 * Public handle on one ad's video. Its playback and visibility methods pass straight through to an
 * internal VideoController, and applyPersistentVideoStatus hands that controller and the ad's key
 * to a use case.
 */
package com.zenvitec.lib.covi

import com.zenvitec.lib.covi.internal.domain.model.VideoController
import com.zenvitec.lib.covi.internal.domain.use_case.ApplyPersistentVideoStatusUseCase

class BuzzCoviVideoController internal constructor(
    private val videoAdKey: String,
    private val videoController: VideoController,
    private val applyPersistentVideoStatusUseCase: ApplyPersistentVideoStatusUseCase,
) {
    fun isPlaying(): Boolean = videoController.isPlaying()

    fun isVisible(): Boolean = videoController.isVisible()

    fun onVisibilityChanged(isVisible: Boolean) = videoController.onVisibilityChanged(isVisible)

    fun play() = videoController.play()

    fun pause() = videoController.pause()

    /**
     * Only this method uses videoAdKey. It passes the key along with the wrapped controller, so
     * the use case acts on this ad's controller.
     */
    fun applyPersistentVideoStatus() =
        applyPersistentVideoStatusUseCase.execute(videoAdKey, videoController)
}
