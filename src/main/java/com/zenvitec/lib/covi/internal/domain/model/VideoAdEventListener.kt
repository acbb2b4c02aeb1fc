/*
 * Domain-level callbacks for a video ad's playback and landing events.
 */
package com.zenvitec.lib.covi.internal.domain.model

interface VideoAdEventListener {
    fun onReplay()
    fun onVideoEnded()
    fun onVideoStarted(autoStarted: Boolean)
    fun onError()
    fun onLanding()
    fun onPause()
    fun onResume()
}
