/*
 * Retrofit GET of one unit; the id is URL-encoded into the path.
 */
package com.zenvitec.lib.apiclient.feature.unit

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

interface UnitServiceApi {
    @GET("units/{unit_id}")
    fun getUnit(@Path("unit_id") unitId: String): Single<UnitResponse>
}
