/*
 * Declares the Retrofit call that posts events as a JSON body, and the response listing filtered
 * event types.
 */
package com.zenvitec.bi.internal.infrastructure

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

internal interface EventsService {
    /**
     * app_id fills the path, which is resolved against the base URL.
     */
    @POST("{app_id}")
    suspend fun postEvents(@Path("app_id") appId: String, @Body body: JsonObject): Response<SaveEventsResponse>
}

/**
 * The server's answer: the event types it wants no more of.
 */
internal data class SaveEventsResponse(
    @SerializedName("event_type_filter") val eventTypeFilter: List<String>?
)
