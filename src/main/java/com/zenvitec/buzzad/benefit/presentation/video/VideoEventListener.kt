/*
 * Declares playback callbacks; only onError carries data, a status plus a description that may be
 * null.
 */
package com.zenvitec.buzzad.benefit.presentation.video

/**
 * What happens to a video creative while it plays.
 */
interface VideoEventListener {
    fun onError(videoErrorStatus: VideoErrorStatus, description: String?)

    fun onVideoStarted()

    fun onVideoEnded()

    fun onLanding()

    fun onPause()

    fun onReplay()

    fun onResume()
}
