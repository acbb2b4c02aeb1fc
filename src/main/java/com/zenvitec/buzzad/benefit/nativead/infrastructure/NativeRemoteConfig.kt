/*
 * Answers native ad settings from the RemoteConfig for this unitId, with fixed defaults: auto
 * refresh, overlay enabled and overlay display interval. Each query chains updateConfig before
 * emitting. updateConfig logs and swallows update errors, so a failed refresh still yields the
 * stored or default value. The config is looked up through BuzzAdBenefitBase on every access
 * rather than kept in a field.
 */
package com.zenvitec.buzzad.benefit.nativead.infrastructure

import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase
import com.zenvitec.buzzad.benefit.nativead.domain.RemoteConfigRepository
import com.zenvitec.dagger.base.qualifier.UnitId
import com.zenvitec.lib.BuzzLog
import com.zenvitec.lib.config.RemoteConfig
import io.reactivex.Completable
import io.reactivex.Single

internal class NativeRemoteConfig(
    @UnitId private val unitId: String,
) : RemoteConfigRepository {

    private val remoteConfig: RemoteConfig
        get() = BuzzAdBenefitBase.getInstance().getRemoteConfig(unitId)

    private fun updateConfig(): Completable {
        // onErrorResumeNext turns any update error into normal completion, so the andThen in each
        // query always goes on to emit.
        return remoteConfig.update().onErrorResumeNext { error ->
            BuzzLog.e(TAG, "Remote config update error: $error")
            Completable.complete()
        }
    }

    override fun isAutoRefreshEnabled(): Single<Boolean> {
        return updateConfig().andThen(
            Single.create { emitter ->
                emitter.onSuccess(
                    remoteConfig.getBoolean(
                        KEY_NATIVE_AUTO_REFRESH_ENABLED,
                        DEFAULT_NATIVE_AUTO_REFRESH_ENABLED,
                    ),
                )
            },
        )
    }

    override fun isNativeOverlayEnabled(): Single<Boolean> {
        return updateConfig().andThen(
            Single.just(
                remoteConfig.getBoolean(
                    KEY_NATIVE_OVERLAY_ENABLED,
                    DEFAULT_NATIVE_OVERLAY_ENABLED,
                ),
            ),
        )
    }

    override fun nativeOverlayDisplayIntervalSec(): Single<Int> {
        return updateConfig().andThen(
            Single.just(
                remoteConfig.getLong(
                    KEY_NATIVE_OVERLAY_DISPLAY_INTERVAL_SEC,
                    DEFAULT_NATIVE_OVERLAY_DISPLAY_INTERVAL_SEC,
                ).toInt(),
            ),
        )
    }

    companion object {
        private const val TAG = "NativeRemoteConfig"

        private const val KEY_NATIVE_AUTO_REFRESH_ENABLED =
            "buzzad_native_auto_refresh_enabled"
        private const val DEFAULT_NATIVE_AUTO_REFRESH_ENABLED = true

        private const val KEY_NATIVE_OVERLAY_ENABLED =
            "buzzad_native_overlay_enabled"
        private const val DEFAULT_NATIVE_OVERLAY_ENABLED = true

        private const val KEY_NATIVE_OVERLAY_DISPLAY_INTERVAL_SEC =
            "buzzad_native_overlay_display_interval_sec"
        private const val DEFAULT_NATIVE_OVERLAY_DISPLAY_INTERVAL_SEC = 60L
    }
}
