/*
 * Forwards a postback to the data source unchanged; the raw response passes on, so callers must
 * check its status.
 */
package com.zenvitec.buzzad.benefit.core.video.data.repository

import com.zenvitec.buzzad.benefit.core.video.data.source.VideoPostbackDataSource
import com.zenvitec.buzzad.benefit.core.video.domain.repository.VideoPostbackRepository

class VideoPostbackRepositoryImpl(private val dataSource: VideoPostbackDataSource) : VideoPostbackRepository {
    override fun sendPostback(url: String, fields: Map<String, String>) = dataSource.sendPostback(url, fields)
}
