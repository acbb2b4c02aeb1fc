/*
 * Auto-play setting for a video ad: on, off, or only on Wi-Fi.
 */
package com.zenvitec.lib.covi.internal.domain.model

enum class AutoPlay {
    ENABLED, DISABLED, ON_WIFI
}
