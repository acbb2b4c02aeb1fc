/*
 * Declares the play time report, which completes or fails and carries no value.
 */
package com.zenvitec.buzzad.benefit.core.video.data.source

import io.reactivex.Completable

interface VideoPlayTimeDataSource {
    fun sendPlayTime(url: String, playTime: Map<String, String>): Completable
}
