/*
 * Defines the row layout of the events table, storing an event's values as one serialized string.
 */
package com.zenvitec.booster.internal.feature.event.infrastructure

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "events"
)
data class EventLocalDto(
    @PrimaryKey val id: String,
    val userId: String?,
    val name: String,
    val values: String,
    val createdAt: Long,
    @ColumnInfo(name = "fetched_at", defaultValue = "0")
    val fetchedAt: Long
)
