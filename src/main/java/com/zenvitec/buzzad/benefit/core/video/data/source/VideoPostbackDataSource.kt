/*
 * Declares the postback call, which yields the raw HTTP response with no body.
 */
package com.zenvitec.buzzad.benefit.core.video.data.source

import io.reactivex.Single
import retrofit2.Response

interface VideoPostbackDataSource {
    fun sendPostback(url: String, fields: Map<String, String>): Single<Response<Void>>
}
