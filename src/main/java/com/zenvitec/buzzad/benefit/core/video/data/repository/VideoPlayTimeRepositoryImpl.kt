/*
 * Forwards a play time report to the data source and returns its Completable unchanged, so its
 * errors pass straight through.
 */
package com.zenvitec.buzzad.benefit.core.video.data.repository

import com.zenvitec.buzzad.benefit.core.video.data.source.VideoPlayTimeDataSource
import com.zenvitec.buzzad.benefit.core.video.domain.repository.VideoPlayTimeRepository

class VideoPlayTimeRepositoryImpl(private val dataSource: VideoPlayTimeDataSource) : VideoPlayTimeRepository {
    override fun sendPlayTime(url: String, playTime: Map<String, String>) = dataSource.sendPlayTime(url, playTime)
}
