/*
 * Posts the postback fields to the given URL through the API and returns the raw response, leaving
 * status checks to callers.
 */
package com.zenvitec.buzzad.benefit.core.video.data.source.remote

import com.zenvitec.buzzad.benefit.core.video.data.source.VideoPostbackDataSource

class VideoPostbackDataSourceRetrofit(private val api: VideoEventServiceApi) : VideoPostbackDataSource {
    override fun sendPostback(url: String, fields: Map<String, String>) = api.postToUrlWithFields(url, fields)
}
