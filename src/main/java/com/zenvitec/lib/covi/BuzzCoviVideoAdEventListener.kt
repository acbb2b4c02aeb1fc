/*
 * Callbacks that report the playback events of a video ad, such as start, end and error.
 */
package com.zenvitec.lib.covi

interface BuzzCoviVideoAdEventListener {
    fun onReplay()
    fun onVideoEnded()
    fun onVideoStarted(wasStarted: Boolean)
    fun onError()
    fun onLanding()
    fun onPause()
    fun onResume()
}
