/*
 * Forwards a click URL to the data source and returns its Single unchanged.
 */
package com.zenvitec.buzzad.benefit.core.video.data.repository

import com.zenvitec.buzzad.benefit.core.video.data.source.VideoDataSource
import com.zenvitec.buzzad.benefit.core.video.domain.repository.VideoRepository

class VideoRepositoryImpl(private val dataSource: VideoDataSource) : VideoRepository {
    override fun requestClick(clickUrl: String) = dataSource.requestClick(clickUrl)
}
