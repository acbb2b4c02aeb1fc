/*
 * Renaming a constant changes the name a creative must carry.
 */
package com.zenvitec.buzzad.benefit.core.models

/**
 * When a video creative starts playing by itself; the creative carries the name.
 */
enum class AutoplayType {
    ENABLED,
    DISABLED,
    ON_WIFI,
}
