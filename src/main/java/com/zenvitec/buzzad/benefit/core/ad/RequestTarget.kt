/*
 * Maps a configured path string to the endpoint whose path is placed into the ads request.
 */
package com.zenvitec.buzzad.benefit.core.ad

/**
 * Which ads endpoint a unit's ads are requested from.
 */
enum class RequestTarget(val path: String) {
    V3_ADS("v3/ads"),
    V1_ADS("ads");

    /**
     * Matching is exact and case-sensitive, so "ads/" or "/ads" also yields V3_ADS.
     */
    companion object {
        /**
         * An unknown path falls back to [V3_ADS].
         */
        @JvmStatic
        fun map(path: String): RequestTarget = values().firstOrNull { it.path == path } ?: V3_ADS
    }
}
