/*
 * Each setting is read asynchronously as a Single, so callers subscribe or combine before using
 * the values.
 */
package com.zenvitec.buzzad.benefit.nativead.domain

import io.reactivex.Single

/**
 * The native ad settings a unit's remote config holds.
 */
interface RemoteConfigRepository {
    fun isAutoRefreshEnabled(): Single<Boolean>

    fun isNativeOverlayEnabled(): Single<Boolean>

    fun nativeOverlayDisplayIntervalSec(): Single<Int>
}
