/*
 * Declares the play time report for the domain layer, as a Completable.
 */
package com.zenvitec.buzzad.benefit.core.video.domain.repository

import io.reactivex.Completable

interface VideoPlayTimeRepository {
    fun sendPlayTime(url: String, playTime: Map<String, String>): Completable
}
