package com.zenvitec.bi.internal.data.model.event

/**
 * An event as tracked: what happened ([type], [name]) in which unit, with its attributes, at
 * [createdAt] (epoch milliseconds).
 */
data class Event(
    val unitId: String?,
    val type: String,
    val name: String,
    val attributes: Map<String, Any>,
    val createdAt: Long
)
