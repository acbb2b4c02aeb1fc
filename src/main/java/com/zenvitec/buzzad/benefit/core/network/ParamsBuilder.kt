/*
 * Collects named parameters in insertion order: add stores each Key's computed value, compact
 * drops null or empty values, and build returns a copy with any remaining null turned into an
 * empty string.
 */
package com.zenvitec.buzzad.benefit.core.network

import android.content.Context
import com.zenvitec.buzzad.benefit.core.VersionContext

/**
 * Query parameters the SDK adds to its own requests, picked by [Key].
 */
class ParamsBuilder(private val context: Context) {
    enum class Key(val paramName: String) {
        SdkVersion("sdk_version"),
    }

    private val params = linkedMapOf<String, String?>()

    /**
     * Adding the same key again overwrites its value without moving its position.
     */
    fun add(key: Key): ParamsBuilder = apply { params[key.paramName] = valueOf(key) }

    /** Drops the parameters that have no value. */
    fun compact(): ParamsBuilder = apply { params.values.removeAll { it.isNullOrEmpty() } }

    fun build(): Map<String, String> = params.mapValues { it.value.orEmpty() }

    private fun valueOf(key: Key): String? = when (key) {
        Key.SdkVersion -> VersionContext.VERSION_CODE.toString()
    }
}
