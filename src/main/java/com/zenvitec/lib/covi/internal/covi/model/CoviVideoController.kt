/*
 * Connects a Covi player view to the library's VideoController interface. It registers itself as
 * the view's ad listener and forwards the player's callbacks to a VideoAdEventListener. Four flags
 * track readiness, visibility, completion and whether the video was playing. Visibility changes,
 * readiness and errors all run updatePlayback, which combines these flags with the autoplay
 * setting to decide whether to play or pause.
 */
package com.zenvitec.lib.covi.internal.covi.model

import com.zenvitec.lib.covi.internal.domain.model.AutoPlay
import com.zenvitec.lib.covi.internal.domain.model.VideoAdEventListener
import com.zenvitec.lib.covi.internal.domain.model.VideoController
import com.zenvitec.lib.covi.internal.domain.model.WifiStateChecker

import kr.co.dorlaro.coviad.view.CoviAdPlayerView

internal class CoviVideoController(
    private val coviVideoView: CoviAdPlayerView,
    private val autoPlay: AutoPlay,
    private val listener: VideoAdEventListener,
    private val wifiStateChecker: WifiStateChecker
) : VideoController, CoviAdPlayerView.AdListener {

    private var readyToPlay = false
    private var visible = false
    /**
     * Holds whether the view was playing when updatePlayback last paused it. If true, the next
     * visible update resumes playback whatever the autoplay setting.
     */
    private var wasPlaying = false
    private var ended = false

    init {
        coviVideoView.setAdListener(this)
    }

    override fun setPlayEnded() {
        ended = true
        coviVideoView.setAdCompleted(true)
    }

    override fun isPlaying(): Boolean {
        return coviVideoView.isPlaying
    }

    override fun isVisible(): Boolean {
        return visible
    }

    override fun onLanding() {
        listener.onLanding()
    }

    override fun onReplay() {
        ended = false
        listener.onReplay()
    }

    override fun onVisibilityChanged(visible: Boolean) {
        this.visible = visible
        updatePlayback()
    }

    override fun onPause() {
        listener.onPause()
    }

    override fun onResume() {
        listener.onResume()
    }

    override fun onVideoStarted() {
        // The listener receives the ended flag as it stood before this start, and only then is the
        // flag cleared.
        listener.onVideoStarted(ended)
        ended = false
    }

    override fun onVideoEnded() {
        ended = true
        listener.onVideoEnded()
    }

    override fun onReadyToPlay() {
        readyToPlay = true
        updatePlayback()
    }

    override fun onError() {
        // Clearing readiness first makes updatePlayback return at once. wasPlaying is then reset,
        // so a later onReadyToPlay does not resume from the state before the error.
        readyToPlay = false
        updatePlayback()
        wasPlaying = false
        listener.onError()
    }

    override fun play() {
        // All three conditions must hold. For example, once the video has ended, play does nothing
        // until onReplay clears the ended flag.
        val canPlay = !ended && readyToPlay && visible
        if (canPlay) {
            coviVideoView.playOrReplay()
        }
    }

    override fun pause() {
        coviVideoView.pausePlaybackPublic()
    }

    /**
     * Plays or pauses the video depending on readiness, visibility and the autoplay setting,
     * remembering whether it was playing when it gets paused.
     */
    private fun updatePlayback() {
        if (!readyToPlay) {
            return
        }

        if (ended) {
            return
        }

        if (!visible) {
            wasPlaying = isPlaying()
            pause()
            return
        }

        if (wasPlaying) {
            play()
            return
        }

        // ON_WIFI asks the checker each time this branch runs, so the decision can differ between
        // visibility updates.
        val playAutomatically = when (autoPlay) {
            AutoPlay.ENABLED -> true
            AutoPlay.DISABLED -> false
            AutoPlay.ON_WIFI -> wifiStateChecker.isWifiEnabled()
        }

        if (playAutomatically) {
            play()
        } else {
            wasPlaying = isPlaying()
            pause()
        }
    }
}
