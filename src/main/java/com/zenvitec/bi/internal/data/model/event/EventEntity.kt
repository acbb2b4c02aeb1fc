package com.zenvitec.bi.internal.data.model.event

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * A stored event waiting to be sent; attributes are kept as JSON.
 */
@Entity(tableName = "events", indices = [Index(value = ["created_at"])])
internal data class EventEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id") val id: Long = 0,
    @ColumnInfo(name = "unit_id") val unitId: Long?,
    @ColumnInfo(name = "type") val type: String,
    @ColumnInfo(name = "name") val name: String,
    @ColumnInfo(name = "attributes") val attributes: String,
    @ColumnInfo(name = "created_at") val createdAt: Long
)
