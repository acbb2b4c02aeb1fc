/*
 * Sends a batch of events to the events API. saveEvents builds a Retrofit service on each call and
 * posts a JSON body made of the events, a UTC timestamp, the app id, the version and the extra
 * params. On success it passes the response's event-type filter to the shared EventFilter, which
 * the local source uses before storing. It returns the whole batch when the response succeeds and
 * an empty list otherwise.
 */
package com.zenvitec.bi.internal.data.source.event.remote

import com.zenvitec.bi.HeadersBuilder
import com.zenvitec.bi.ParamsBuilder
import com.zenvitec.bi.internal.RetrofitHelper
import com.zenvitec.bi.internal.data.filter.EventFilter
import com.zenvitec.bi.internal.data.model.event.EventDto
import com.zenvitec.bi.internal.data.source.event.EventsRemoteDataSource
import com.zenvitec.bi.internal.infrastructure.EventsService
import com.google.gson.Gson
import com.google.gson.JsonObject

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * It interacts with the server api
 */
internal class EventsRemoteDataSourceImpl(
    private val headersBuilder: HeadersBuilder,
    private val paramsBuilder: ParamsBuilder,
    private val eventFilter: EventFilter
) : EventsRemoteDataSource {

    companion object {
        /**
         * The events API; a test points it at a server on this machine.
         */
        internal var baseUrl = "https://api.vendor.example/benefit/events/"
    }

    private fun buildRequestBody(
        appId: String,
        events: Collection<EventDto>
    ): JsonObject {
        // The fixed keys go in first, so a param from paramsBuilder with the same key, such as
        // "version", overwrites them. Null param values become empty strings.
        val params = mutableMapOf<String, Any>().apply {
            put("events", events.toList())
            put("timestamp", currentTimestamp())
            put("app_id", appId)
            put("version", paramsBuilder.version)
            paramsBuilder.build().forEach { entry ->
                put(entry.key, entry.value ?: "")
            }
        }
        return params.toJsonObject()
    }

    private fun Map<String, Any>.toJsonObject(): JsonObject {
        // Gson turns the map, including each EventDto in the events list, into a JSON tree.
        return Gson().toJsonTree(this).asJsonObject
    }

    private fun currentTimestamp(): String {
        // Locale.ENGLISH keeps the digits ASCII whatever the device locale. A new formatter on
        // each call avoids sharing a SimpleDateFormat, which is not thread-safe.
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH)
        format.timeZone = TimeZone.getTimeZone("UTC")
        return format.format(Date())
    }

    override suspend fun saveEvents(appId: String, events: Collection<EventDto>): Collection<EventDto> {
        // baseUrl and the headers are read at call time, so a change to either applies from the
        // next send.
        val retrofit = RetrofitHelper.getRetrofit(baseUrl, headersBuilder.headers)
        val eventsService = retrofit.create(EventsService::class.java)
        val requestBody = buildRequestBody(appId, events)
        val response = eventsService.postEvents(appId, requestBody)

        return if (response.isSuccessful) {
            // A successful response without a body leaves the filter words unchanged.
            response.body()?.let { eventFilter.updateFilteringWords(it.eventTypeFilter) }
            events
        }
        else {
            // Callers get no sent events back, which lets them treat the whole batch as unsent.
            emptyList()
        }
    }
}
