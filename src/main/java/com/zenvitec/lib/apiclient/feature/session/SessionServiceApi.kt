/*
 * Retrofit contract for login: the map's entries go out as form-encoded fields, and the reply
 * arrives as a Single.
 */
package com.zenvitec.lib.apiclient.feature.session

import io.reactivex.Single
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface SessionServiceApi {
    /**
     * Opens a session for the user on this device; the fields come from [SessionRequest].
     */
    @FormUrlEncoded
    @POST("session/login")
    fun login(@FieldMap params: Map<String, String>): Single<SessionResponse>
}
