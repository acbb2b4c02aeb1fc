/*
 * Holds one tracked event: its optional user, name and string values, plus a random id and
 * creation time.
 */
package com.zenvitec.booster.internal.feature.event.domain

import java.util.UUID

data class Event(
    val userId: String?,
    val eventName: String,
    val eventValues: Map<String, String>,
    val id: String = UUID.randomUUID().toString(), // sending the event_id parameter
    val createdAt: Long = System.currentTimeMillis()
)
