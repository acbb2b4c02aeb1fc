/*
 * Holds a string-to-string map; getValue returns the entry or null when the key is absent.
 */
package com.zenvitec.lib.config.domain.model

class Config(
    private val entities: Map<String, String>
) {
    fun getValue(key: String): String? {
        return entities[key]
    }
}
