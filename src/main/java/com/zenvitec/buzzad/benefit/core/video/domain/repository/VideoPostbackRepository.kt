/*
 * Declares the postback for the domain layer, returning the raw HTTP response.
 */
package com.zenvitec.buzzad.benefit.core.video.domain.repository

import io.reactivex.Single
import retrofit2.Response

interface VideoPostbackRepository {
    fun sendPostback(url: String, fields: Map<String, String>): Single<Response<Void>>
}
