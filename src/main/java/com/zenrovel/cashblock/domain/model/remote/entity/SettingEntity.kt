/*
 * Pairs a nullable settings JSON object with its update timestamp.
 */
package com.zenrovel.cashblock.domain.model.remote.entity

import org.json.JSONObject

internal data class SettingEntity(
    val updateDateTime: Long = 0L,
    val settings: JSONObject? = null,
) {
    companion object {
        /**
         * Unlike the constructor, this factory requires both values; it has no defaults.
         */
        fun of(updateDateTime: Long, settings: JSONObject?) = SettingEntity(updateDateTime, settings)
    }
}
